// Stand-in for AndroidX FragmentTransaction (minified name used by the app); commit runs its steps at once.
package p.l.d;

import java.util.ArrayList;
import java.util.List;

public abstract class k0 {
    // Enter, exit, pop-enter and pop-exit animations.
    public int b_3;
    public int c;
    public int d;
    public int e;

    final c0 manager;
    private final List<Runnable> steps = new ArrayList<>();

    k0(c0 manager) {
        this.manager = manager;
    }

    // replace
    public k0 g(final int containerId, final m fragment) {
        steps.add(() -> manager.replace(containerId, fragment, null));
        return this;
    }

    // commit
    public int d() {
        for (Runnable step : steps) {
            step.run();
        }
        steps.clear();
        return 0;
    }
}
