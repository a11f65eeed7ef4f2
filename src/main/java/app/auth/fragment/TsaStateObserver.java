package app.auth.fragment;

import android.widget.TextView;

import app.auth.R;

import util.android.view.ext.ViewExtensions;

public final class TsaStateObserver implements p.o.p_2 {

    @Override
    public void a(Object value) {
        TsaFragment fragment = (TsaFragment) target;
        TextView resendBtn = (TextView) fragment.findCachedView(R.id.resendBtn);
        switch (mode) {
            case 0:
                // Seconds until a new code may be asked for; the button stays off until they run out.
                int seconds = (Integer) value;
                resendBtn.setEnabled(seconds <= 0);
                resendBtn.setText(seconds > 0
                        ? fragment.requireContext().getString(R.string.tsa_resend_in, seconds)
                        : fragment.K(R.string.tsa_resend));
                break;
            case 1:
                // An authenticator app makes its own codes, so only the email flow can resend.
                ViewExtensions.setVisible(resendBtn, !(Boolean) value);
                break;
            default:
                throw null;
        }
    }

    public TsaStateObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final Object target;
}
