// Stand-in for Hilt's DefaultViewModelFactories.
package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import p.l.d.m;
import p.o.w_2;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    // Hilt's fragment view-model factory: the component builds the models it knows, the delegate the rest.
    public static w_2.b getFragmentFactory(final m fragment, final ViewModelProvider.Factory delegate) {
        return new w_2.b() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Object component = new FragmentComponentManager(fragment).generatedComponent();
                if (component instanceof ViewModelProvider.Factory) {
                    // Unlike Hilt, the component is asked first and a null result falls back to
                    // the delegate.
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
