// Stands for kotlin.collections.ArraysKt (shrunk name).
package cr;

public final class l_2 {
    private l_2() {
    }

    /** first */
    public static <T> T J(T[] array) {
        return kotlin.collections.ArraysKt.first(array);
    }

    /** sort (in place, natural order) */
    public static <T extends Comparable<? super T>> void c0(T[] array) {
        kotlin.collections.ArraysKt.sort(array);
    }
}
