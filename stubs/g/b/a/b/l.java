// Stand-in for RxJava's SingleOnSubscribe (minified name used by the app).
package g.b.a.b;

public interface l<T> {
    void a(j_2<T> emitter) throws Exception;
}
