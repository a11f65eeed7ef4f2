/*
 * Tests the trade screen, the web view MainActivity shows once a session exists. The first load
 * carries session headers, and deposit links open a second web view over the page. Load errors
 * show a retry panel, and back presses unwind the overlay, then the page, then the activity. A
 * chosen file reaches the page once, the page's bridge can return the user to auth, and a saved
 * URL is reloaded. Each test resets the static last URL and the recorded crash reports, since both
 * outlive a single test.
 */
package io.bribenix.marketviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.session.SessionStore;
import app.session.TokenData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.bribenix.webview.MainActivity;
import io.bribenix.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TradeScreenTest.ChooserResult.class)
public class TradeScreenTest extends AppRunner {
    // Plays the WebView provider's part of parseResult, which Robolectric lacks.
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ChooserResult {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return data == null ? null : new Uri[] {data.getData()};
        }
    }

    private MarketApp app;
    private MainActivity activity;
    private WebView page, deposit;

    @Before
    public void reset() {
        // lastUrl is static, so a value left by one test would make the next launch reload it
        // without headers.
        WebViewFragment.lastUrl = null;
        // The recorded list is kept across tests as well, and loadErrorShowsPanelAndRetryReloads
        // counts it.
        FirebaseCrashlytics.getInstance().recorded.clear();
        app = (MarketApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void storedSessionOpensTradeWithSessionHeaders() {
        String[] tokens = storeSession("trader@example.com");
        activity = launch();
        // Right after launch the status bar is white. The listener then records the colour at each
        // destination change.
        assertEquals(app.getColor(R.color.general_white), activity.getWindow().getStatusBarColor());
        List<Integer> colors = new ArrayList<>();
        nav(activity).l.add((c, d, a) -> colors.add(activity.getWindow().getStatusBarColor()));
        waitUntil(() -> screen(activity) == R.id.webViewFragment);
        String lang = Locale.getDefault().getLanguage();
        ShadowWebView p = shadowOf((WebView) activity.findViewById(R.id.webView));
        // The trade URL is the base URL plus the device language and /trade, loaded with session,
        // recaller and language headers.
        assertEquals(app.apiConfig.baseUrl + lang + "/trade", p.getLastLoadedUrl());
        assertEquals(Map.of("App-Session", tokens[0], "Auth-Recaller", tokens[1], "Accept-Language", lang),
                p.getLastAdditionalHttpHeaders());
        assertEquals(app.getColor(R.color.general_bg), (int) colors.get(colors.size() - 1));
        // The window reads black after navigation settles, which differs from the colour recorded
        // at the last destination change.
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void depositLinkOpensOverlayAndIdLinkClosesItWithReload() {
        ShadowWebView p = trade(), d = shadowOf(deposit);
        // An ordinary link is loaded by the client and kept from the WebView's own second load.
        assertTrue(p.getWebViewClient().shouldOverrideUrlLoading(page, request("https://b/en/trade/history")));
        assertEquals("https://b/en/trade/history", p.getLastLoadedUrl());
        // A deposit link also returns true, but it loads in the overlay web view and makes that
        // view's container visible.
        assertTrue(p.getWebViewClient().shouldOverrideUrlLoading(page, request("https://b/en/deposit")));
        assertEquals(View.VISIBLE, overlay());
        assertEquals("https://b/en/deposit", d.getLastLoadedUrl());
        // Inside the overlay, links load in the deposit view itself.
        assertTrue(d.getWebViewClient().shouldOverrideUrlLoading(deposit, request("https://pay/card")));
        assertEquals("https://pay/card", d.getLastLoadedUrl());
        // Two history entries are pushed so that closing can be seen to clear the overlay's
        // history.
        d.pushEntryToHistory("https://b/en/deposit");
        d.pushEntryToHistory("https://pay/card");
        // A deposit URL carrying an id query closes the overlay, clears its back history and
        // reloads the trade page once.
        assertTrue(d.getWebViewClient().shouldOverrideUrlLoading(deposit, request("https://b/deposit?id=5")));
        assertEquals(View.GONE, overlay());
        assertFalse(deposit.canGoBack());
        assertEquals(1, p.getReloadInvocations());
    }

    @Test
    public void loadErrorShowsPanelAndRetryReloads() {
        ShadowWebView p = trade();
        View progress = activity.findViewById(R.id.progressBar), panel = activity.findViewById(R.id.errorContainer);
        // A finished page hides the progress bar.
        p.getWebViewClient().onPageFinished(page, "https://b/en/trade");
        assertEquals(View.GONE, progress.getVisibility());
        // A main-frame error shows the panel and records one report; the error's code and
        // description are arbitrary.
        p.getWebViewClient().onReceivedError(page, request("https://b/en/trade"), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(1, FirebaseCrashlytics.getInstance().recorded.size());
        // A new page start shows the progress bar even while the panel is up.
        p.getWebViewClient().onPageStarted(page, "https://b/en/login", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Retry hides the panel and reloads the page exactly once.
        activity.findViewById(R.id.retryBtn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, p.getReloadInvocations());
        // A failed image or script on a loaded page, in either view, leaves the panel hidden.
        p.getWebViewClient().onReceivedError(page, request("https://b/logo.png", false), null);
        shadowOf(deposit).getWebViewClient().onReceivedError(deposit, request("https://pay/app.js", false), null);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void backWalksOverlayThenPageThenLeaves() {
        ShadowWebView p = trade(), d = shadowOf(deposit);
        // Two page entries give the trade view one step back to take.
        p.pushEntryToHistory("https://b/en/trade");
        p.pushEntryToHistory("https://b/en/trade/history");
        p.getWebViewClient().shouldOverrideUrlLoading(page, request("https://b/en/deposit"));
        d.pushEntryToHistory("https://b/en/deposit");
        d.pushEntryToHistory("https://pay/card");
        // The first back press steps back within the overlay's own history.
        activity.onBackPressed();
        assertEquals(1, d.getGoBackInvocations());
        assertEquals(View.VISIBLE, overlay());
        // With the overlay at its first entry, back hides it.
        activity.onBackPressed();
        assertEquals(View.GONE, overlay());
        // Next, the page goes back one entry and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, p.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history left anywhere, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenFileReachesPageOnceAndNoChooserShowsToast() {
        WebChromeClient chrome = trade().getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();
        // Returning true means a chooser was started; its intent asks for any image type even
        // though the page accepted only PNG.
        assertTrue(chrome.onShowFileChooser(page, received::add, upload()));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", chooser.getType());
        Intent data = new Intent().setData(Uri.parse("content://files/1"));
        // The same result is delivered twice, but only the first delivery reaches the page.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, data);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, data);
        assertEquals(1, received.size());
        assertEquals(data.getData(), received.get(0)[0]);
        // checkActivities(true) makes Robolectric refuse intents with no matching activity, so the
        // second chooser cannot start: false is returned and a toast says so.
        shadowOf(app).checkActivities(true);
        assertFalse(chrome.onShowFileChooser(page, received::add, upload()));
        assertEquals("Cannot Open File Chooser", ShadowToast.getTextOfLatestToast());
        assertEquals(1, received.size());
    }

    @Test
    public void requestAuthFromPageClearsStoreAndShowsAuth() throws Exception {
        Object bridge = trade().getJavascriptInterface("BribenixAndroid");
        // State is saved before the bridge call, and the test still expects navigation to auth
        // afterwards.
        new Instrumentation().callActivityOnSaveInstanceState(activity, new Bundle());
        // A WebView calls its bridge on a thread of its own.
        Thread bridgeThread = new Thread(((WebViewFragment.AuthBridge) bridge)::requestAuth);
        // join waits for the bridge's work on its own thread; idling then runs whatever it posted
        // to the main looper.
        bridgeThread.start();
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.authFragment, screen(activity));
        // The tokens, every stored preference and the static lastUrl are cleared, the state
        // becomes Unauthorized, and the status bar turns white again.
        assertNull(app.sessionStore.tokens);
        assertTrue(app.sessionStore.prefs.getAll().isEmpty());
        assertEquals(SessionStore.AuthState.Unauthorized, app.sessionStore.authState.e_3.get());
        assertNull(WebViewFragment.lastUrl);
        assertEquals(app.getColor(R.color.general_white), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void savedUrlIsReloadedWithoutHeaders() {
        trade();
        String url = page.getUrl();
        // Saving state records the page's current URL in the static lastUrl.
        new Instrumentation().callActivityOnSaveInstanceState(activity, new Bundle());
        assertEquals(url, WebViewFragment.lastUrl);
        // The next trade launch loads that URL and sends no extra headers.
        ShadowWebView p = trade();
        assertEquals(url, p.getLastLoadedUrl());
        assertNull(p.getLastAdditionalHttpHeaders());
    }

    // A finished sign-in: tokens saved, then the dismissed auth opens trade.
    private ShadowWebView trade() {
        String[] tokens = broker.openSession("trader@example.com");
        activity = launch();
        app.sessionStore.saveTokens(new TokenData(tokens[0], tokens[1]));
        activity.onDismissed();
        // Idling lets the navigation to trade complete so that both web views exist.
        shadowOf(Looper.getMainLooper()).idle();
        page = activity.findViewById(R.id.webView);
        deposit = activity.findViewById(R.id.webViewDeposit);
        return shadowOf(page);
    }

    private int overlay() {
        return activity.findViewById(R.id.webViewDepositContainer).getVisibility();
    }

    private static WebChromeClient.FileChooserParams upload() {
        return new WebChromeClient.FileChooserParams() {
            // A single-file open request whose own intent asks for PNG content.
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/png"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/png"); }
        };
    }

    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /**
     * Requests default to the main frame; passing false marks sub-resource loads such as images or
     * scripts.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
