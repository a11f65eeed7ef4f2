/*
 * Holds an email input as a ValidatedValue inside emailState, plus two LiveEvent flags, for
 * subclasses to build forms on. setEmail writes into the existing ValidatedValue in place and then
 * hands that same object to j, so observers receive the same instance on every edit. Every edit
 * marks the value VALID, whatever it contains, and subclasses decide later when to mark it
 * INVALID.
 */
package app.auth.field;

import android.content.Context;

import app.client.auth.R;
import app.client.base.BaseViewModel;
import app.client.base.LiveEvent;

import kotlin.jvm.internal.Intrinsics;

import p.o.o_2;

public abstract class EmailField extends BaseViewModel {
    public final Context context;
    public final LiveEvent<Boolean> errorEvent;
    public final o_2<ValidatedValue<String>> emailState;
    public final LiveEvent<Boolean> validEvent;

    public final void setEmail(String email) {
        // Equal input returns early, including null against a null current value, so the state
        // does not change and j is not called.
        ValidatedValue<String> current = this.emailState.d();
        if (Intrinsics.areEqual(email, current != null ? current.value : null)) {
            return;
        }
        ValidatedValue<String> state = this.emailState.d();
        if (state != null) {
            state.value = email;
        }
        // An edit marks the value VALID even when it is empty; PasswordField.invalidateEmpty is
        // what turns an empty value INVALID.
        ValidatedValue<String> edited = this.emailState.d();
        if (edited != null) {
            edited.setValid(true);
        }
        o_2<ValidatedValue<String>> emailState = this.emailState;
        emailState.j(emailState.d());
    }

    public EmailField(Context context) {
        this.context = context;
        errorEvent = new LiveEvent<>();
        // The value starts empty and INITIAL, carrying the email_invalid_error text, so isValid
        // reports true until something sets INVALID.
        emailState = new o_2<>(new ValidatedValue<>(
                "",
                ValidatedValue.ValidationState.INITIAL,
                this.context.getString(R.email_invalid_error)
        ));
        validEvent = new LiveEvent<>();
    }

    public static final class ValidatedValue<T> {
        public T value;
        public ValidationState state;
        public String error;

        public ValidatedValue(T value, ValidationState state, String error) {
            this.value = value;
            this.state = state;
            this.error = error;
        }

        /**
         * INITIAL and VALID both count as valid here, and only INVALID fails.
         */
        public final boolean isValid() {
            return state != ValidationState.INVALID;
        }

        public final void setValid(boolean valid) {
            state = valid ? ValidationState.VALID : ValidationState.INVALID;
        }

        public enum ValidationState {
            INITIAL,
            VALID,
            INVALID
        }
    }
}
