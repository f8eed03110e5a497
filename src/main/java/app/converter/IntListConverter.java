/*
 * Converts integer lists to and from comma-separated text using Kotlin collection and string
 * helpers.
 */
package app.converter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * List<Int> 类型转换
 *
 */
public final class IntListConverter {
    public final String listToString(List<Integer> list) {
        // No prefix, no suffix and no element limit (-1), so [1, 2, 3] gives 1,2,3, and a null or
        // empty list gives the empty string.
        return (list == null || list.isEmpty()) ? "" : CollectionsKt.joinToString(list, ",", "", "", -1, "...", IntToStringFunction.INSTANCE);
    }

    public final List<Integer> stringToList(String value) {
        if (value.length() == 0) {
            return CollectionsKt.emptyList();
        }
        // Each piece must parse as an int: 1,,2 or 1, 2 throws NumberFormatException. A null value
        // throws NullPointerException earlier, at the length check.
        List<String> items = StringsKt.split(value, new String[]{","}, false, 0);
        List<Integer> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (String item : items) {
            result.add(Integer.parseInt(item));
        }
        return result;
    }
}
