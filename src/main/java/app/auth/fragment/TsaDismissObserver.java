/*
 * Observes TsaFragment's errorEvent and ignores the Boolean payload. It calls onDismissed on the
 * host from fragment.m() when that host is a TextInputFragmentBase.DismissListener, then calls
 * fragment.M0(false, false) whatever the host is.
 */
package app.auth.fragment;

import app.auth.fragment.base.TextInputFragmentBase;

public final class TsaDismissObserver<T> implements p.o.p_2 {

    @Override
    public void a(Object o) {
        Boolean bool = (Boolean) o;
        p.l.d.p_2 activity = fragment.m();
        // Any other host becomes null, so the cast below cannot fail.
        if (!(activity instanceof TextInputFragmentBase.DismissListener)) {
            activity = null;
        }
        TextInputFragmentBase.DismissListener dismissListener = (TextInputFragmentBase.DismissListener) activity;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        fragment.M0(false, false);
    }

    public final TsaFragment fragment;

    public TsaDismissObserver(TsaFragment fragment) {
        this.fragment = fragment;
    }
}
