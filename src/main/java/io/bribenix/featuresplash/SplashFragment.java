/*
 * Drives the splash layout from SplashViewModel. Timer values move a progress bar, and the chosen
 * destination goes to a SplashListener: Trade becomes a web-view restart, and anything else ends
 * the splash. Both observers are registered in s0 against the view it receives.
 */
package io.bribenix.featuresplash;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.splash.HiltSplashFragment;

import io.bribenix.marketviewer.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import p.o.x_2;

/**
 * Shows the splash timer's progress, then hands the chosen screen to the activity.
 */
public final class SplashFragment extends HiltSplashFragment {

    /**
     * The view model is created lazily on the first getViewModel call, keyed by SplashViewModel's
     * class.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SplashViewModel.class), new Function0<x_2>() {
        @Override
        public x_2 invoke() {
            return SplashFragment.this.o();
        }
    }, null);

    public SplashFragment() {
        super(R.layout.fragment_splash);
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {
        final ProgressBar progress = view.findViewById(R.id.splashProgress);
        // Each emitted value goes straight into setProgress, so it is read against the progress
        // bar's own maximum.
        getViewModel().timerSeconds.e(L(), progress::setProgress);
        getViewModel().destination.e(L(), destination -> {
            // The object m() returns must implement SplashListener, or this cast throws
            // ClassCastException.
            SplashListener listener = (SplashListener) m();
            // Only Trade restarts the web view; every other destination ends the splash normally.
            if (destination == SplashViewModel.Destination.Trade) {
                listener.onWebViewRestart();
            } else {
                listener.onSplashFinished();
            }
        });
    }

    public interface SplashListener {
        void onSplashFinished();

        void onWebViewRestart();
    }
}
