// Stand-in for RxJava's SingleCreate (minified name used by the app).
package g.b.a.f.e.c;

import g.b.a.b.i;
import g.b.a.b.j_2;
import g.b.a.b.k;
import g.b.a.b.l;
import g.b.a.c.b;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a<T> extends i<T> {
    final l<T> source;

    public a(l<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(k<? super T> observer) {
        a_2<T> emitter = new a_2<>(observer);
        observer.onSubscribe(emitter);
        try {
            source.a(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /** The emitter: delivers at most one signal, and none after dispose. */
    public static final class a_2<T> implements j_2<T>, b {
        final k<? super T> downstream;
        final AtomicBoolean done = new AtomicBoolean();

        a_2(k<? super T> downstream) {
            this.downstream = downstream;
        }

        /** onSuccess */
        @Override
        public void a(T value) {
            if (done.compareAndSet(false, true)) {
                if (value == null) {
                    downstream.onError(new NullPointerException("onSuccess called with null."));
                } else {
                    downstream.onSuccess(value);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (t == null) t = new NullPointerException("onError called with null.");
            if (done.compareAndSet(false, true)) {
                downstream.onError(t);
            } else {
                // Here a late error is only printed; RxJava passes it to RxJavaPlugins.onError,
                // which by default also hands it to the thread's uncaught-exception handler.
                t.printStackTrace();
            }
        }

        @Override
        public void d() {
            done.set(true);
        }

        @Override
        public boolean isDisposed() {
            return done.get();
        }
    }
}
