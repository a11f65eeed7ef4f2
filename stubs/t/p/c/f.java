// Stand-in for Kotlin's DefaultConstructorMarker (minified name used by the app).
package t.p.c;

public final class f {
    private f() {}
}
