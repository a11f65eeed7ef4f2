// Stand-in for Play Core's Task (minified name used by the app); the stand-in's tasks are always complete.
package j.e.a.f.a.h;

import java.util.concurrent.Executor;

public final class o_2<T> {
    private final T result;

    public o_2(T result) {
        this.result = result;
    }

    /** addOnSuccessListener: the task is complete, so the listener is handed to the executor now. */
    public o_2<T> c(Executor executor, b listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
