/*
 * Turns numbers into short display strings: compact forms with K, M or B suffixes, US-style digit
 * grouping, and byte sizes. One shared DecimalFormat always uses '.' as the separator.
 * CompactFormatter is created once as a static and switches that format to floor rounding. The
 * int, long and string entry points all convert to double and go through formatCompact.
 */
package app.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import app.ext.CommonExtensionsKt;

/**
 * 数字格式化工具
 *
 */
public final class NumberFormatUtil {

    // 静态的格式化器，防止频繁创建。
    private static final DecimalFormat format = new DecimalFormat("#.#", new DecimalFormatSymbols() {
        {
            // Fixes the separator so the output does not depend on locale. The pattern "#.#" keeps
            // at most one fractional digit.
            setDecimalSeparator('.');
        }
    });

    public static final CompactFormatter compact = new CompactFormatter();

    public static final class CompactFormatter {
        private CompactFormatter() {
            // This changes the shared format, so getFormat callers also get floor rounding: 1.59
            // formats as "1.5". format is declared before compact, so it is initialized first and
            // is not null here.
            format.setRoundingMode(RoundingMode.FLOOR);
        }

        private String formatWhole(long value) {
            return value + ".0";
        }

        private String formatDecimal(double value) {
            return format.format(value);
        }

        public final String formatCompact(double value) {
            String str;
            double scaled;
            // Whole values up to 999 print without a fraction (5.0 gives "5"); others use
            // Double.toString (12.5 gives "12.5"). Every negative value lands in this branch.
            if (value <= (double) 999) {
                if (value % 1 == 0) {
                    return String.valueOf((long) value);
                }
                return String.valueOf(value);
            } else if (value <= (double) 999999) {
                scaled = value / (double) 1000;
                // Traces: 1500 → 1.5 → "1.5K"; 2000 → 2 → "2.0K"; 1999 → 1.999 → floored to
                // "1.9K".
                str = scaled % 1 == 0 ? formatWhole((long) scaled) : formatDecimal(scaled);
                return str + 'K';
            } else if (value <= (double) 999999999) {
                scaled = value / (double) 1000000;
                str = scaled % 1 == 0 ? formatWhole((long) scaled) : formatDecimal(scaled);
                return str + 'M';
            } else {
                // Everything above 999,999,999 uses B; there is no larger unit.
                scaled = value / (double) 1000000000;
                str = scaled % 1 == 0 ? formatWhole((long) scaled) : formatDecimal(scaled);
                return str + 'B';
            }
        }

        public final String formatInt(int value) {
            return formatCompact((double) value);
        }

        public final String formatLong(long value) {
            return formatCompact((double) value);
        }

        public final String formatString(String num) {
            // Throws NumberFormatException on non-numeric text and NullPointerException on null.
            return formatCompact(Double.parseDouble(num));
        }

        public final String formatBytes(long byteNum) {
            String result;
            // Zero and negatives fall to the last branch and print as bare digits. The K branch
            // uses integer division, so 1536 gives "1K".
            if (1L <= byteNum && byteNum < 1024L) {
                result = byteNum + "B";
            } else if (1024L <= byteNum && byteNum < 1048576L) {
                result = byteNum / 1024L + "K";
            } else if (1048576L <= byteNum && byteNum < Long.MAX_VALUE) {
                float f = byteNum / 1024L / 1024.0F;
                result = CommonExtensionsKt.formatFloat(f, 1) + "M";
            } else {
                result = String.valueOf(byteNum);
            }

            return result;
        }


        /**
         * 将数字进行精确到小数点后两位处理，之后每隔3位加上一个逗号
         * 如输入："1005459.01"  输出："1,005,459.01"
         * 如输入："1005459"  输出："1,005,459"
         */
        public final String formatGrouped(double value) {
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            // NumberFormat rounds half-even by default, so 1005459.016 gives "1,005,459.02".
            nf.setMaximumFractionDigits(2);
            return nf.format(value);
        }

        public final String formatGroupedInt(int value) {
            return formatGrouped(value);
        }

    }


    public static final DecimalFormat getFormat() {
        return format;
    }

}
