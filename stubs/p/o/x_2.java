// Stand-in for AndroidX ViewModelStore (minified name used by the app).
package p.o;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class x_2 {
    private final HashMap<String, ViewModel> models = new HashMap<>();

    public ViewModel get(String key) {
        return models.get(key);
    }

    public void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        if (old != null) {
            old.clear();
        }
    }

    public void clear() {
        for (ViewModel model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
