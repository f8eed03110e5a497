// Stands for kotlin.collections.CollectionsKt (shrunk name): list helpers, each handing on to Kotlin's.
package cr;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    private s_2() {
    }

    /** emptyList */
    public static <T> List<T> m() {
        return kotlin.collections.CollectionsKt.emptyList();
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

    /** collectionSizeOrDefault */
    public static <T> int w(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** throwIndexOverflow */
    public static void v() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** chunked */
    public static <T> List<List<T>> N(Iterable<? extends T> iterable, int size) {
        return kotlin.collections.CollectionsKt.chunked(iterable, size);
    }

    /** getOrNull */
    public static <T> T a0(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** first */
    public static <T> T X(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static <T> T Z(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** joinToString$default: bits of mask say which arguments take Kotlin's defaults. */
    public static <T> String g0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated,
            kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform);
    }
}
