/*
 * Loads a /trade site into a main WebView and keeps a second WebView as a deposit overlay on top
 * of it; s0 sets up both. The main page starts from lastUrl when it is set, otherwise from the
 * base URL plus the language and "/trade", sent with session headers from SessionStore. Page
 * scripts can call AuthBridge.requestAuth, which wipes the session and asks the host activity,
 * through WebViewCallbacks, to show auth. Back presses use the overlay's history, then the main
 * page's history, then the activity. openDeposit, hideDeposit and ClickHandler show and hide the
 * overlay. All view lookups go through findCachedView, whose cache d0 clears.
 */
package io.bribenix.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;
import app.network.ApiConfig;
import app.session.SessionStore;
import app.session.TokenData;
import app.webview.DepositRedirectWebViewClient;
import app.webview.FileChooserChromeClient;
import app.webview.HiltWebViewFragment;
import app.webview.TradeWebViewClient;

import io.bribenix.marketviewer.R;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import p.l.d.p_2;

import util.android.view.ext.ViewExtensions;

public final class WebViewFragment extends HiltWebViewFragment {

    /**
     * Static, so it outlives this fragment and later instances start from it. It is written when
     * state is saved and cleared when the page asks for auth.
     */
    public static String lastUrl;

    /**
     * Handles back presses for this fragment in a fixed order. The deposit overlay's history comes
     * first while the overlay is visible, and the overlay is closed when that history is empty.
     * Next comes the main page's history. Last, it calls b() on itself and hands the press to the
     * activity.
     */
    public final p.a.d backCallback = new p.a.d(true) {

        @Override
        public void a() {

            View depositContainer = WebViewFragment.this
                    .findCachedView(ViewIds.webViewDepositContainer);

            // The overlay gets back presses only while it is visible; once hidden, presses go to
            // the main page even if the overlay still has history.
            if (depositContainer != null && depositContainer.getVisibility() == View.VISIBLE) {

                WebView webViewDeposit = (WebView) WebViewFragment.this
                        .findCachedView(ViewIds.webViewDeposit);

                // With the overlay visible but no history left, back closes it with reload true,
                // so the main page is refreshed as well.
                if (!webViewDeposit.canGoBack())
                    WebViewFragment.this.hideDeposit(true);
                else {
                    ((WebView) WebViewFragment.this
                            .findCachedView(ViewIds.webViewDeposit)).goBack();
                }

            } else {
                WebView webView = (WebView) WebViewFragment.this
                        .findCachedView(ViewIds.webView);

                if (!webView.canGoBack()) {

                    WebViewFragment.this.backCallback.b();
                    WebViewFragment.this.z0().onBackPressed();

                } else {
                    ((WebView) WebViewFragment.this.findCachedView(ViewIds.webView)).goBack();
                }
            }
        }
    };

    public WebViewFragment() {
        super(R.layout.fragment_webview);
    }

    /**
     * Every lookup below goes through findCachedView, which returns null until this.K is set, and
     * the casts and null checks here throw if a view is missing.
     */
    @Override
    public void s0(View view, Bundle savedInstanceState) {

        p_2 activity = z0();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "requireActivity().window");
        // FLAG_FULLSCREEN is set and FLAG_FORCE_NOT_FULLSCREEN cleared. SOFT_INPUT_ADJUST_RESIZE
        // resizes the page for the keyboard. d0 undoes the two flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ProgressBar progressBar2 = (ProgressBar) findCachedView(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
        progressBar2.setVisibility(View.VISIBLE);
        ComponentActivity componentActivity = z0();
        Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
        p.a.d callback = backCallback;

        // backCallback is registered with this.L() as the owner, and d0 later calls b() on the
        // same callback.
        componentActivity.j_3.a(this.L(), callback);
        Locale lang = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(lang, "Locale.getDefault()");

