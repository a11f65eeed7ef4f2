package io.bribenix.feature_auth.viewmodel;

import android.content.Context;

import app.modules.auth.usecase.AuthUseCase;
import app.auth.field.PasswordField;

import p.o.o_2;
import p.o.s_2;

public final class AuthForgotViewModel extends PasswordField {
    /**
     * Starts at FIRST, so observers see that value before any change.
     */
    public final o_2<Step> step = new o_2<>(Step.FIRST);

    public enum Step {
        FIRST,
        SECOND
    }

    public AuthForgotViewModel(AuthUseCase authUseCase, Context context, s_2 savedStateHandle) {
        super(context);
    }

    // Moves to the second step once an email is entered; an untouched or empty one shows its error.
    public final void send() {
        resetValidity();
        invalidateEmpty();
        ValidatedValue<String> email = emailState.d();
        if (email == null || !email.isValid()) {
            errorEvent.j(Boolean.TRUE);
            return;
        }
        step.j(Step.SECOND);
    }
}
