// Stand-in for RxJava's LambdaObserver (minified name used by the app).
package g.b.a.f.d;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d<T> implements g.b.a.b.g<T>, g.b.a.c.b {
    final g.b.a.e.b onNext;
    final g.b.a.e.b onError;
    final g.b.a.e.a onComplete;
    final g.b.a.e.b onSubscribe;
    final g.b.a.c.b.Ref upstream = new g.b.a.c.b.Ref();

    public d(g.b.a.e.b onNext, g.b.a.e.b onError, g.b.a.e.a onComplete, g.b.a.e.b onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(g.b.a.c.b d) {
        if (upstream.setOnce(d)) {
            try {
                onSubscribe.a(d);
            } catch (Throwable e) {
                d.d();
                onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) return;
        try {
            onNext.a(t);
        } catch (Throwable e) {
            upstream.d();
            fail(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors that cannot be delivered, and errors thrown by the handlers, are printed here,
        // not passed to RxJavaPlugins.onError as in RxJava.
        if (upstream.finish()) fail(e);
        else e.printStackTrace();
    }

    @Override
    public void onComplete() {
        if (!upstream.finish()) return;
        try {
            onComplete.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void fail(Throwable e) {
        try {
            onError.a(e);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /** dispose: disposes the upstream. */
    @Override
    public void d() {
        upstream.d();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
