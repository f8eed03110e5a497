/*
 * Text helpers: regex search, US-locale formatting, compact count labels, display-width and GBK
 * byte-length measures, and lenient int parsing. Each count formatter picks a tier by magnitude,
 * divides by that tier's base as a float and appends a suffix. The formatters build their own
 * DecimalFormat on each call.
 */
package app.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.build.UrlConfig;

public class StringHelper {
    private static DecimalFormat decimalFormat = new DecimalFormat();
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    static {
        // One fraction digit, rounded toward negative infinity, so 2.59 would format as 2.5.
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }


    public static boolean matches(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // find succeeds on a match anywhere in text, not only the whole string; the regex is
        // compiled again on every call.
        return matcher.find();
    }

    public static String formatLocale(String format, Object... args) {
        // Locale.US keeps digits and separators fixed regardless of the device locale; format
        // below is a plain alias.
        return String.format(Locale.US, format, args);
    }

    public static String format(String format, Object... args) {
        return formatLocale(format, args);
    }

    public static String formatCount(long count) {
        String numStr;
        // Below 100000 the exact count is shown; above it come k, m and b tiers with at most one
        // decimal. For example, 123456 gives 123.5k, since "0.#" rounds half-even and the
        // separator follows the default locale.
        if (count < 100000) {
            numStr = String.valueOf(count);

        } else if (count < 1000000) {
            DecimalFormat df = new DecimalFormat("0.#");
            numStr = df.format((count * 1.0f / 1000)) + "k";

        } else if (count < 1000000000) {
            DecimalFormat df = new DecimalFormat("0.#");
            numStr = df.format((count * 1.0f / 1000000)) + "m";

        } else {
            DecimalFormat df = new DecimalFormat("0.#");
            numStr = df.format((count * 1.0f / 1000000000)) + "b";
        }
        return numStr;
    }

    /**
     * US symbols fix the separator to '.', e.g. 2500 gives "2.5K". From 10000 to 9999999 the count
     * is divided by 10000 and shown as "W" when appName equals "hsing", otherwise as "K". 25000000
     * gives "25M".
     */
    public static String formatCountWan(long count) {
        String numStr;
        DecimalFormat df = new DecimalFormat("#.#");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        dfs.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(dfs);
        if (count < 1000) {
            numStr = String.valueOf(count);

        } else if (count < 10000) {
            numStr = df.format((count * 1.0f / 1000)) + "K";
        } else if (count < 10000000) {
            // UrlConfig.appName must be non-null, as equals is called on it. For example, 123456
            // gives 12.3W for hsing, otherwise 123.5K.
            if(UrlConfig.appName.equals("hsing")){
                numStr = df.format((count * 1.0f / 10000)) + "W";
            }else{
                numStr = df.format((count * 1.0f / 1000)) + "K";
            }

        }  else {
            // Both variants switch to millions here; 12345678 gives 12.3M.
            numStr = df.format((count * 1.0f / 1000000)) + "M";
        }

        return numStr;
    }

    public static String formatCountShortK(long count) {
        String numStr;
        // Unlike formatCount, k starts at 10000 and there is no billion tier. So 15300 gives
        // 15.3k, and 2500000000 gives 2500m.
        if (count < 10000) {
            numStr = String.valueOf(count);
        } else if (count < 1000000) {
            DecimalFormat df = new DecimalFormat("0.#");
            numStr = df.format((count * 1.0f / 1000)) + "k";
        } else {
            DecimalFormat df = new DecimalFormat("0.#");
            numStr = df.format((count * 1.0f / 1000000)) + "m";
        }
        return numStr;
    }

    /**
     * 获取显示的宽度。因为有的地方是限制的显示宽度，并非是固定的字符数。
     * 比如一个汉字的宽度大约等于两个英文字符。标点符号（大写）也占两个字符。
     * 阿拉伯语与英文差不多
     */
    public static int getDisplayWidth(String content) {
        if(TextUtils.isEmpty(content)) {
            return 0;
        }
        int width = 0;
        int len = content.length();
        for (int i=0; i<len; i++) {
            char c = content.charAt(i);
            // The Arabic ranges 0600 to 06FE and 0750 to 077E, plus chars below 00FF, count 1 and
            // all others count 2. So "ab中" gives 4. Each UTF-16 unit is counted, so a character
            // outside the BMP, such as an emoji, counts 4.
            if ((c >= 0x0600 && c < 0x06ff)
                    || (c >=0x0750 && c < 0x077f)
                    || (c < 0x00ff)) {
                width += 1;
            } else {
                width += 2;
            }
        }

        return width;
    }

    public static int getGbkByteLength(String content) {
        if(TextUtils.isEmpty(content)) {
            return 0;
        }

        try {
            // Only the GBK byte count is returned: ASCII takes 1 byte and a common Chinese
            // character 2, so "a中" gives 3.
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            String gbkString = new String(bytes, StandardCharsets.UTF_8);
            bytes = gbkString.getBytes("gbk");
            return bytes.length;
        } catch (UnsupportedEncodingException e) {
        }

        // Reached only when the gbk charset is unavailable; the char count is returned instead.
        return content.length();
    }

    public static boolean containsChinese(String s) {
        // Matches any single character from U+4E00 to U+9FA5, so one such ideograph anywhere in s
        // returns true.
        String pattern = "[\u4e00-\u9fa5]";
        return matches(s, pattern);
    }

    public static int parseIntSafe(String value) {
        try {
            // null, blank, decimal or out-of-int-range text throws NumberFormatException and
            // yields 0, as does valid "0".
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
