// Stand-in for RxJava's Observable (minified name used by the app).
package g.b.a.b;

public abstract class e<T> {
    protected abstract void subscribeActual(g<? super T> observer);

    /** subscribe */
    public final void a(g<? super T> observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }
}
