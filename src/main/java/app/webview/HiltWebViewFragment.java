/*
 * Gives a fragment Hilt injection. A lazily created FragmentComponentManager supplies the
 * component, which is cast to FragmentEntryPoint and injects the fragment once on attach. The
 * context and layout inflater are wrapped in FragmentContextWrapper so views built from them reach
 * the fragment's component. View models come from Hilt's default factory. initContext wraps
 * super.getContext(), so it is only useful after attach.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.bribenix.webview.WebViewFragment;

public abstract class HiltWebViewFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;


    public HiltWebViewFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltWebViewFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets a reader outside the lock see a fully
        // built manager, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectFragment(){
        // Both onAttach overloads call this, and the framework's onAttach(Context) itself calls
        // onAttach(Activity), so the flag keeps injection to the first call.
        if (!injected){
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).injectFragment((WebViewFragment) this);
        }
    }

    public final void initContext() {
        // The wrapper is built once and kept across attaches, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException rather than keep the old context.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Before attach, both values are null and null is returned. Otherwise callers get the
        // wrapper, created on demand, and never the raw context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // LayoutInflater.from is static, so this builds an inflater for a new wrapper around the
        // base inflater and this fragment, rather than changing the one from super.
        return  layoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is passed in to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
