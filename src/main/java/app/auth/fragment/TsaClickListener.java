/*
 * Handles the code dialog's button clicks. Each instance gets a mode that picks the action and a
 * target that must be the TsaFragment it acts on.
 */
package app.auth.fragment;

import android.view.View;
import android.widget.EditText;

import app.auth.R;

public final class TsaClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Mode 0 closes the dialog, 1 checks the entered code and 2 asks for a new code.
        TsaFragment fragment = (TsaFragment) target;
        switch (mode) {
            case 0:
                fragment.M0(false, false);
                break;
            case 1:
                // The code is read from the field at click time, so the text currently shown is
                // what gets checked.
                EditText codeEt = (EditText) fragment.findCachedView(R.id.codeEt);
                fragment.getViewModel().checkCode(codeEt.getText().toString());
                break;
            case 2:
                fragment.getViewModel().resendCode();
                break;
            default:
                // Any mode outside 0 to 2 throws a NullPointerException on click.
                throw null;
        }
    }

    /**
     * The target is cast to TsaFragment only on click, so a wrong target fails then, not at
     * construction.
     */
    public TsaClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final Object target;
}
