package app.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ViewIds;

import io.bribenix.webview.WebViewFragment;

import kotlin.text.StringsKt;

import util.android.view.ext.ViewExtensions;

/**
 * Drives the fragment's progress bar and error view for a WebView and passes deposit links to the
 * fragment. A page start may show the progress bar, and every page finish hides it. A failed
 * main-frame load is recorded in Crashlytics and shows the error container. A URL containing
 * /deposit goes to openDeposit, and any other URL is loaded in this WebView. Views come from
 * findCachedView on each call, and a null view is skipped.
 */
public final class TradeWebViewClient extends WebViewClient {

    public final WebViewFragment webFragment;

    public TradeWebViewClient(WebViewFragment webViewFragment, String webViewUrl) {
        this.webFragment = webViewFragment;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Outside the trade pages the progress bar only shows while the error view is visible
        if (!StringsKt.contains(url, "/trade", false) && !StringsKt.contains(url, "/demo-trade", false)) {
            View errorContainer = (LinearLayout) this.webFragment.findCachedView(ViewIds.errorContainer);
            // For example, /markets with no error showing returns here with the bar hidden.
            // /markets while the error container is visible falls through and shows the bar, as
            // does any /trade or /demo-trade URL.
            if (errorContainer == null || errorContainer.getVisibility() != View.VISIBLE) {
                return;
            }
        }
        ProgressBar progressBar = (ProgressBar) this.webFragment.findCachedView(ViewIds.progressBar);
        if (progressBar != null) {
            ViewExtensions.setVisible(progressBar, true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        // A URL such as .../deposit?id=5 is handed whole to openDeposit and not loaded in this
        // WebView; returning true stops the WebView from loading it.
        if (StringsKt.contains(uri, "/deposit", false)) {
            WebViewFragment webFragment = this.webFragment;
            String uri2 = request.getUrl().toString();
            WebViewFragment.openDeposit(webFragment, uri2);
            return true;
        }
        // Every other link stays inside this WebView: loaded here once, and true keeps the WebView
        // from loading it again.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    /**
     * The older String callback applies the same rule as the request overload above.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (StringsKt.contains(url, "/deposit", false)) {
            WebViewFragment.openDeposit(this.webFragment, url);
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The bar is hidden at every page finish, including pages where onPageStarted never showed
        // it.
        ProgressBar progressBar = (ProgressBar) this.webFragment.findCachedView(ViewIds.progressBar);
        if (progressBar != null) {

            ViewExtensions.setVisible(progressBar, false);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // When the error object is null, both parts print as null, giving "error null null".
        FirebaseCrashlytics.getInstance().recordException(new Throwable("error "
                + (webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null) + ' '
                + (webResourceError != null ? webResourceError.getDescription() : null)));
        LinearLayout errorContainer = (LinearLayout) this.webFragment.findCachedView(ViewIds.errorContainer);
        // Only a failed page shows it; a failed image or script on a loaded page does not.
        if (errorContainer != null && webResourceRequest.isForMainFrame()) {

            ViewExtensions.setVisible(errorContainer, true);
        }
    }
}
