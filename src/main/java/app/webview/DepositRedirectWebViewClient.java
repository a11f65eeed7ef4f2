package app.webview;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ViewIds;

import io.bribenix.webview.WebViewFragment;

import kotlin.text.StringsKt;

import util.android.view.ext.ViewExtensions;

/**
 * This WebView client calls the fragment's closeDeposit when a page navigates to a deposit id
 * URL.
 */
public final class DepositRedirectWebViewClient extends WebViewClient {

    public final WebViewFragment webFragment;

    public DepositRedirectWebViewClient(WebViewFragment webViewFragment) {
        this.webFragment = webViewFragment;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        // Both the deposit/?id= and deposit?id= forms match. For example, .../deposit?id=5 calls
        // closeDeposit and returns true, so the WebView loads nothing. Any other link is loaded
        // here once, and true keeps the WebView from loading it again.
        if (!StringsKt.contains(uri, "deposit/?id=", false)) {
            String uri2 = request.getUrl().toString();
            if (!StringsKt.contains(uri2, "deposit?id=", false)) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        }
        WebViewFragment.closeDeposit(this.webFragment, true);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This overload applies the same two patterns as the request-based one, for the string
        // callback.
        if (!StringsKt.contains(url, "deposit/?id=", false) && !StringsKt.contains(url, "deposit?id=", false)) {
            view.loadUrl(url);
            return true;
        }
        WebViewFragment.closeDeposit(this.webFragment, true);
        return true;
    }


    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The error is recorded in Crashlytics and also logged under the tag errorCode, then the
        // error container is shown for a failed page.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        FirebaseCrashlytics.getInstance().recordException(new Throwable("error "
                + (webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null) + ' '
                + (webResourceError != null ? webResourceError.getDescription() : null)));
        StringBuilder sb = new StringBuilder();
        sb.append("error ");
        sb.append(webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null);
        sb.append(' ');
        sb.append(webResourceError != null ? webResourceError.getDescription() : null);
        Log.d("errorCode", sb.toString());
        LinearLayout errorContainer = (LinearLayout) this.webFragment.findCachedView(ViewIds.errorContainer);
        // Only a failed page shows it; a failed image or script on a loaded page does not.
        if (errorContainer != null && webResourceRequest.isForMainFrame()) {

            ViewExtensions.setVisible(errorContainer, true);
        }
    }
}
