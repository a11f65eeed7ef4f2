package io.bribenix.marketviewer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.ViewIds;

import io.bribenix.broker.BrokerServer;
import io.bribenix.webview.MainActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as a user would: the broker stand-in on this machine, the app pointed at it through
 * its setting, MainActivity started with the manifest's Application. Not a test itself.
 */
public abstract class AppRunner {
    protected static BrokerServer broker;

    @BeforeClass
    public static void startBroker() throws Exception {
        broker = new BrokerServer();
        broker.start();
        System.setProperty(MarketApp.API_URL_PROPERTY, broker.baseUrl());
    }

    @AfterClass
    public static void stopBroker() {
        broker.stop();
    }

    // Stores the account's session where SessionStore reads it and rebuilds the app's graph, as a new
    // start would; returns the session and recaller.
    protected static String[] storeSession(String email) {
        MarketApp app = (MarketApp) RuntimeEnvironment.getApplication();
        String[] session = broker.openSession(email);
        app.getSharedPreferences("session", 0).edit()
                .putString("PREF_TOKEN", session[0]).putString("PREF_RECALLER", session[1]).commit();
        app.onCreate();
        return session;
    }

    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static NavController nav(MainActivity activity) {
        return NavHostFragment.M0(activity.u().H(ViewIds.navHostFragment));
    }

    protected static int screen(MainActivity activity) {
        return nav(activity).h.getLast().e.getId();
    }

    protected static String screenName(MainActivity activity) {
        return activity.getResources().getResourceEntryName(screen(activity));
    }

    // Runs the main looper (and lets background calls land) until the condition holds, for 10 s at most.
    protected static void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    protected static void waitWhileOn(MainActivity activity, int destinationId) {
        waitUntil(() -> screen(activity) != destinationId);
    }
}