        // The language code, for example "en" for an English locale, is used in the URL path, the
        // Accept-Language header and TradeWebViewClient.
        String currentLanguage = lang.getLanguage();
        Intrinsics.checkNotNullExpressionValue(currentLanguage, "lang");
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        WebSettings webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        // Each setting fetches the WebView and its settings again, but findCachedView returns the
        // cached object, so all the calls act on the same view.
        webSettings.setJavaScriptEnabled(true);
        webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        // The main view's user agent ends with " bribenix webview" and the deposit view's with "
        // bribenix native", so requests from each view carry a different suffix.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " bribenix webview");
        webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setDomStorageEnabled(true);
        webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setAllowContentAccess(true);
        webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setAllowFileAccess(true);
        webView = (WebView) findCachedView(ViewIds.webView);
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView = (WebView) findCachedView(ViewIds.webView);
        // A saved URL is loaded without the extra headers; only a fresh start builds them.
        // Example: with language "de" the URL is baseUrl + "de/trade", so baseUrl must end with a
        // slash for the path to be well formed.
        String urlLoad = lastUrl;
        if (urlLoad == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(addressProvider.baseUrl);
            sb.append(currentLanguage);
            sb.append("/trade");
            urlLoad = sb.toString();
            String recaller = "";
            Pair[] tokens = new Pair[3];

            TokenData sessionData = userRepository.tokens;
            String sessionToken;
            // A missing token object or a null token sends an empty header value; the header is
            // never left out.
            if (sessionData == null || (sessionToken = sessionData.token) == null) {
                sessionToken = "";
            }
            tokens[0] = new Pair<>("App-Session", sessionToken);

            TokenData recallerData = userRepository.tokens;
            if (recallerData != null) {
                String storedRecaller = recallerData.refreshToken;
                if (storedRecaller != null) {
                    recaller = storedRecaller;
                }
            }
            tokens[1] = new Pair<>("Auth-Recaller", recaller);
            tokens[2] = new Pair<>("Accept-Language", currentLanguage);

            // The header map passed to loadUrl applies to this request, so the three values go
            // only with this first load.
            webView.loadUrl(urlLoad, MapsKt.mapOf(tokens));
        } else
            webView.loadUrl(urlLoad);

        webView.setWebViewClient(new TradeWebViewClient(this, currentLanguage));

        // Page scripts reach AuthBridge as the BribenixAndroid object, and its only exposed method
        // is requestAuth.
        webView.addJavascriptInterface(new AuthBridge(), "BribenixAndroid");

        WebView webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");

        WebSettings depositSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(depositSettings, "webViewDeposit.settings");

        depositSettings.setJavaScriptEnabled(true);
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        depositSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(depositSettings, "webViewDeposit.settings");
        depositSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        depositSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(depositSettings, "webViewDeposit.settings");
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        webSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webViewDeposit.settings");
        depositSettings.setUserAgentString(webSettings.getUserAgentString() + " bribenix native");
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        webSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webViewDeposit.settings");
        webSettings.setDomStorageEnabled(true);
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        webSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webViewDeposit.settings");
        webSettings.setAllowContentAccess(true);
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        webSettings = webViewDeposit.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webViewDeposit.settings");
        webSettings.setAllowFileAccess(true);
        webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
        Intrinsics.checkNotNullExpressionValue(webViewDeposit, "webViewDeposit");
        webViewDeposit.setWebViewClient(new DepositRedirectWebViewClient(this));

