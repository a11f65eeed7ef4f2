/*
 * Sets the window status bar colour on each navigation change. It uses general_white when the new
 * destination id is in the activity's destinationIds array, and general_bg otherwise. The array is
 * read on every call, so a change to it takes effect at the next navigation.
 */
package app.webview;

import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import io.bribenix.marketviewer.R;
import io.bribenix.webview.MainActivity;

import kotlin.collections.ArraysKt;

public final class StatusBarColorListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public StatusBarColorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination,
                                           Bundle arguments) {
        if(ArraysKt.contains(activity.destinationIds, destination.getId())) {
            Window w = activity.getWindow();
            w.setStatusBarColor(ContextCompat.getColor(activity,R.color.general_white));
        } else {
            Window w = activity.getWindow();
            w.setStatusBarColor(ContextCompat.getColor(activity,R.color.general_bg));
        }
    }
}
