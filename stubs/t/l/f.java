// Stand-in for Kotlin's collections helpers (listOf / mapOf; minified name used by the app).
package t.l;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class f {
    private f() {}

    /** listOf */
    @SafeVarargs
    public static <T> List<T> B(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** mapOf: keeps the pairs' order; a later pair replaces an earlier one with the same key. */
    @SafeVarargs
    public static <K, V> Map<K, V> F(t.e<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (t.e<? extends K, ? extends V> pair : pairs) map.put(pair.a, pair.b);
        return map;
    }
}
