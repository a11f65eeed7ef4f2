// Stand-in for RxJava's Disposable (minified name used by the app).
package g.b.a.c;

import java.util.concurrent.atomic.AtomicReference;

public interface b {
    /** dispose */
    void d();

    boolean isDisposed();

    /** Holder of an upstream Disposable that may arrive after dispose (then it is disposed at once). */
    final class Ref extends AtomicReference<b> implements b {
        static final b DISPOSED = new Ref();

        /** Sets the upstream once; false (and disposes it) when already set or disposed. */
        public boolean setOnce(b upstream) {
            if (compareAndSet(null, upstream)) return true;
            upstream.d();
            return false;
        }

        /** Marks terminated without disposing the upstream; false when already terminated/disposed. */
        public boolean finish() {
            return getAndSet(DISPOSED) != DISPOSED;
        }

        @Override
        public void d() {
            b old = getAndSet(DISPOSED);
            if (old != null && old != DISPOSED) old.d();
        }

        @Override
        public boolean isDisposed() {
            return get() == DISPOSED;
        }
    }
}
