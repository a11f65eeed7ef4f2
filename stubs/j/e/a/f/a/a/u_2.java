// Stand-in for Play Core's app-update component holder (minified name used by the app).
package j.e.a.f.a.a;

public final class u_2 {
    private u_2() {}

    /** Created once per process by its first user. */
    public static v_2 a;
}
