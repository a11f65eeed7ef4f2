// Stand-in for Kotlin's Function1 (minified name used by the app).
package t.p.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R e(P p);

    @Override
    default R invoke(P p) {
        return e(p);
    }
}
