package app.core;

import io.bribenix.marketviewer.R;

/** View ids of the main activity and the trade screen, as flat fields. */
public class ViewIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int webViewDepositContainer = R.id.webViewDepositContainer;
    public static final int webViewDeposit = R.id.webViewDeposit;
    public static final int webView = R.id.webView;
    public static final int progressBar = R.id.progressBar;
    public static final int retryBtn = R.id.retryBtn;
    public static final int closeDepositIcon = R.id.closeDepositIcon;
    public static final int errorContainer = R.id.errorContainer;
}
