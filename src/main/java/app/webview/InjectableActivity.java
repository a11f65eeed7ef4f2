/*
 * Base activity that builds its component lazily through ActivityComponentManager and registers a
 * MainActivityInjector in its constructor, so MainActivity is injected once a context is
 * available. The injected flag is shared with that injector to keep injection to once.
 */
package app.webview;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, as in the fragment base class.
        if (componentManager==null){
            synchronized (componentLock){
                if (componentManager == null){
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public InjectableActivity() {
        MainActivityInjector injector = new MainActivityInjector(this);
        // Runs the injector at once if a context is already available, then keeps it registered
        addOnContextAvailableListener(injector);
    }
}
