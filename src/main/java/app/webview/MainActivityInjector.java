/*
 * Context-available listener that injects the activity by casting its component to
 * MainActivityEntryPoint. It sets the activity's injected flag first, so any later call does
 * nothing.
 */
package app.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.bribenix.webview.MainActivity;

public class MainActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public MainActivityInjector(InjectableActivity activity){
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected){
            activity.injected = true;
            ((MainActivityEntryPoint)activity.generatedComponent()).injectActivity((MainActivity)activity);
        }
    }
}
