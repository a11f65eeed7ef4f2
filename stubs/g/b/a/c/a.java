// Stand-in for RxJava's CompositeDisposable (minified name used by the app).
package g.b.a.c;

import java.util.ArrayList;
import java.util.List;

public final class a implements b {
    private final List<b> items = new ArrayList<>();
    private boolean disposed;

    /** add: false (and the given one is disposed) once this composite is disposed. */
    public boolean c(b d) {
        synchronized (this) {
            if (!disposed) {
                items.add(d);
                return true;
            }
        }
        d.d();
        return false;
    }

    @Override
    public void d() {
        List<b> copy;
        synchronized (this) {
            if (disposed) return;
            disposed = true;
            copy = new ArrayList<>(items);
            items.clear();
        }
        for (b d : copy) d.d();
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }
}
