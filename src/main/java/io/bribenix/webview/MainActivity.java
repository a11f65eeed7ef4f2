/*
 * Hosts the splash, auth and web-view screens and moves between them through navigate whenever one
 * of those screens calls back. On creation it starts AppsFlyer, inflates the layout, hooks a
 * StatusBarColorListener to the nav controller and starts an app-update check whose result goes to
 * AppUpdateResultListener. A back press goes to the held web view's history first. An activity
 * result is offered to the first child of the nav host that implements ActivityResultListener
 * before the default handling runs.
 */
package io.bribenix.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.appsflyer.AppsFlyerLib;

import app.core.ViewIds;
import app.core.auth.ui.fragment.base.DismissListener;
import app.user.request.ActivityResultListener;
import app.webview.AppUpdateResultListener;
import app.webview.InjectableActivity;
import app.webview.StatusBarColorListener;

import dagger.internal.Preconditions;

import io.bribenix.featuresplash.SplashFragment;
import io.bribenix.marketviewer.R;

import j.e.a.f.a.a.i;
import j.e.a.f.a.a.u_2;
import j.e.a.f.a.a.v_2;
import j.e.a.f.a.h.o_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import p.l.d.c0;
import p.l.d.m;
import p.s.d;
import p.s.f;
import p.s.k;
import p.s.l;
import p.s.q_2;

