// Stands for kotlin.collections.ArraysKt under a renamed name.
package cr;

import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List<Integer> toList(int[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
