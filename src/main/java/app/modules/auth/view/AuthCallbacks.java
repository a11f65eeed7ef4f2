package app.modules.auth.view;

import app.auth.fragment.TsaFragment;
import app.auth.fragment.base.TextInputFragmentBase;

import p.l.d.m;

/**
 * What the auth form does once a call has finished: the activity opens trade, or the code dialog
 * opens over the screen.
 */
public final class AuthCallbacks {
    // The auth screen that created the form.
    public final Object source;

    public AuthCallbacks(Object source) {
        this.source = source;
    }

    public void onAuthorized(m form) {
        Object activity = form.m();
        if (activity instanceof TextInputFragmentBase.DismissListener) {
            ((TextInputFragmentBase.DismissListener) activity).onDismissed();
        }
    }

    // The dialog lives in the activity's manager, so it outlives the auth screen it closes.
    public void onCodeRequired(m form) {
        new TsaFragment().show(form.z0().u(), "tsa");
    }
}