public final class MainActivity extends InjectableActivity implements
        SplashFragment.SplashListener, DismissListener, WebViewFragment.WebViewCallbacks {

    public final int[] destinationIds = {
            R.id.authFragment,
            R.id.splashFragment
    };

    /**
     * onBackPressed reads this field and onWebViewDetached sets it to null; while it is null, back
     * presses take the default path.
     */
    public WebView webView;

    // Resolves the directions against the current destination and navigates to it.
    public final void navigate(l directions) {

        NavController navController = NavHostFragment.M0(u().H(ViewIds.navHostFragment));
        p.s.k currentDestination;

        int destId = directions.b();
        Bundle args = directions.a();
        q_2 navOptions = null;
        Bundle combinedArgs = null;

        // The current destination is taken from the last entry of navController.h, or from
        // navController.d when h is empty; with neither, nothing can be resolved.
        if (navController.h.isEmpty()) {
            currentDestination = navController.d;
        } else {
            currentDestination = navController.h.getLast().e;
        }
        if (currentDestination == null) {
            throw new IllegalStateException("no current navigation node");
        } else {

            // If the current destination defines an action with this id, the action's target id,
            // options and default arguments replace the raw id; otherwise destId itself is used as
            // the destination id.
            d navAction = currentDestination.d(destId);
            int combinedId = destId;

            if (navAction != null) {
                navOptions = navAction.b;
                combinedId = navAction.a;

                Bundle navActionArgs = navAction.c;
                if (navActionArgs != null) {
                    combinedArgs = new Bundle();
                    combinedArgs.putAll(navActionArgs);
                }
            }
            // Caller arguments go in after the action defaults, and Bundle.putAll overwrites, so
            // the caller's value wins on a shared key.
            if (args != null) {
                if (combinedArgs == null) {
                    combinedArgs = new Bundle();
                }
                combinedArgs.putAll(args);
            }
            // A target id of 0 only pops: with a popUpTo id (navOptions.b not -1), navController.f
            // runs with it and navOptions.c, and nothing new is pushed.
            if (combinedId == 0 && navOptions != null && navOptions.b != -1) {
                if (navController.f(navOptions.b, navOptions.c)) {
                    navController.a();
                }
            } else {
                // Example: combinedId 0 with navOptions null, or with navOptions.b equal to -1,
                // comes here and throws.
                if (combinedId == 0) {
                    throw new IllegalArgumentException(
                            "Destination id == 0 can only be used in conjunction"
                                    + " with a valid navOptions.popUpTo");
                }
                // When an action was matched, the error names both the action id and its target,
                // so a missing target can be told apart from a missing action.
                p.s.k node = navController.b(combinedId);
                if (node == null) {
                    String dest = k.e(navController.a_5, combinedId);
                    if (navAction != null) {
                        throw new IllegalArgumentException("Navigation destination " + dest
                                + " referenced from action "
                                + k.e(navController.a_5, destId)
                                + " cannot be found from the current destination "
                                + currentDestination);
                    } else {
                        throw new IllegalArgumentException("Navigation action/destination " + dest
                                + " cannot be found from the current destination "
                                + currentDestination);
                    }
                }
                navController.d(node, combinedArgs, navOptions, null);
            }
        }
    }

    @Override
    public void onSplashFinished() {
        // Reached through SplashListener once the splash screen reports that it is finished.
        navigate(new p.s.a(R.id.action_splashFragment_to_authFragment));
    }

    @Override
    public void onAuthRequired() {
        // Reached from WebViewFragment's AuthBridge, which posts this call to the UI thread.
        navigate(new p.s.a(R.id.action_global_authFragment));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerLib.getInstance().start(this);

        setContentView(R.layout.activity_main);

        NavController navController = NavHostFragment.M0(u().H(ViewIds.navHostFragment));

        StatusBarColorListener statusBarColorListener = new StatusBarColorListener(this);
        // Report the current destination right away, then every later change.
        if (!navController.h.isEmpty()) {
            f currentEntry = navController.h.peekLast();
            statusBarColorListener.a(navController, currentEntry.e, currentEntry.f_3);
        }
        navController.l.add(statusBarColorListener);

        // Checks the store for an available update.
        v_2 updateComponent;
        // The shared update component is built lazily under a lock on u_2.class, so concurrent
        // first calls create one instance and later activities reuse u_2.a.
        synchronized (u_2.class) {
            if (u_2.a == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so that the static component holds it
                // rather than this activity; this activity is used only when it is null.
                i updateModule = new i(applicationContext == null ? this : applicationContext);
                Preconditions.checkBuilderRequirement(updateModule, i.class);
                u_2.a = new v_2(updateModule);
            }
            updateComponent = u_2.a;
        }
        j.e.a.f.a.a.b appUpdateManager = updateComponent.f.a();

        o_2<j.e.a.f.a.a.a> appInfoTask = appUpdateManager.a();

        AppUpdateResultListener appUpdateResultListener =
                new AppUpdateResultListener<>(this, appUpdateManager);

        appInfoTask.c(j.e.a.f.a.h.d.a, appUpdateResultListener);
    }

    @Override
    public void onDismissed() {
        // The status bar is made black. Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives light icons
        // on that black bar.
        navigate(new p.s.a(R.id.action_global_webViewFragment));
        // The status bar is changed only after navigate returns, so if navigate throws, the bar
        // stays as it was.
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(Color.BLACK);
        View view = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        view.setSystemUiVisibility(
                view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onWebViewDetached(WebView webView) {
        // The argument is ignored and the field is always cleared, so later back presses go to the
        // default handling.
        this.webView = null;
    }

    @Override
    public void onWebViewRestart() {
        // A restart repeats the dismissal path: it navigates to the web view again and resets the
        // status bar.
        onDismissed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        m navHostFragment = u().H(ViewIds.navHostFragment);
        Object child;

        c0 fragmentManager = navHostFragment.p();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "navHostFragment.childFragmentManager");

        List<m> children = fragmentManager.L();

        // The loop stops at the first child that is an ActivityResultListener, and child is null
        // when none is. Example: with children [A, B], where only B implements it, B is chosen and
        // A is never asked.
        Iterator<m> iterator = children.iterator();
        do {
            if (!iterator.hasNext()) {
                child = null;
                break;
            }
            child = iterator.next();
        } while (!(child instanceof ActivityResultListener));
        ActivityResultListener resultListener =
                (ActivityResultListener) child;

        // The default handling runs when no listener is found or the listener returns false, so a
        // true return consumes the result.
        if (resultListener == null
                || !resultListener.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes to the web view's history first; only with no web view, or nothing to go back
        // to, does the activity handle it.
        WebView webView = this.webView;
        if (webView == null || !webView.canGoBack()) {
            super.onBackPressed();
            return;
        }
        webView = this.webView;
        if (webView != null)
            webView.goBack();
    }
}
