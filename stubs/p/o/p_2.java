// Stand-in for AndroidX LiveData Observer (minified name used by the app).
package p.o;

public interface p_2<T> {
    void a(T value);
}
