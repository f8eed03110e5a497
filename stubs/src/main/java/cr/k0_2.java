// Stands for kotlin.collections.MapsKt (shrunk name).
package cr;

import java.util.Map;

public final class k0_2 {
    private k0_2() {
    }

    /** mapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> l(kotlin.Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
