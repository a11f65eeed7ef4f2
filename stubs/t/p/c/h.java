// Stand-in for Kotlin's Intrinsics (minified name used by the app).
package t.p.c;

public final class h {
    private h() {}

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNullExpressionValue */
    public static void b(Object value, String expression) {
        if (value == null) throw new IllegalStateException(expression + " must not be null");
    }

    /** throwParameterIsNullNPE: names the calling method. */
    public static void f(String paramName) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        throw new NullPointerException("Parameter specified as non-null is null: method "
                + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
    }

    /** throwNpe */
    public static void e() {
        throw new NullPointerException();
    }
}
