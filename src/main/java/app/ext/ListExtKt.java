/*
 * Joins list items' string forms with a separator.
 */
package app.ext;

import java.util.Iterator;
import java.util.List;

public final class ListExtKt {
    public static final <T> String joinWithSeparator(List<? extends T> list, String separator) {
        StringBuilder builder = new StringBuilder();
        Iterator<? extends T> it = list.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
            builder.append(separator);
        }
        // Example: ["a","b"] with ", " builds "a, b, "; cutting the last separator length leaves
        // "a, b".
        String sb = builder.toString();
        // Drop the trailing separator; an empty list yields an empty string.
        String substring = sb.substring(0, Math.max(0, builder.length() - separator.length()));
        return substring;
    }
}
