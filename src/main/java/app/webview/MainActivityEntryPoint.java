/*
 * Injection call that MainActivityInjector makes on the activity's component.
 */
package app.webview;

import io.bribenix.webview.MainActivity;

public interface MainActivityEntryPoint {
    void injectActivity(MainActivity activity);
}
