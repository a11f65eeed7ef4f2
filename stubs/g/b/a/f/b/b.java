// Stand-in for RxJava's ObjectHelper (minified name used by the app).
package g.b.a.f.b;

public final class b {
    private b() {}

    /** verifyPositive */
    public static int a(int value, String name) {
        if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        return value;
    }
}
