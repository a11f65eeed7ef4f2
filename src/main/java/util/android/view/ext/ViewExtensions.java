package util.android.view.ext;

import android.view.View;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    // VISIBLE when true, GONE otherwise.
    public static void setVisible(View view, boolean visible) {
        o.a.a.a.a.o0(view, visible);
    }
}
