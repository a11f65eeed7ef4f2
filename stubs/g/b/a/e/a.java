// Stand-in for RxJava's Action (minified name used by the app).
package g.b.a.e;

public interface a {
    void run() throws Exception;
}
