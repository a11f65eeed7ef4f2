// Stand-in for RxJava's Single (minified name used by the app).
package g.b.a.b;

// Inside package g.b.a.b the name "g" means the Observer type g, so other g.b.a.* types are imported.
import g.b.a.c.b.Ref;
import g.b.a.e.a;
import g.b.a.e.b;
import g.b.a.e.c;
import g.b.a.f.e.c.SingleOperators;

import java.util.Objects;

public abstract class i<T> {
    protected abstract void subscribeActual(k<? super T> observer);

    public final void subscribe(k<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** blockingGet: waits for the result; an error is rethrown (checked ones wrapped in RuntimeException). */
    public final T a() {
        return SingleOperators.blockingGet(this);
    }

    /** observeOn */
    public final i<T> c(h scheduler) {
        return SingleOperators.observeOn(this, scheduler);
    }

    /** subscribeOn */
    public final i<T> h(h scheduler) {
        return SingleOperators.subscribeOn(this, scheduler);
    }

    /** subscribe(onSuccess, onError); the returned Ref is the Disposable g.b.a.c.b. */
    public final Ref e(b<? super T> onSuccess, b<? super Throwable> onError) {
        return SingleOperators.subscribe(this, onSuccess, onError);
    }

    public final <R> i<R> map(c<? super T, ? extends R> mapper) {
        return SingleOperators.map(this, mapper);
    }

    public final i<T> onErrorReturn(c<? super Throwable, ? extends T> mapper) {
        return SingleOperators.onErrorReturn(this, mapper);
    }

    public final i<T> doFinally(a action) {
        return SingleOperators.doFinally(this, action);
    }
}
