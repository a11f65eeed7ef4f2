// Stand-in for AndroidX OnBackPressedDispatcher: the newest enabled callback takes a back press, else the fallback.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import p.a.d;

public final class OnBackPressedDispatcher {
    private final List<d> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    // Adds the callback while the owner lives.
    public void a(LifecycleOwner owner, final d callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        callback.dispatcher = this;
        // Added at once here; AndroidX registers such a callback only once the owner is started
        // and drops it again on stop.
        callbacks.add(callback);
        lifecycle.addObserver(state -> {
            if (state == Lifecycle.State.DESTROYED) {
                remove(callback);
            }
        });
    }

    public void remove(d callback) {
        callbacks.remove(callback);
        callback.dispatcher = null;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            d callback = callbacks.get(i);
            if (callback.enabled) {
                callback.a();
                return;
            }
        }
        fallback.run();
    }
}
