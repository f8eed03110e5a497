/*
 * Parses decimal ints and longs, returning 0 for null, malformed or out-of-range text instead of
 * throwing.
 */
package analytics;

public class NumberParser {
    public static int parseIntOrZero(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }
    public static long parseLongOrZero(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
