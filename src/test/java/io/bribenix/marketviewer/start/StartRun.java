/*
 * Carries no assertions: the printed lines are its whole result, so it fails only if launching or
 * waiting throws. Output comes in a fixed order: the screen at launch, then the screen once the
 * splash has ended, then the visible texts found by a depth-first walk of the window's view tree.
 */
package io.bribenix.marketviewer.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.bribenix.marketviewer.AppRunner;
import io.bribenix.webview.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the broker stand-in and MainActivity, lets the splash run out and prints the screen reached
 * with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun extends AppRunner {

    @Test
    public void start() {
        MainActivity activity = launch();
        System.out.println("Started on: " + screenName(activity));
        waitWhileOn(activity, io.bribenix.marketviewer.R.id.splashFragment);
        System.out.println("Screen reached: " + screenName(activity));
        printTexts(activity.getWindow().getDecorView(), "  ");
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE (GONE or INVISIBLE) is skipped with its whole subtree, since
        // its children cannot be seen either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so every text prints at the same depth
                // whatever its nesting.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
