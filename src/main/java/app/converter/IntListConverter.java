package app.converter;

import cr.s_2;

import java.util.ArrayList;
import java.util.List;

import xr.h_2;

/**
 * List<Int> 类型转换
 *
 */
public final class IntListConverter {
    /**
     * For example, [1, 2, 3] becomes "1,2,3". A null or empty list becomes an empty string.
     */
    public final String listToString(List<Integer> list) {
        return (list == null || list.isEmpty()) ? "" : s_2.g0(list, ",", null, null, 0, null, IntToStringFunction.INSTANCE, 30, null);
    }

    public final List<Integer> stringToList(String value) {
        if (value.length() == 0) {
            return s_2.m();
        }
        // A blank or non-numeric item makes parseInt throw. For example, "1,,2" fails. A null
        // value throws before splitting.
        List<String> items = h_2.t0(value, new String[]{","}, false, 0, 6, null);
        List<Integer> result = new ArrayList<>(s_2.w(items, 10));
        for (String item : items) {
            result.add(Integer.parseInt(item));
        }
        return result;
    }
}
