// Stand-in for RxJava's Function (minified name used by the app).
package g.b.a.e;

/** Untyped apply on purpose: the app's generic implementors declare {@code Object a(Object)}. */
public interface c<T, R> {
    Object a(Object t) throws Exception;
}
