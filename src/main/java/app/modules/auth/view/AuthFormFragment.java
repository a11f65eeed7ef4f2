package app.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.fragment.EmailFragment;
import app.auth.fragment.EmailPasswordFragment;
import app.modules.auth.R;

import p.l.d.m;

/**
 * The auth screen's child form: the sign-in / sign-up form, or the forgot-password screen in its
 * place.
 */
public final class AuthFormFragment extends m {
    public AuthCallbacks callbacks;
    public boolean loginMode = true;

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_form, container, false);
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {
        showForm();
    }

    // Login mode signs in, the other signs up; the forgot screen gives way to the form.
    public final void setLoginMode(boolean loginMode) {
        this.loginMode = loginMode;
        m current = p().H(R.id.authFormContainer);
        if (current instanceof EmailPasswordFragment) {
            ((EmailPasswordFragment) current).setLoginMode(loginMode);
        } else {
            showForm();
        }
    }

    public final void showForm() {
        EmailPasswordFragment form = new EmailPasswordFragment();
        form.loginMode = loginMode;
        new p.l.d.a(p()).g(R.id.authFormContainer, form).d();
    }

    public final void showForgot() {
        new p.l.d.a(p()).g(R.id.authFormContainer, new EmailFragment()).d();
    }

    // None of the forms starts an activity for a result.
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