        // The overlay starts hidden with its history rewound, and false keeps the page just
        // requested from being reloaded.
        hideDeposit(false);
        Button retryBtn = (Button) findCachedView(ViewIds.retryBtn);
        // Retry uses ClickHandler mode 0 and the close icon uses mode 1; both reload the main
        // page.
        retryBtn.setOnClickListener(new ClickHandler(0, this));
        ImageView closeDepositIcon =
                (ImageView) findCachedView(ViewIds.closeDepositIcon);
        closeDepositIcon.setOnClickListener(new ClickHandler(1, this));
    }

    // Delivers the result of the file chooser opened for the web page.
    @Override
    public void T(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled. Whatever parseResult returns, including for a
        // cancelled chooser, is passed on before the callback is dropped, so a later chooser
        // starts without a stale callback.
        if (requestCode == 100) {
            ValueCallback<Uri[]> fileChooserCallback = this.fileChooserCallback;
            if (fileChooserCallback != null) {
                fileChooserCallback
                        .onReceiveValue(WebChromeClient.FileChooserParams
                                .parseResult(resultCode, data));
            }

            this.fileChooserCallback = null;
        }
    }

    @Override
    public void d0() {
        // Puts back the window flags that s0 changed and calls b() on backCallback. It then tells
        // the host activity that the web view is gone, which stops its back presses from using
        // one, and finally empties the view cache.
        p_2 activity = z0();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "requireActivity().window");
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        backCallback.b();
        p_2 current = z0();
        Object callbackTarget = null;

        if (current instanceof WebViewCallbacks)
            callbackTarget = current;

        WebViewCallbacks callbacks = (WebViewCallbacks) callbackTarget;

        // MainActivity ignores this argument and clears its field either way.
        if (callbacks != null)
            callbacks.onWebViewDetached(null);
        // Marks the base implementation as called.
        I = true;

        if (viewCache == null) return;
        // Without this clear, views cached from the old root would be returned later, because the
        // cache is checked before this.K.
        viewCache.clear();
    }


    @Override
    public void p0(Bundle outState) {
        // Only the main page's URL is kept in the static lastUrl, and the next s0 loads it without
        // headers. A view with nothing loaded gives null, which sends the next start back to the
        // fresh URL.
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        lastUrl = webView.getUrl();
    }

    /**
     * Views are cached per id in viewCache. A miss with no root (this.K null) returns null and
     * caches nothing. A miss with a root caches whatever findViewById returns, even null, and a
     * cached null counts as a miss, so it is looked up again next time.
     */
    public View findCachedView(int i) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(i);
        if (view == null) {
            View root = this.K;
            if (root == null)
                return null;
            view = root.findViewById(i);
            viewCache.put(i, view);
            return view;
        }
        return view;
    }

    // Shows the deposit overlay and loads the given page into it.
    public static final void openDeposit(WebViewFragment fragment, String url) {
        ConstraintLayout depositContainer =
                (ConstraintLayout) fragment.findCachedView(ViewIds.webViewDepositContainer);
        // Each step is skipped when its view is missing, so the URL is still loaded even if the
        // container was not found.
        if (depositContainer != null) {
            ViewExtensions.setVisible(depositContainer, true);
        }
        WebView webViewDeposit = (WebView) fragment.findCachedView(ViewIds.webViewDeposit);
        if (webViewDeposit != null) {
            webViewDeposit.loadUrl(url);
        }
    }

    /**
     * ClickHandler mode 1 reaches hideDeposit through this method.
     */
    public static final void closeDeposit(WebViewFragment fragment, boolean reload) {
        fragment.hideDeposit(reload);
    }

    // Hides the deposit overlay, rewinds its history (at most 100 steps)
    // and optionally reloads the main page.
    public final void hideDeposit(boolean reload) {
        ConstraintLayout depositContainer =
                (ConstraintLayout) findCachedView(ViewIds.webViewDepositContainer);
        int steps = 0;
        if (depositContainer != null) {
            ViewExtensions.setVisible(depositContainer, false);
        }
        // One page is stepped back per pass while the overlay still has history, and the cap of
        // 100 bounds the loop however canGoBack answers.
        while (true) {
            WebView webViewDeposit = (WebView) findCachedView(ViewIds.webViewDeposit);
            if (webViewDeposit == null || !webViewDeposit.canGoBack() || steps >= 100) {
                break;
            }
            WebView depositToRewind = (WebView) findCachedView(ViewIds.webViewDeposit);
            if (depositToRewind != null) {
                depositToRewind.goBack();
            }
            steps++;
        }
        // reload is true when called from ClickHandler or from a back press that closes an empty
        // overlay, and false from s0.
        if (reload) {
            WebView webView = (WebView) findCachedView(ViewIds.webView);
            if (webView != null) {
                webView.reload();
            }
        }
    }

    // Called from the page's JavaScript when the session is no longer valid.
    public final class AuthBridge {
        /**
         * This annotation makes requestAuth callable from page scripts; without it, the method is
         * not exposed to pages on current Android versions.
         */
        @JavascriptInterface
        public final void requestAuth() {

            // Stored tokens, auth state and preferences are cleared before the activity is asked
            // to show auth. Any load started afterwards then finds no old session or saved URL.
            userRepository.saveTokens(null);

            userRepository.authState.h(SessionStore.AuthState.Unauthorized);

            // Every key in prefs is removed, not only the session ones.
            userRepository.prefs.edit().clear().apply();
            lastUrl = null;

            p_2 activity = z0();

            Object activityCallBack = null;

            // Only an activity that implements WebViewCallbacks is told. Otherwise the session is
            // still wiped, but the screen does not change.
            if (activity instanceof WebViewCallbacks) {
                activityCallBack = activity;
            }

            WebViewCallbacks callback = (WebViewCallbacks) activityCallBack;

            // The page calls this on the WebView's bridge thread; the screen changes on the main one.
            if (callback != null)
                activity.runOnUiThread(callback::onAuthRequired);
        }
    }


    /**
     * Maps view id to View. findCachedView creates it on first use and d0 empties it.
     */
    public HashMap viewCache;

    /**
     * Must be set before s0 builds a fresh URL, which reads its tokens; AuthBridge clears its
     * tokens, auth state and prefs.
     */
    public SessionStore userRepository;
    /**
     * Its baseUrl is used only when lastUrl is null, as the prefix of the start URL.
     */
    public ApiConfig addressProvider;

    /**
     * Holds the pending file-chooser callback; T delivers the result for request code 100 to it
     * and then sets it to null.
     */
    public ValueCallback<Uri[]> fileChooserCallback;


    /**
     * MainActivity implements this. d0 and AuthBridge find it on the current activity with
     * instanceof and skip the call when the activity does not implement it.
     */
    public interface WebViewCallbacks {

        /**
         * d0 passes null here.
         */
        void onWebViewDetached(WebView webView);

        /**
         * AuthBridge calls this through runOnUiThread, so it runs on the UI thread.
         */
        void onAuthRequired();

    }

}
