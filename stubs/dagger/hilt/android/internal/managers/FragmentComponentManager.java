// Stand-in for Hilt's FragmentComponentManager: hands out the component of the fragment's activity.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import p.l.d.m;

public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private final m fragment;

    public FragmentComponentManager(m fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        Activity activity = fragment.m();
        Preconditions.checkState(activity != null, "Hilt Fragments must be attached before creating the component.");
        Preconditions.checkState(activity instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + activity.getClass());
        // Unlike Hilt, no fragment component is built or cached; the activity's component is
        // returned on each call.
        return ((GeneratedComponentManager<?>) activity).generatedComponent();
    }

    // The activity a (possibly wrapped) context belongs to, or null.
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
