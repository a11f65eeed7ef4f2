/*
 * Checks what MainActivity does at launch: that its nav host holds a NavHostFragment, that it
 * starts on the splash screen and that it starts AppsFlyer with itself. It also checks the update
 * check that reads static fields of b. Each test resets those statics, launches and drains the
 * main looper before asserting.
 */
package io.bribenix.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.appsflyer.AppsFlyerLib;

import app.core.ViewIds;

import io.bribenix.marketviewer.AppRunner;
import io.bribenix.marketviewer.R;

import j.e.a.f.a.a.b;
import j.e.a.f.a.a.u_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest extends AppRunner {

    @Before
    public void reset() {
        // Static fields keep their values from test to test in one JVM, so without this reset a
        // second launch would see infoRequests at 2 and the flows of the earlier test.
        AppsFlyerLib.getInstance().startedWith = null;
        u_2.a = null;
        b.startedFlows.clear();
        b.setAvailableUpdate(0);
        b.infoRequests = 0;
    }

    private static MainActivity start() {
        MainActivity activity = launch();
        // Draining the main looper runs work the launch posted, so counts made by posted callbacks
        // are in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsOnSplashTrackingAndAskingTheStoreWithoutUpdateFlow() {
        MainActivity activity = start();
        assertTrue(activity.u().H(ViewIds.navHostFragment) instanceof NavHostFragment);
        assertEquals(R.id.splashFragment, screen(activity));
        assertSame(activity, AppsFlyerLib.getInstance().startedWith);
        assertEquals(1, b.infoRequests);
        assertTrue(b.startedFlows.isEmpty());
    }

    @Test
    public void availableUpdateStartsImmediateFlowOnActivity() {
        // Set before the launch so the check made during start sees an available update.
        b.setAvailableUpdate(42);
        MainActivity activity = start();
        assertEquals(1, b.startedFlows.size());
        assertSame(activity, b.startedFlows.get(0).activity);
        // 1 is the immediate type, matching AppUpdateType.IMMEDIATE in Play's in-app update API.
        assertEquals(1, b.startedFlows.get(0).updateType);
    }
}
