package app.auth.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.auth.R;
import app.toast.ToastView;

public final class TsaEventObserver implements p.o.p_2 {

    @Override
    public void a(Object value) {
        // Mode 0 tells that a code was sent, 1 shows the description and 2 shows an error message.
        TsaFragment fragment = (TsaFragment) target;
        switch (mode) {
            case 0:
                showMessage(fragment, fragment.K(R.string.tsa_code_sent));
                break;
            case 1:
                ((TextView) fragment.findCachedView(R.id.descriptionText)).setText((String) value);
                break;
            case 2:
                showMessage(fragment, (String) value);
                break;
            default:
                throw null;
        }
    }

    // Messages show over the dialog's own window, which stays on top of the screen.
    public static void showMessage(TsaFragment fragment, String message) {
        if (fragment.n0 != null && message != null) {
            ToastView.companion.show((FrameLayout) fragment.n0.getWindow().getDecorView(), message);
        }
    }

    public TsaEventObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final Object target;
}
