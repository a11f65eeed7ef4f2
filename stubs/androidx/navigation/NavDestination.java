// Stand-in for AndroidX NavDestination under its real name; the app's graph nodes are p.s.k.
package androidx.navigation;

public class NavDestination {
    protected final int id;

    protected NavDestination(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
