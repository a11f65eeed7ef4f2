// Stand-in for the app's merged helper class (minified; it joins Guava-style preconditions, Hilt's view-model
// factory, Kotlin's lazy and ArraysKt.contains).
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

    // ArraysKt.contains
    public static boolean z(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    // lazy: runs the initializer once, on first use.
    public static t.d f0(final t.p.b.a initializer) {
        return new t.d() {
            private Object value;
            private boolean initialized;

            @Override
            public synchronized Object getValue() {
                if (!initialized) {
                    value = initializer.a();
                    initialized = true;
                }
                return value;
            }
        };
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
