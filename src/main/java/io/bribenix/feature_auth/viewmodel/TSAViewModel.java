/*
 * Drives a one-time-code step. The description and isPhoneFlow are set once from the use case's
 * otpMethod; EMAIL gets the email text and every other method gets the phone text. checkCode and
 * resendCode each raise loading, call the use case and add their subscription to disposables. A
 * successful resend emits sentEvent and starts a 60-second countdown in timerEvent.
 * handleCodeResult turns errors into errorMessage, showing form errors only when they concern the
 * "code" field.
 */
package io.bribenix.feature_auth.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import app.modules.auth.R;
import app.modules.auth.usecase.AuthUseCase;
import app.modules.core.BaseViewModel;
import app.modules.core.Event;
import app.auth.viewmodel.TsaClearAction;
import app.auth.viewmodel.TsaErrorObserver;
import app.auth.viewmodel.TsaErrorResultObserver;
import app.auth.viewmodel.TsaFailureObserver;
import app.auth.viewmodel.TsaResetAction;
import app.auth.viewmodel.TsaResultObserver;
import app.network.ApiResult;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import p.o.o_2;
import p.o.s_2;

@SuppressLint({"StaticFieldLeak"})
public final class TSAViewModel extends BaseViewModel {
    public final o_2<String> description;
    public final Event<Boolean> errorEvent = new Event<>();
    public final Context context;
    public final o_2<Boolean> isPhoneFlow;
    public final AuthUseCase useCase;
    public final Event<Boolean> sentEvent = new Event<>();
    // Seconds until a new code may be asked for.
    public final o_2<Integer> timerEvent = new o_2<>(Integer.valueOf(0));
    public static final int RESEND_SECONDS = 60;
    // Holds the current countdown's subscriber, so a new countdown can dispose the old one and a
    // tick can stop itself.
    public g.b.a.c.b countdown;

    public TSAViewModel(AuthUseCase authUseCase, Context context, s_2 savedStateHandle) {
        super();
        this.useCase = authUseCase;
        this.context = context;
        this.description = new o_2<>();
        this.isPhoneFlow = new o_2<>();
        this.description.j(this.useCase.otpMethod != AuthUseCase.OtpMethod.EMAIL ? this.context.getString(R.string.tsa_desc) : this.context.getString(R.string.tsa_desc_email));
        this.isPhoneFlow.j(this.useCase.otpMethod != AuthUseCase.OtpMethod.EMAIL);
    }

    // Signs in with the entered code; success closes the dialog through errorEvent.
    public final void checkCode(String code) {
        loading.j(Boolean.TRUE);
        disposables.c(useCase.checkCode(code).h(g.b.a.g.a.b).c(g.b.a.a.a.a.b())
                .doFinally(new TsaClearAction(this))
                .e(new TsaResultObserver(this), new TsaErrorObserver(this)));
    }

    // Asks for a new code; once it is sent, resend stays off until the countdown ends.
    public final void resendCode() {
        loading.j(Boolean.TRUE);
        disposables.c(useCase.resendCode().h(g.b.a.g.a.b).c(g.b.a.a.a.a.b())
                .map(new g.b.a.e.c() {
                    @Override
                    public Object a(Object result) {
                        // Only a Success emits sentEvent and starts the countdown; every result,
                        // Success or not, still passes unchanged to the observers.
                        if (result instanceof ApiResult.Success) {
                            sentEvent.j(Boolean.TRUE);
                            startCountdown();
                        }
                        return result;
                    }
                })
                .doFinally(new TsaResetAction(this))
                .e(new TsaErrorResultObserver(this), new TsaFailureObserver(this)));
    }

    // Disposing any running countdown first means repeated resends restart at 60 rather than
    // leaving two tickers writing to timerEvent.
    public final void startCountdown() {
        if (countdown != null) {
            countdown.d();
        }
        // 60 is shown at once because the ticker below first fires after a one-second delay.
        timerEvent.j(RESEND_SECONDS);
        g.b.a.f.d.d<Long> ticks = new g.b.a.f.d.d<>(new g.b.a.e.b() {
            @Override
            public void a(Object value) {
                // A tick value n shows 59 - n: 0 gives 59, 58 gives 1 and 59 gives 0. Math.max
                // keeps any late tick from showing a negative number.
                int left = Math.max(0, RESEND_SECONDS - 1 - ((Long) value).intValue());
                timerEvent.j(left);
                if (left == 0) {
                    // The countdown disposes itself on reaching zero, so ticking stops there.
                    countdown.d();
                }
            }
        }, g.b.a.f.b.a.d, g.b.a.f.b.a.b, g.b.a.f.b.a.c);
        countdown = ticks;
        // The interval is built with a one-second initial delay and a one-second period in
        // TimeUnit.SECONDS.
        new g.b.a.f.e.b.d<>(new g.b.a.f.e.b.c(1L, 1L, TimeUnit.SECONDS, g.b.a.g.a.a_5), g.b.a.a.a.a.b(), false, g.b.a.b.c.a)
                .a(ticks);
        // The ticker is also added to disposables, so it is released with the model even if it
        // never reaches zero.
        disposables.c(ticks);
    }

    // A FormError for any field other than "code" shows nothing, both inside an ErrorList and on
    // its own. Plain errors inside a list are skipped, and only a lone Error has its message
    // shown.
    public static final void handleCodeResult(TSAViewModel model, ApiResult apiResult) {
        if (apiResult instanceof ApiResult.ErrorList) {
            for (ApiResult.Error error : ((ApiResult.ErrorList) apiResult).errors) {
                if (error instanceof ApiResult.FormError) {
                    ApiResult.FormError formError = (ApiResult.FormError) error;
                    if (Intrinsics.areEqual(formError.fieldName, "code")) {
                        model.errorMessage.j(formError.message);
                    }
                }
            }
        } else if (apiResult instanceof ApiResult.FormError) {
            ApiResult.FormError formError = (ApiResult.FormError) apiResult;
            if (Intrinsics.areEqual(formError.fieldName, "code")) {
                model.errorMessage.j(formError.message);
            }
        } else if (apiResult instanceof ApiResult.Error) {
            model.errorMessage.j(((ApiResult.Error) apiResult).message);
        }
    }
}
