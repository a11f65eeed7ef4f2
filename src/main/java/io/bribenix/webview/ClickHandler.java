/*
 * Turns a click into one of two WebViewFragment actions, chosen by mode. Mode 0 hides the error
 * panel and reloads the main page. Mode 1 closes the deposit overlay and also reloads the main
 * page.
 */
package io.bribenix.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.core.ViewIds;

public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LinearLayout errorContainer = (LinearLayout) ((WebViewFragment) target)
                        .findCachedView(ViewIds.errorContainer);

                if (errorContainer != null) {
                    errorContainer.setVisibility(View.GONE);
                }

                WebView webView = (WebView) ((WebViewFragment) target)
                        .findCachedView(ViewIds.webView);
                webView.reload();

                break;
            case 1:
                WebViewFragment.closeDeposit((WebViewFragment) target, true);
                break;
            default:
                // Any mode other than 0 or 1 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    /**
     * Both modes cast target to WebViewFragment, so any other target fails with ClassCastException
     * on click.
     */
    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final Object target;
}
