// Stand-in for AndroidX FragmentManager (minified name used by the app). Transactions run at once.
package p.l.d;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c0 {
    final p_2 activity;
    final m parent;
    final List<m> added = new ArrayList<>();
    int state;

    c0(p_2 activity, m parent) {
        this.activity = activity;
        this.parent = parent;
    }

    // findFragmentById: a layout fragment's own id, or the container of an added one (newest first).
    public m H(int id) {
        // Only added fragments are searched; AndroidX also looks through active fragments that are
        // not added, such as ones held by the back stack.
        for (int i = added.size() - 1; i >= 0; i--) {
            m fragment = added.get(i);
            if (fragment.getId() == id) {
                return fragment;
            }
        }
        return null;
    }

    // getFragments
    public List<m> L() {
        return new ArrayList<>(added);
    }

    void add(m fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.parentFragment = parent;
        added.add(fragment);
        moveToState(fragment, state);
    }

    void replace(int containerId, m fragment, String tag) {
        for (m old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(fragment, containerId, tag);
    }

    void remove(m fragment) {
        if (added.remove(fragment)) {
            moveToState(fragment, m.INITIALIZING);
        }
    }

    // A fragment declared in a layout gets its view at once; the inflater adds that view.
    View addFromLayout(m fragment) {
        fragment.fromLayout = true;
        fragment.parentFragment = parent;
        added.add(fragment);
        moveToState(fragment, Math.max(state, m.VIEW_CREATED));
        if (fragment.K != null && fragment.K.getId() == View.NO_ID) {
            fragment.K.setId(fragment.fragmentId);
        }
        return fragment.K;
    }

    void moveTo(int newState) {
        state = newState;
        for (m fragment : new ArrayList<>(added)) {
            moveToState(fragment, newState);
        }
    }

    private void moveToState(m fragment, int target) {
        while (fragment.state < target) {
            switch (fragment.state) {
                case m.INITIALIZING:
                    fragment.performAttach(this);
                    break;
                case m.CREATED:
                    ViewGroup container = container(fragment.containerId);
                    View view = fragment.performCreateView(container);
                    if (view != null && container != null && !fragment.fromLayout) {
                        container.addView(view);
                    }
                    break;
                case m.VIEW_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
                    break;
            }
        }
        while (fragment.state > target) {
            switch (fragment.state) {
                case m.RESUMED:
                    fragment.performPause();
                    break;
                case m.STARTED:
                    fragment.performStop();
                    break;
                case m.VIEW_CREATED:
                    fragment.performDestroyView();
                    break;
                default:
                    fragment.performDestroy();
                    break;
            }
        }
    }

    private ViewGroup container(int containerId) {
        if (containerId == 0) {
            return null;
        }
        View root = parent == null ? activity.getWindow().getDecorView() : parent.K;
        return root == null ? null : (ViewGroup) root.findViewById(containerId);
    }

    void saveState(Bundle outState) {
        for (m fragment : added) {
            // Every fragment, children included, writes into the same outState bundle; AndroidX
            // gives each fragment its own saved-state bundle.
            fragment.p0(outState);
            fragment.childManager.saveState(outState);
        }
    }
}
