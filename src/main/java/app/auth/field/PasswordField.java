/*
 * Adds a password ValidatedValue beside the inherited email one, along with the checks a form runs
 * before it submits. Edits go through setPassword, which marks the value VALID. resetValidity and
 * invalidateEmpty then turn untouched or empty fields INVALID, and isPasswordValid reports whether
 * both fields pass. Because INITIAL counts as valid, calling resetValidity or invalidateEmpty
 * before isPasswordValid is what lets unedited or empty input fail.
 */
package app.auth.field;

import android.content.Context;

import app.client.auth.R;

import kotlin.jvm.internal.Intrinsics;

import p.o.o_2;

public abstract class PasswordField extends EmailField {
    public final o_2<ValidatedValue<String>> passwordState;

    /**
     * The result is true only when both the email and the password values are present and not
     * INVALID, and a null value on either side gives false.
     */
    public boolean isPasswordValid() {
        ValidatedValue<String> email = emailState.d();
        boolean valid = false;
        if (email != null ? email.isValid() : false) {
            ValidatedValue<String> password = passwordState.d();
            if (password != null ? password.isValid() : false) {
                valid = true;
            }
        }
        return valid;
    }

    // Fields never edited are marked invalid so that their errors are shown.
    public void resetValidity() {
        ValidatedValue.ValidationState invalid = ValidatedValue.ValidationState.INVALID;
        ValidatedValue.ValidationState initial = ValidatedValue.ValidationState.INITIAL;
        ValidatedValue<String> email = emailState.d();
        if ((email != null ? email.state : null) == initial) {
            ValidatedValue<String> emailValue = emailState.d();
            if (emailValue != null) {
                emailValue.state = invalid;
            }
        }
        ValidatedValue<String> password = passwordState.d();
        if ((password != null ? password.state : null) == initial) {
            ValidatedValue<String> passwordValue = passwordState.d();
            if (passwordValue != null) {
                passwordValue.state = invalid;
            }
        }
    }

    // Edits the password the same way setEmail edits the email.
    public final void setPassword(String password) {
        ValidatedValue<String> current = passwordState.d();
        // Unlike setEmail, a missing value returns here without calling j.
        if (current == null || Intrinsics.areEqual(password, current.value)) {
            return;
        }
        current.value = password;
        current.setValid(true);
        passwordState.j(current);
    }

    // An empty value is invalid too, whether or not it was ever edited.
    public final void invalidateEmpty() {
        for (ValidatedValue<String> field : java.util.Arrays.asList(emailState.d(), passwordState.d())) {
            if (field != null && field.value.isEmpty()) {
                field.setValid(false);
            }
        }
    }

    public PasswordField(Context context) {
        super(context);
        // The password starts empty and INITIAL, carrying the password_empty text as its error.
        passwordState = new o_2<>(new ValidatedValue<>(
                "",
                ValidatedValue.ValidationState.INITIAL,
                context.getString(R.password_empty)
        ));
    }
}
