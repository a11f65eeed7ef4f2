/*
 * Decides where the app goes after the splash. It starts an initial data load through
 * AccountUpdater and a timer side by side, and navigates only once both have finished. dataLoaded
 * and timerElapsed record each side, and whichever finishes second calls updateDestination. That
 * method sets destination to Trade when SessionStore's auth state is Authorized and to Auth in
 * every other case. A failed load still counts as loaded, so the splash never waits on it forever.
 */
package io.bribenix.featuresplash;

import app.modules.core.BaseViewModel;
import app.session.SessionStore;
import app.splash.AccountUpdater;
import app.splash.TouchLoader;

import g.b.a.b.e;
import g.b.a.b.i;
import g.b.a.c.b;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import p.o.o_2;
import p.o.s_2;

public final class SplashViewModel extends BaseViewModel {
    public final o_2<Destination> destination = new o_2<>();
    /**
     * Set by either callback of the data load, success or failure.
     */
    public boolean dataLoaded;
    public final AccountUpdater loadInitialDataUseCase;
    public final o_2<Integer> timerSeconds = new o_2<>(Integer.valueOf(0));
    public boolean timerElapsed;
    public final SessionStore userRepository;
    public b timerSubscription;

    public enum Destination {
        Auth,
        Trade
    }

    public SplashViewModel(SessionStore sessionStore, AccountUpdater updateAndSelectFirstAccountUseCase, s_2 savedStateHandle) {
        super();
        this.userRepository = sessionStore;
        this.loadInitialDataUseCase = updateAndSelectFirstAccountUseCase;
        AccountUpdater useCase = this.loadInitialDataUseCase;
        TouchLoader source = new TouchLoader<>(useCase);
        Objects.requireNonNull(source, "source is null");
        // The load is wrapped as a single-result source, so exactly one of the two callbacks below
        // runs.
        i single = new g.b.a.f.e.c.a<>(source);
        // Navigation waits for both the initial data and the splash timer.
        b createDisposable = single.c(g.b.a.a.a.a.b()).h(g.b.a.g.a.b).e(new g.b.a.e.b() {
            @Override
            public void a(Object value) {
                SplashViewModel model = SplashViewModel.this;
                model.dataLoaded = true;
                if (model.timerElapsed) {
                    SplashViewModel.updateDestination(model);
                }
            }
        }, new g.b.a.e.b() {
            @Override
            public void a(Object error) {
                ((Throwable) error).printStackTrace();
                SplashViewModel model = SplashViewModel.this;
                // The error is only printed and is then treated like success, so navigation still
                // goes ahead.
                model.dataLoaded = true;
                if (model.timerElapsed) {
                    SplashViewModel.updateDestination(model);
                }
            }
        });
        this.disposables.c(createDisposable);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        g.b.a.b.h computation = g.b.a.g.a.a_5;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // The interval ticks every 2 ms after a 2 ms delay. Math.max only clamps negative values,
        // so it has no effect on these constants.
        g.b.a.f.e.b.c interval = new g.b.a.f.e.b.c(Math.max(0L, 2L), Math.max(0L, 2L), unit, computation);
        g.b.a.b.h mainThread = g.b.a.a.a.a.b();
        int bufferSize = g.b.a.b.c.a;
        Objects.requireNonNull(mainThread, "scheduler is null");
        g.b.a.f.b.b.a(bufferSize, "bufferSize");
        e ticksOnMain = new g.b.a.f.e.b.d<>(interval, mainThread, false, bufferSize);
        g.b.a.e.b onNext = new g.b.a.e.b() {
            @Override
            public void a(Object value) {
                Long ticks = (Long) value;
                // timerSeconds receives the raw tick count, not a number of seconds.
                SplashViewModel.this.timerSeconds.j((int) ticks.longValue());
                // At 2 ms per tick, reaching 1000 takes about two seconds. The subscription is
                // disposed at that point so ticking stops.
                if (ticks >= 1000) {
                    b timer = SplashViewModel.this.timerSubscription;
                    if (timer != null) {
                        timer.d();
                    }
                    SplashViewModel model = SplashViewModel.this;
                    if (model.dataLoaded) {
                        SplashViewModel.updateDestination(model);
                    }
                    // The flag is set after the dataLoaded check, so if the data finishes later
                    // its callback sees timerElapsed and navigates itself.
                    SplashViewModel.this.timerElapsed = true;
                }
            }
        };
        g.b.a.e.b onError = g.b.a.f.b.a.d;
        g.b.a.e.a onComplete = g.b.a.f.b.a.b;
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        g.b.a.f.d.d timerDisposable = new g.b.a.f.d.d<>(onNext, onError, onComplete, g.b.a.f.b.a.c);
        ticksOnMain.a(timerDisposable);
        this.disposables.c(timerDisposable);
        // Stored so that onNext can dispose the timer once the threshold is reached.
        this.timerSubscription = timerDisposable;
    }

    public static final void updateDestination(SplashViewModel model) {
        g.b.a.h.a authStateSubject = model.userRepository.authState;
        // The subject's stored value is read directly instead of subscribing to it.
        Object current = authStateSubject.e_3.get();
        // A completed or failed subject holds no auth state.
        Object state;
        if (!(current == g.b.a.f.h.c.COMPLETE || current instanceof g.b.a.f.h.c.a)) {
            state = current;
        } else {
            state = null;
        }
        // A null state, from a subject that has completed or failed, leads to Auth like any other
        // state that is not Authorized.
        if ((SessionStore.AuthState) state == SessionStore.AuthState.Authorized) {
            model.destination.j(Destination.Trade);
        } else {
            model.destination.j(Destination.Auth);
        }
    }
}
