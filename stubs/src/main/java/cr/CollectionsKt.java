// Stands for kotlin.collections.CollectionsKt, called by shrunk member names (and a few real ones).
package cr;

import java.util.ArrayList;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> p(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> g(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** mutableListOf(vararg) */
    @SafeVarargs
    public static <T> List<T> r(T... elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }

    /** throwIndexOverflow */
    public static void u() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
