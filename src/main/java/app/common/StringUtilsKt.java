/*
 * Two small string helpers: one removes every whitespace character, and the other parses a
 * pipe-separated list of positive integer ids. Malformed text becomes skipped entries or an empty
 * list rather than an exception.
 */
package app.common;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class StringUtilsKt {
    /**
     * Whitespace inside the text is removed as well, so "a b c" becomes "abc".
     */
    public static final String stripWhitespace(String _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        return new Regex("\\s").replace(_this, "");
    }

    public static final List<Integer> parseIdList(String _this) {
        String[] array;
        Intrinsics.checkNotNullParameter(_this, "<this>");
        if (_this.length() == 0) {
            return new ArrayList();
        }
        try {
            ArrayList result = new ArrayList();
            // Kotlin's split with limit 0 keeps trailing empty parts. So "3|x|0|5||" yields 3, x,
            // 0, 5 and two empty strings; the scan below keeps the first four, and parsing leaves
            // [3, 5].
            List<String> split = new Regex("\\|").split(_this, 0);
            // drop the trailing empty parts
            Collection<String> parts = null;
            if (!split.isEmpty()) {
                ListIterator<String> iterator = split.listIterator(split.size());
                while (iterator.hasPrevious()) {
                    if (!(iterator.previous().length() == 0)) {
                        // After previous() returns the last non-empty part, nextIndex() equals
                        // that part's index, so adding 1 keeps everything up to and including it.
                        parts = CollectionsKt.take(split, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            // If every part is empty, as with "||", there is nothing to parse and no ids come
            // back.
            if (parts == null) {
                parts = CollectionsKt.emptyList();
            }
            array = parts.toArray(new String[0]);
            for (String part : (String[]) array) {
                int i = 0;
                try {
                    i = Integer.parseInt(part);
                } catch (Exception ignored) {
                    // a non-numeric part counts as 0 and is skipped
                }
                // Zero, negative numbers and numbers outside the int range are dropped, while
                // duplicates are kept.
                if (i > 0) {
                    result.add(Integer.valueOf(i));
                }
            }
            return result;
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}
