/*
 * Holds one static view helper; the private constructor keeps the class from being instantiated.
 */
package util.android.view.ext;

import android.view.View;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    // VISIBLE when true, GONE otherwise.
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
