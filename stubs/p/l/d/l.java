// Stand-in for AndroidX DialogFragment (minified name used by the app): its view shows in a Dialog.
package p.l.d;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class l extends m {
    // The dialog, from onGetLayoutInflater until the view is destroyed.
    public Dialog n0;
    private boolean dismissed;

    public void show(c0 manager, String tag) {
        dismissed = false;
        manager.add(this, 0, tag);
    }

    @Override
    public LayoutInflater f0(Bundle savedInstanceState) {
        n0 = new Dialog(z0());
        n0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or a touch outside cancels the dialog, and that dismisses this fragment.
        n0.setOnCancelListener(dialog -> M0(true, true));
        return n0.getLayoutInflater();
    }

    @Override
    View performCreateView(ViewGroup container) {
        View view = super.performCreateView(container);
        if (view != null && n0 != null) {
            n0.setContentView(view);
        }
        return view;
    }

    @Override
    public void q0() {
        super.q0();
        if (n0 != null) {
            n0.show();
        }
    }

    @Override
    void performDestroyView() {
        if (n0 != null) {
            n0.setOnCancelListener(null);
            n0.dismiss();
        }
        super.performDestroyView();
        n0 = null;
    }

    // dismissInternal: closes the dialog and removes this fragment; a second call does nothing.
    public void M0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (fragmentManager != null) {
            fragmentManager.remove(this);
        } else if (n0 != null) {
            n0.dismiss();
        }
    }
}
