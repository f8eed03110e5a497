/*
 * Writes debug log messages through LogUtil, splitting a message longer than 3072 characters into
 * consecutive pieces of at most that size.
 */
package network;

import app.util.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class LogChunker {
    public static final void log(String tag, String message) {
        logChunked(tag, message);
    }

    // Long messages are written in pieces of at most 3072 characters.
    private static final void logChunked(String tag, String message) {
        int messageLength = message.length();
        if (messageLength <= 3072) {
            LogUtil.debug(tag, message);
            return;
        }

        // Ceiling division: 7000 characters gives 2 full pieces plus remainder 856, so 3 pieces
        // covering 0-3072, 3072-6144 and 6144-7000.
        int repeat = messageLength / 3072;
        int remain = messageLength % 3072;
        if( remain!=0){
            repeat++;
        }

        for (int i = 0; i < repeat; ++i) {
            int start = i * 3072;
            // Caps the final piece at the message end so substring stays in range.
            int end = RangesKt.coerceAtMost((i + 1) * 3072, messageLength);

            Intrinsics.checkNotNullExpressionValue(message.substring(start, end), "this as java.lang.String…ing(startIndex, endIndex)");
            LogUtil.debug(tag, message.substring(start, end));
        }
    }
}
