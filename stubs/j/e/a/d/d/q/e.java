// Stand-in for the app's merged helper class (minified; it joins Guava-style preconditions and Hilt's view-model
// factory).
package j.e.a.d.d.q;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import p.l.d.m;
import p.o.w_2;

public final class e {
    private e() {
    }

    // checkState
    public static void y(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    // checkBuilderRequirement
    public static <T> T h(T reference, Class<?> type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return reference;
    }

    // Hilt's fragment view-model factory: the component builds the models it knows, the delegate the rest.
    public static w_2.b R(final m fragment, final ViewModelProvider.Factory delegate) {
        return new w_2.b() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Object component = new FragmentComponentManager(fragment).generatedComponent();
                if (component instanceof ViewModelProvider.Factory) {
                    T model = ((ViewModelProvider.Factory) component).create(modelClass);
                    if (model != null) {
                        return model;
                    }
                }
                return delegate.create(modelClass);
            }
        };
    }
}
