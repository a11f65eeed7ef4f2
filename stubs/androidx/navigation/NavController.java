// Stand-in for AndroidX NavController: back stack (h), graph (d), destination listeners (l) and context (a_5).
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import p.s.f;
import p.s.k;
import p.s.q_2;

public class NavController {
    public final Context a_5;
    public NavGraph d;
    public final ArrayDeque<f> h = new ArrayDeque<>();
    public final List<OnDestinationChangedListener> l = new CopyOnWriteArrayList<>();
    private final NavHostFragment host;

    public NavController(Context context, NavHostFragment host) {
        this.a_5 = context;
        this.host = host;
    }

    // Reads the graph and opens its start destination.
    public void setGraph(int graphRes) {
        d = NavGraph.inflate(a_5, graphRes);
        d(b(d.startDestination), null, null, null);
    }

    // findDestination
    public final k b(int id) {
        if (d == null) {
            return null;
        }
        return d.getId() == id ? d : d.nodes.get(id);
    }

    // navigate: pops as the options say, then shows the node and tells the listeners.
    public final void d(k node, Bundle args, q_2 navOptions, Object navigatorExtras) {
        if (navOptions != null && navOptions.b != -1) {
            f(navOptions.b, navOptions.c);
        }
        h.add(new f(node, args));
        host.show(node);
        a();
    }

    // popBackStackInternal: pops down to the destination (and it too when inclusive); the graph's id pops all.
    public final boolean f(int destinationId, boolean inclusive) {
        boolean known = d != null && d.getId() == destinationId;
        for (f entry : h) {
            known |= entry.e.getId() == destinationId;
        }
        boolean popped = false;
        while (known && !h.isEmpty()) {
            boolean target = h.peekLast().e.getId() == destinationId;
            if (target && !inclusive) {
                break;
            }
            h.removeLast();
            popped = true;
            if (target) {
                break;
            }
        }
        return popped;
    }

    // dispatchOnDestinationChanged
    public final boolean a() {
        f entry = h.peekLast();
        if (entry == null) {
            return false;
        }
        for (OnDestinationChangedListener listener : l) {
            listener.a(this, entry.e, entry.f_3);
        }
        return true;
    }

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);

        default void a(NavController controller, NavDestination destination, Bundle arguments) {
            onDestinationChanged(controller, destination, arguments);
        }
    }
}
