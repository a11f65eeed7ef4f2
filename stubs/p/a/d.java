// Stand-in for AndroidX OnBackPressedCallback (minified name used by the app).
package p.a;

import androidx.activity.OnBackPressedDispatcher;

public abstract class d {
    public boolean enabled;
    public OnBackPressedDispatcher dispatcher;

    public d(boolean enabled) {
        this.enabled = enabled;
    }

    // Handles a back press.
    public abstract void a();

    // Removes this callback from its dispatcher.
    public final void b() {
        if (dispatcher != null) {
            dispatcher.remove(this);
        }
    }
}
