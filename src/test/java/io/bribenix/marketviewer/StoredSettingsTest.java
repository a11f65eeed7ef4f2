/*
 * Checks what SessionStore and ChartSettings restore from preferences. A session counts as
 * authorized only when both the token and the recaller are stored, and a saved currency outlasts a
 * new store. Chart settings fall back to defaults when values are missing, and the interval texts
 * come from string resources.
 */
package io.bribenix.marketviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import app.chart.ChartPeriods;
import app.chart.ChartSettings;
import app.chart.TimeIntervals;
import app.market.ChartType;
import app.market.Currency;
import app.session.SessionStore;
import app.session.SessionStore.AuthState;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One file serves as both the session file and the settings file for every store built here.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("test", 0);
    private final Gson gson = new Gson();

    @Test
    public void sessionIsAuthorizedOnlyWithBothTokensAndKeepsItsCurrency() {
        prefs.edit().putString("PREF_TOKEN", "s").commit();
        // A token without a recaller reads as Unauthorized.
        assertEquals(AuthState.Unauthorized, new SessionStore(prefs, prefs, gson).authState.e_3.get());
        // A malformed currency JSON does not stop the next store from being built.
        prefs.edit().putString("PREF_RECALLER", "r").putString("PREF_CURRENCY", "{broken").commit();
        SessionStore store = new SessionStore(prefs, prefs, gson);
        assertEquals(AuthState.Authorized, store.authState.e_3.get());
        assertEquals("r", store.tokens.refreshToken);
        Currency btc = new Currency("BTC", "₿", 6, 0.0001);
        store.saveCurrency(btc);
        // Building another store over the same file leaves the saved currency in place.
        new SessionStore(prefs, prefs, gson);
        assertEquals(btc, gson.fromJson(prefs.getString("PREF_CURRENCY", null), Currency.class));
    }

    @Test
    public void chartSettingsRestoreStoredValuesWithFallbacks() {
        assertChart("5s", ChartType.Area);
        // Stored ids 4 and 2 select the 15m period and HeikenAshi.
        prefs.edit().putInt("PREF_PERIOD_ID", 4).putInt("PREF_CHART_TYPE", 2).commit();
        assertChart("15m", ChartType.HeikenAshi);
        // Ids 42 and 7 give 15s and Area, not the 5s default seen when nothing is stored.
        prefs.edit().putInt("PREF_PERIOD_ID", 42).putInt("PREF_CHART_TYPE", 7).commit();
        assertChart("15s", ChartType.Area);
    }

    @Test
    public void intervalTextsComeFromLocalisedStrings() {
        List<TimeIntervals.TimeInterval> intervals = new TimeIntervals(context).intervals;
        assertEquals("45m", intervals.get(7).text);
        assertEquals("1 hour", intervals.get(8).bigText);
        assertEquals("4 hours", intervals.get(11).bigText);
    }

    private void assertChart(String period, ChartType type) {
        // Each call builds a new ChartSettings, so it reads the file as it stands at that moment.
        ChartSettings settings = new ChartSettings(new TimeIntervals(context), new ChartPeriods(), prefs);
        assertEquals(period, ((ChartPeriods.Period) settings.period.e_3.get()).text);
        assertEquals(type, settings.chartType.e_3.get());
        // Whatever is stored, the interval starts at id 0 and the time mode is unset.
        assertEquals(0, ((TimeIntervals.TimeInterval) settings.timeInterval.e_3.get()).id);
        assertNull(settings.timeMode.e_3.get());
    }
}
