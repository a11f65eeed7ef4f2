// Stand-in for Kotlin's Unit (minified name used by the app).
package t;

public final class k {
    public static final k a = new k();

    private k() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
