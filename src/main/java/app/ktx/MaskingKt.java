/*
 * Masks the middle of the text after the first "-", keeping three leading and at most four
 * trailing characters.
 */
package app.ktx;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

public final class MaskingKt {
    // Masks the middle of the part after the first "-" with stars.
    public static final String maskSecondPart(String $this$maskSecondPart) {
        String replacement;
        Intrinsics.checkNotNullParameter($this$maskSecondPart, "<this>");
        // Splits on every "-". Only the first two pieces are used, so for "a-bcdefg-h" the masked
        // result drops "-h".
        List<String> it = StringsKt.split($this$maskSecondPart, new String[]{"-"}, false, 0);
        String first = (String) CollectionsKt.getOrNull(it, 0);
        if (first == null) {
            return $this$maskSecondPart;
        }
        String second = (String) CollectionsKt.getOrNull(it, 1);
        // Input with no "-" has no second piece and is returned unchanged.
        if (second == null) {
            return $this$maskSecondPart;
        }
        String $this$maskSecondPart2 = $this$maskSecondPart;
        String it2 = second;
        // Second pieces of five characters or fewer are not masked, and the whole input comes
        // back.
        if (it2.length() > 5) {
            // Trailing characters kept: length - 4, capped at 4. Example "86-1234567890": the
            // piece has length 10, so min(6, 4) = 4, the stars number 10 - 3 - 4 = 3, and the
            // result is "86-123***7890". A length of 6 keeps 2 and gives one star.
            int faceRatio = RangesKt.coerceAtMost(((it2.length() - 3) - 1), 4);
            String substring = it2.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            String prefix = substring;
            String stars = StringsKt.repeat("*", it2.length() - 3 - faceRatio);
            String suffix = it2.substring(it2.length() - faceRatio, it2.length());
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String…ing(startIndex, endIndex)");
            replacement = first + "-" + prefix + stars + suffix;
        } else {
            replacement = $this$maskSecondPart2;
        }
        return replacement;
    }
}
