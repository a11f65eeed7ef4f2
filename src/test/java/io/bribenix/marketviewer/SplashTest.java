/*
 * Checks where the splash ends and what the touch call writes. A stored session leads to trade and
 * fills the currency table, balances, session currency and time mode. No session leads to auth and
 * changes nothing. A stopped broker still lets the splash end, and a touch with parts missing
 * keeps the values it does not carry.
 */
package io.bribenix.marketviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chart.TimeIntervals.TimeMode;
import app.market.Currency;
import app.network.ApiResult;
import app.network.SessionApi;
import app.session.Balances;
import app.splash.AccountUpdater;
import app.splash.TouchLoader;

import com.google.gson.Gson;

import io.bribenix.core.network.response.TouchResponse;
import io.bribenix.core.network.response.base.ApiResponse;
import io.bribenix.webview.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppRunner {

    /**
     * Given an email, a broker session is stored and the app graph rebuilt before launch; given
     * null, the current graph is used as it is.
     */
    private static MarketApp app(String email) {
        if (email != null) {
            storeSession(email);
        }
        return (MarketApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Launches, waits until the splash is left, and returns the id of the screen reached.
     */
    private static int splashEnd() {
        MainActivity activity = launch();
        waitWhileOn(activity, R.id.splashFragment);
        return screen(activity);
    }

    @Test
    public void storedSessionOpensTradeWithTheAccountTouchSent() {
        MarketApp app = app("fast@example.com");
        assertEquals(R.id.webViewFragment, splashEnd());
        assertEquals(broker.baseUrl(), app.apiConfig.baseUrl);
        // The first four entries are compared in full: code, sign, precision and minimum deal.
        assertEquals(List.of(new Currency("USD", "$", 2, 1.0), new Currency("EUR", "€", 2, 1.0),
                new Currency("RUB", "₽", 0, 50.0), new Currency("BTC", "₿", 6, 0.0001)), app.currencyTable.currencies.subList(0, 4));
        assertEquals(13, app.currencyTable.currencies.size());
        assertEquals(new Balances(1200.5, 5000.0), app.sessionStore.balance.e_3.get());
        // The session currency is stored as Gson JSON, so it is read back the same way.
        assertEquals(new Currency("EUR", "€", 2, 1.0),
                new Gson().fromJson(app.sessionStore.prefs.getString("PREF_CURRENCY", null), Currency.class));
        assertEquals(TimeMode.ExactTime, app.chartSettings.timeMode.e_3.get());
    }

    @Test
    public void freshStoreReachesAuthAndTouchErrorChangesNothing() {
        MarketApp app = app(null);
        // Without stored tokens the splash ends on auth, and the stored currency and time mode
        // stay unset.
        assertEquals(R.id.authFragment, splashEnd());
        assertEquals(13, app.currencyTable.currencies.size());
        assertNull(app.sessionStore.prefs.getString("PREF_CURRENCY", null));
        assertNull(app.chartSettings.timeMode.e_3.get());
    }

    @Test
    public void brokerDownStillLeavesTheSplash() throws Exception {
        MarketApp app = app("trader@example.com");
        broker.stop();
        try {
            // Even with the broker down, a stored session opens trade and the table keeps its 13
            // entries.
            assertEquals(R.id.webViewFragment, splashEnd());
            assertEquals(13, app.currencyTable.currencies.size());
        } finally {
            broker.start();
            System.setProperty(MarketApp.API_URL_PROPERTY, broker.baseUrl());
        }
    }

    @Test
    public void touchWithPartsMissingKeepsCurrentValues() {
        MarketApp app = app(null);
        // The answer has an empty address, empty precisions, one currency, no minimum deals and no
        // account.
        ApiResponse<TouchResponse> response =
                new ApiResponse<>(new TouchResponse("", Map.of(), Map.of("XAU", "Au"), null, null), List.of());
        // This SessionApi answers any request body with that one fixed response.
        SessionApi api = body -> new g.b.a.f.e.c.a<>(emitter -> emitter.a(response));
        Object result = new g.b.a.f.e.c.a<>(new TouchLoader<>(new AccountUpdater(app.apiConfig, api,
                app.sessionStore, app.currencyTable, app.chartSettings))).a();
        assertTrue(result instanceof ApiResult.Success);
        // An empty address leaves the base URL as it was.
        assertEquals(broker.baseUrl(), app.apiConfig.baseUrl);
        // With no precisions sent, BTC keeps its precision of 6, yet the currency list is replaced
        // by the one currency sent, with precision 2 and minimum deal 0.0.
        assertEquals(6, app.currencyTable.getPrecision("BTC"));
        assertEquals(List.of(new Currency("XAU", "Au", 2, 0.0)), app.currencyTable.currencies);
        // With no account in the answer, no session currency is stored.
        assertNull(app.sessionStore.prefs.getString("PREF_CURRENCY", null));
    }
}
