// Stand-in for Kotlin's Pair (minified name used by the app).
package t;

public final class e<A, B> {
    public final A a;
    public final B b;

    public e(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
