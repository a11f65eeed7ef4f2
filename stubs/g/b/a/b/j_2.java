// Stand-in for RxJava's SingleEmitter (minified name used by the app).
package g.b.a.b;

public interface j_2<T> {
    /** onSuccess */
    void a(T value);

    void onError(Throwable t);
}
