// Stand-in for Kotlin's Reflection (minified name used by the app); classes stand for their KClass.
package t.p.c;

public final class p_2 {
    private p_2() {}

    /** getOrCreateKotlinClass */
    public static <T> Class<T> a(Class<T> c) {
        return c;
    }
}
