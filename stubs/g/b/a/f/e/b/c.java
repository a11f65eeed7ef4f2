// Stand-in for RxJava's ObservableInterval (minified name used by the app).
package g.b.a.f.e.b;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** Emits 0, 1, 2, ... on the scheduler, first after initialDelay and then every period, until disposed. */
public final class c extends g.b.a.b.e<Long> {
    final long initialDelay;
    final long period;
    final TimeUnit unit;
    final g.b.a.b.h scheduler;

    public c(long initialDelay, long period, TimeUnit unit, g.b.a.b.h scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(g.b.a.b.g<? super Long> observer) {
        g.b.a.c.b.Ref upstream = new g.b.a.c.b.Ref();
        observer.onSubscribe(upstream);
        AtomicLong count = new AtomicLong();
        upstream.setOnce(scheduler.schedulePeriodicallyDirect(() -> {
            if (!upstream.isDisposed()) observer.onNext(count.getAndIncrement());
        }, initialDelay, period, unit));
    }
}
