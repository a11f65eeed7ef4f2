// Stand-in for Kotlin's Function0 (minified name used by the app).
package t.p.b;

/** R is not the return type on purpose: implementors return narrower types or Object. */
public interface a<R> {
    Object a();
}
