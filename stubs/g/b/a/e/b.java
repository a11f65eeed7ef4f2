// Stand-in for RxJava's Consumer (minified name used by the app).
package g.b.a.e;

public interface b<T> {
    void a(T t) throws Exception;
}
