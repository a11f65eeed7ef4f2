/*
 * Validates the email and password fields inherited from PasswordField, then signs in or signs up
 * through AuthUseCase, with sign-up also sending the chosen currency. handleResult maps an
 * ApiResult back onto the form: field errors mark emailState or passwordState invalid and attach
 * the server message, and a plain error goes to errorMessage. closeEvent and the currency list are
 * exposed for the view to use.
 */
package io.bribenix.feature_auth.viewmodel;

import android.content.Context;

import app.modules.auth.usecase.AuthUseCase;
import app.auth.field.PasswordField;
import app.auth.field.EmailField.ValidatedValue;
import app.modules.core.Event;
import app.state.SettingsHolder;
import app.market.Currency;
import app.network.ApiResult;
import app.auth.viewmodel.AuthLoginErrorObserver;
import app.auth.viewmodel.AuthLoginObserver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import p.o.o_2;
import p.o.s_2;

public final class AuthLoginViewModel extends PasswordField {
    public final o_2<String> currency;
    public final o_2<List<Currency>> currencies;
    public final SettingsHolder currenciesUseCase;
    public final Event<Boolean> closeEvent = new Event<>();
    public final AuthUseCase useCase;

    public AuthLoginViewModel(AuthUseCase authUseCase, Context context, SettingsHolder settingsHolder, s_2 savedStateHandle) {
        super(context);
        this.useCase = authUseCase;
        this.currenciesUseCase = settingsHolder;
        // Starts as "USD", so a sign-up made without a change in currency sends "USD".
        this.currency = new o_2<>("USD");
        this.currencies = new o_2<>();
        // The currency list is read from the settings only once, at construction.
        this.currencies.j(this.currenciesUseCase.settings.currencies);
    }

    /**
     * Signs in, or signs up with the chosen currency. Untouched or empty fields are marked invalid
     * and shown without a call.
     */
    public final void submit(boolean loginMode) {
        resetValidity();
        invalidateEmpty();
        if (!isPasswordValid()) {
            errorEvent.j(Boolean.TRUE);
            return;
        }
        // loading is raised only after validation passes, so an invalid form never shows a
        // spinner.
        loading.j(Boolean.TRUE);
        String email = emailState.d().value;
        String password = passwordState.d().value;
        g.b.a.b.i call = loginMode ? useCase.signIn(email, password) : useCase.signUp(email, password, currency.d());
        // The subscription is added to disposables, so it is released together with the model's
        // other subscriptions.
        disposables.c(call.h(g.b.a.g.a.b).c(g.b.a.a.a.a.b())
                .e(new AuthLoginObserver(this), new AuthLoginErrorObserver(this)));
    }

    public static final void handleResult(AuthLoginViewModel model, ApiResult result) {
        // Only the FormError entries of an ErrorList are applied; any other errors in the list are
        // dropped. FormError is tested before Error because the loop shows a FormError is also an
        // Error, and the other order would send field errors to errorMessage.
        if (result instanceof ApiResult.ErrorList) {
            for (ApiResult.Error error : ((ApiResult.ErrorList) result).errors) {
                if (error instanceof ApiResult.FormError) {
                    model.updateField((ApiResult.FormError) error);
                }
            }
        } else if (result instanceof ApiResult.FormError) {
            model.updateField((ApiResult.FormError) result);
        } else if (result instanceof ApiResult.Error) {
            model.errorMessage.j(((ApiResult.Error) result).message);
        }
    }

    // Marks the matching input as invalid and re-emits its state.
    public final void updateField(ApiResult.FormError formError) {
        o_2 state;
        Object current;
        // Only the names "email" and "password" are matched; any other field name returns without
        // emitting anything.
        if (Intrinsics.areEqual(formError.fieldName, "email")) {
            ValidatedValue<String> fieldValue = this.emailState.d();
            if (fieldValue != null) {
                fieldValue.setValid(false);
            }
            ValidatedValue errorValue = this.emailState.d();
            if (errorValue != null) {
                errorValue.error = formError.message;
            }
            state = this.emailState;
            current = state.d();
        } else if (Intrinsics.areEqual(formError.fieldName, "password")) {
            ValidatedValue<String> fieldValue = this.passwordState.d();
            if (fieldValue != null) {
                fieldValue.setValid(false);
            }
            ValidatedValue errorValue = this.passwordState.d();
            if (errorValue != null) {
                errorValue.error = formError.message;
            }
            state = this.passwordState;
            current = state.d();
        } else {
            return;
        }
        // The same object is set again so that observers see its changed validity and error text.
        state.j(current);
    }
}
