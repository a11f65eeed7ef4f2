// Stand-in for AndroidX ViewModelProvider (minified name used by the app).
package p.o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class w_2 {
    private final x_2 store;
    private final b factory;

    public w_2(x_2 store, b factory) {
        this.store = store;
        this.factory = factory;
    }

    // Returns the store's model of that class, creating it through the factory the first time.
    public <T extends ViewModel> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getName();
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) {
            return modelClass.cast(model);
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }

    public interface b extends ViewModelProvider.Factory {
    }
}
