// Stand-in for AndroidX Fragment (minified name used by the app). Its FragmentManager (c0) drives the lifecycle.
package p.l.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import p.o.w_2;
import p.o.x_2;
import p.o.y;

public class m implements y, LifecycleOwner {
    // mCalled: set by the base lifecycle methods.
    public boolean I;
    // The fragment's root view, or null while it has none.
    public View K;

    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    final int layoutId;
    c0 fragmentManager;
    c0 childManager;
    m parentFragment;
    int fragmentId;
    int containerId;
    String tag;
    boolean fromLayout;
    int state = INITIALIZING;
    private final Lifecycle lifecycle = new Lifecycle();
    private Lifecycle viewLifecycle;
    private final x_2 viewModelStore = new x_2();

    public m() {
        this(0);
    }

    public m(int contentLayoutId) {
        this.layoutId = contentLayoutId;
    }

    // getContext: the host activity while attached.
    public Context q() {
        return fragmentManager == null ? null : fragmentManager.activity;
    }

    // getActivity
    public final p_2 m() {
        return fragmentManager == null ? null : fragmentManager.activity;
    }

    // requireActivity
    public final p_2 z0() {
        p_2 activity = m();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        Context context = q();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    // getChildFragmentManager
    public final c0 p() {
        if (childManager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childManager;
    }

    public final m getParentFragment() {
        return parentFragment;
    }

    public final int getId() {
        return fragmentId != 0 ? fragmentId : containerId;
    }

    // getViewLifecycleOwner
    public LifecycleOwner L() {
        final Lifecycle current = viewLifecycle;
        if (current == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return () -> current;
    }

    // getString
    public final String K(int resId) {
        return requireContext().getResources().getString(resId);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public x_2 o() {
        return viewModelStore;
    }

    // getDefaultViewModelProviderFactory: builds a model through its no-argument constructor.
    public w_2.b r() {
        // Models that need an Application or SavedStateHandle argument fail here, unlike
        // AndroidX's default SavedStateViewModelFactory, which supplies those arguments.
        return new w_2.b() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        z0().startActivityFromFragment(this, intent, requestCode);
    }

    // onAttach(Context): also runs onAttach(Activity) when the host is an activity.
    public void V(Context context) {
        I = true;
        Activity activity = m();
        if (activity != null) {
            I = false;
            U(activity);
        }
    }

    // onAttach(Activity)
    public void U(Activity activity) {
        I = true;
    }

    // The host activity's layout inflater.
    public LayoutInflater z() {
        return LayoutInflater.from(z0());
    }

    // onGetLayoutInflater
    public LayoutInflater f0(Bundle savedInstanceState) {
        return z();
    }

    // onCreateView: inflates the layout given to the constructor, if any.
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    // onViewCreated
    public void s0(View view, Bundle savedInstanceState) {
    }

    // onStart
    public void q0() {
        I = true;
    }

    // onDestroyView
    public void d0() {
        I = true;
    }

    // onSaveInstanceState
    public void p0(Bundle outState) {
    }

    // onActivityResult
    public void T(int requestCode, int resultCode, Intent data) {
    }

    // onInflate: a fragment declared in a layout reads its attributes.
    public void onInflate(Context context, AttributeSet attrs) {
    }

    void performAttach(c0 manager) {
        fragmentManager = manager;
        childManager = new c0(manager.activity, this);
        childManager.state = CREATED;
        V(manager.activity);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        state = CREATED;
    }

    View performCreateView(ViewGroup container) {
        viewLifecycle = new Lifecycle();
        // These callbacks always get a null Bundle in this stub, while AndroidX passes the
        // fragment's restored state.
        View view = b0(f0(null), container, null);
        state = VIEW_CREATED;
        // The view lifecycle stays even when no view comes back, so L() still returns an owner.
        // AndroidX drops it and throws instead.
        if (view != null) {
            K = view;
            viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            s0(view, null);
        }
        childManager.moveTo(VIEW_CREATED);
        return view;
    }

    void performStart() {
        q0();
        state = STARTED;
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        viewLifecycle.setCurrentState(Lifecycle.State.STARTED);
        childManager.moveTo(STARTED);
    }

    /**
     * No onResume callback runs here, unlike AndroidX. Likewise onPause, onStop and onDestroy are
     * not called by the matching steps below.
     */
    void performResume() {
        state = RESUMED;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        viewLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        childManager.moveTo(RESUMED);
    }

    void performPause() {
        childManager.moveTo(STARTED);
        viewLifecycle.setCurrentState(Lifecycle.State.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        state = STARTED;
    }

    void performStop() {
        childManager.moveTo(VIEW_CREATED);
        viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        state = VIEW_CREATED;
    }

    void performDestroyView() {
        childManager.moveTo(CREATED);
        viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        d0();
        if (K != null && K.getParent() instanceof ViewGroup) {
            ((ViewGroup) K.getParent()).removeView(K);
        }
        K = null;
        viewLifecycle = null;
        state = CREATED;
    }

    void performDestroy() {
        childManager.moveTo(INITIALIZING);
        // View models are cleared on every destroy in this stub, whereas AndroidX keeps them
        // across a configuration change.
        viewModelStore.clear();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        fragmentManager = null;
        state = INITIALIZING;
    }
}
