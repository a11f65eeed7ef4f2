package app;

import io.bribenix.marketviewer.R;

/** View ids of view_toast. */
public final class Ids {
    public static final int root = R.id.root;
    public static final int textView = R.id.textView;
}
