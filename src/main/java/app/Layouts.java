/*
 * Exposes the view_toast layout id from the app's R class as a constant.
 */
package app;

import io.bribenix.marketviewer.R;

/** Layout ids. */
public final class Layouts {
    public static final int view_toast = R.layout.view_toast;
}
