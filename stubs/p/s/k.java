// Stand-in for AndroidX NavDestination (minified name used by the app): a fragment destination with its actions.
package p.s;

import android.content.Context;
import android.content.res.Resources;

import androidx.navigation.NavDestination;

import java.util.HashMap;
import java.util.Map;

public class k extends NavDestination {
    public final String className;
    public k parent;
    public final Map<Integer, d> actions = new HashMap<>();

    public k(int id, String className) {
        super(id);
        this.className = className;
    }

    // getAction: this node's action, else one of its graph's (global) actions.
    public final d d(int actionId) {
        d action = actions.get(actionId);
        return action != null || parent == null ? action : parent.d(actionId);
    }

    // getDisplayName: the id's resource name, or the number when it has none.
    public static String e(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") class=" + className;
    }
}
