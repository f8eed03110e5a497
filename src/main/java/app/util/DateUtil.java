/*
 * Formats and compares timestamps for display, using formatters that initFormats builds from
 * language flags and keeps in static fields that the format methods share. The static block runs
 * initFormats before any method is used, so the fields are set first. The relative-time methods
 * check today, then yesterday, then the same year, and pick a formatter for the first match. Other
 * helpers compute an age from a birth-date string, add week or 30-day steps to a date, and split
 * or pad second counts into hour, minute and second strings.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.fensalin.joyparty.R;

import app.ext.CommonExtensionsKt;
import app.language.LanguageFlags;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat hourKeyFormat;
    private static SimpleDateFormat dateTimeSecFormat;
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat dateTimeFormat;
    private static SimpleDateFormat monthDayFormat;
    private static SimpleDateFormat monthDayTimeFormat;
    private static SimpleDateFormat shortDateFormat;
    private static SimpleDateFormat shortDateTimeFormat;
    private static SimpleDateFormat dotMonthDayFormat;
    private static SimpleDateFormat sameYearDateFormat;
    private static SimpleDateFormat timeSecFormat;
    private static SimpleDateFormat fileNameFormat;
    private static SimpleDateFormat isoDateTimeFormat;

    static {
        initFormats();
        isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    public static boolean isSameDay(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        // Compares year, month and day separately in the default time zone, so any two instants on
        // the same calendar day match, even when they are hours apart.
        return instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isYesterday(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the first day of a month this compares
        // against the last day of the previous month.
        instance2.add(Calendar.DAY_OF_MONTH, -1);
        return instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Vietnamese gets day-first patterns such as "dd-MM-yyyy"; every other language gets
     * year-first ones such as "yyyy-MM-dd". When LanguageFlags.isIndonesian() is true, dashes then
     * become slashes, for example "yyyy-MM-dd" becomes "yyyy/MM/dd". The method is public, so the
     * formatters can be rebuilt once the flags change.
     */
    public static void initFormats() {
        String str = "dd-MM";
        String str10 = "HH:mm:ss dd-MM-yyyy";
        String str2 = "dd-MM-yyyy";
        String str3 = "HH:mm dd-MM-yyyy";
        String str4 = "HH:mm dd-MM";
        String str5 = "dd-MM-yy";
        String str6 = "HH:mm dd-MM-yy";
        String str7 = "HH.mm.ss-dd-MM-yyyy";
        String str8 = "dd.MM";
        if (!LanguageFlags.isVietnamese()) {
            str10 = "yyyy-MM-dd HH:mm:ss";
            str3 = "yyyy-MM-dd HH:mm";
            str4 = "MM-dd HH:mm";
            str5 = "yy-MM-dd";
            str6 = "yy-MM-dd HH:mm";
            str7 = "yyyy-MM-dd-HH.mm.ss";
            str8 = "MM.dd";
            str2 = "yyyy-MM-dd";
            str = "MM-dd";
        }
        // str11 is copied after the language choice, so it always starts as the same pattern as
        // the month-day one; the Indonesian branch converts both, so monthDayFormat and
        // sameYearDateFormat always end up with identical patterns.
        String str11 = str;
        String str9 = "HH:mm";
        if (LanguageFlags.isIndonesian()) {
            str9 = str9.replaceAll("-", "/");
            str10 = str10.replaceAll("-", "/");
            str2 = str2.replaceAll("-", "/");
            str3 = str3.replaceAll("-", "/");
            str = str.replaceAll("-", "/");
            str4 = str4.replaceAll("-", "/");
            str5 = str5.replaceAll("-", "/");
            str6 = str6.replaceAll("-", "/");
            str7 = str7.replaceAll("-", "/");
            str11 = str11.replaceAll("-", "/");
        }
        hourKeyFormat = new SimpleDateFormat("yyyyMMddHH", Locale.CHINA);
        timeFormat = new SimpleDateFormat(str9, Locale.CHINA);
        dateTimeSecFormat = new SimpleDateFormat(str10, Locale.CHINA);
        dateFormat = new SimpleDateFormat(str2, Locale.CHINA);
        dateTimeFormat = new SimpleDateFormat(str3, Locale.CHINA);
        monthDayFormat = new SimpleDateFormat(str, Locale.CHINA);
        monthDayTimeFormat = new SimpleDateFormat(str4, Locale.CHINA);
        shortDateFormat = new SimpleDateFormat(str5, Locale.CHINA);
        shortDateTimeFormat = new SimpleDateFormat(str6, Locale.CHINA);
        timeSecFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        fileNameFormat = new SimpleDateFormat(str7, Locale.CHINA);
        dotMonthDayFormat = new SimpleDateFormat(str8, Locale.CHINA);
        sameYearDateFormat = new SimpleDateFormat(str11, Locale.CHINA);
    }

    public static int getAge(String str, String str2) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        Calendar instance2 = Calendar.getInstance();
        if (str2 == null || "".equals(str2.trim())) {
            str2 = "yyyy-MM-dd";
        }
        // The all-zero date string short-circuits to 0 before parsing.
        if (str.equals("0000-00-00")) {
            return 0;
        }
        DateFormat simpleDateFormat = new SimpleDateFormat(str2);
        try {
            instance2.setTime(simpleDateFormat.parse(str));
            // Only months are compared, not days: if the year difference is 24 and the birth month
            // comes after the current month, the result is 23; in the birth month itself the full
            // 24 is returned.
            int i = instance.get(Calendar.YEAR) - instance2.get(Calendar.YEAR);
            if (instance.get(Calendar.MONTH) < instance2.get(Calendar.MONTH)) {
                return i - 1;
            }
            return i;
        } catch (ParseException unused) {
            // A string that doesn't match the pattern also yields 0, so 0 can't tell a newborn
            // from bad input.
            return 0;
        }
    }

    public static float toDays(long j) {
        // Divides milliseconds by 1000, 60, 60 and 24 in float, for example 43,200,000 ms gives
        // 0.5.
        return ((((float) j) * 1.0f) / 1000.0f) / 60.0f / 60.0f / 24.0f;
    }

    public static String formatRelativeTime(long j) {
        return formatRelativeTime(null, j);
    }

    public static String formatRelativeTime(Context context, long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        // Inlines the isSameDay test; the order matters, because a same-day time must be caught
        // before the same-year branch would also match it.
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH)) {
            return formatTodayTime(j);
        }
        if (isYesterday(j)) {
            return formatYesterday(j);
        }
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)) {
            return formatMonthDayTime(j);
        }
        return formatShortDate(j);
    }

    public static String formatTodayTime(long j) {
        return timeFormat.format(new Date(j));
    }

    /**
     * j is a count of seconds; z caps anything from one day up at a fixed string, and z2 forces
     * the hours field even below one hour.
     */
    public static String formatDuration(long j, boolean z, boolean z2) {
        String str;
        if (j < 0) {
            return "00:00";
        }
        String str2 = "23:59:59";
        if (j >= 86400 && z) {
            return str2;
        }
        // For 3725 seconds the hours part is 1, minutes 2 and seconds 5, each passed through pad2
        // and joined by colons; for 125 seconds with z2 false the hours field is left out
        // entirely, leaving only minutes and seconds.
        if (j >= 3600 || z2) {
            str = CommonExtensionsKt.pad2(j / 3600) + ":";
        } else {
            str = "";
        }
        long j2 = j % 3600;
        String str3 = str + CommonExtensionsKt.pad2(j2 / 60) + ":";
        long j3 = j2 % 60;
        return str3 + CommonExtensionsKt.pad2(j3 % 60);
    }

    public static String formatTimeAgo(long j) {
        // Elapsed seconds; a timestamp in the future gives a negative value, which falls into the
        // first branch and reads as just now.
        long currentTimeMillis = (System.currentTimeMillis() - j) / 1000;
        if (currentTimeMillis < 60) {
            return ResourceProvider.get().getString(R.string.just_now);
        }
        if (currentTimeMillis < 3600) {
            return StringHelper.formatLocale(ResourceProvider.get().getString(R.string.several_minutes_before), currentTimeMillis / 60);
        } else if (currentTimeMillis < 86400) {
            // Integer division floors, so 5400 seconds shows as 1 hour.
            return StringHelper.formatLocale(ResourceProvider.get().getString(R.string.several_hours_before), currentTimeMillis / 3600);
        } else {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(j);
            if (instance.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                return formatSameYearDate(j);
            }
            return formatDate(j);
        }
    }

    public static String getMaxDate() {
        return "9999-12-31";
    }

    public static String formatShortRelativeTime(long j) {
        return formatShortRelativeTime(null, j);
    }

    public static String formatShortRelativeTime(Context context, long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH)) {
            return formatTodayTime(j);
        }
        if (isYesterday(j)) {
            return formatYesterday(j);
        }
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)) {
            return formatMonthDayTime(j);
        }
        return formatShortDateTime(j);
    }

    public static String formatRelativeMonthDay(Context context, long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH)) {
            return formatTodayTime(j);
        }
        if (isYesterday(j)) {
            return formatYesterday(j);
        }
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)) {
            return formatMonthDay(j);
        }
        return formatShortDate(j);
    }

    public static String formatIsoDateTime(long j) {
        return isoDateTimeFormat.format(new Date(j));
    }

    public static String formatFileTime(long j) {
        return fileNameFormat.format(new Date(j));
    }

    public static String formatSameYearDate(long j) {
        return sameYearDateFormat.format(new Date(j));
    }

    public static long parseDateToMillis(String str) {
        try {
            return dateFormat.parse(str).getTime();
        } catch (ParseException unused) {
            return 0;
        }
    }

    /**
     * i counts 30-day steps of 2,592,000,000 ms each (30 × 86,400,000); a date that fails to parse
     * becomes 0, so the result then counts from the epoch.
     */
    public static String getDate30DaysLater(int i, String str) {
        long currentTimeMillis;
        if (TextUtils.isEmpty(str)) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = parseDateToMillis(str);
        }
        String formatDate = formatDate(currentTimeMillis + (((long) i) * 2592000000L));
        LogUtil.error("getNum7DaysLater", formatDate);
        return formatDate;
    }

    public static String getDate7DaysLater(int i, String str) {
        long currentTimeMillis;
        if (TextUtils.isEmpty(str)) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = parseDateToMillis(str);
        }
        // The cast to long happens before the multiplications, so large i values multiply in long
        // arithmetic and don't wrap at the int limit; i = 2 adds 1,209,600,000 ms.
        String formatDate = formatDate(currentTimeMillis + (((long) i) * 7 * 24 * 60 * 60 * 1000));
        LogUtil.error("getNum7DaysLater", formatDate);
        return formatDate;
    }

    public static String formatDefaultTime(Context context, long j) {
        return formatRelativeMonthDay(context, j);
    }

    public static String formatDateTimeSec(long j) {
        return dateTimeSecFormat.format(new Date(j));
    }

    /**
     * Splits a second count into hours, minutes and seconds, for example 3725 gives "01", "02",
     * "05"; hours of 100 or more keep all their digits, since only strings shorter than two
     * characters are padded.
     */
    public static String[] splitHms(long j) {
        String[] strArr = new String[3];
        long j2 = j / 3600;
        long j3 = j - (j2 * 3600);
        long j4 = j3 / 60;
        strArr[0] = String.valueOf(j2);
        strArr[1] = String.valueOf(j4);
        strArr[2] = String.valueOf(j3 - (60 * j4));
        for (int i = 0; i < 3; i++) {
            if (strArr[i].length() < 2) {
                strArr[i] = "0" + strArr[i];
            }
        }
        return strArr;
    }

    public static String formatDate(long j) {
        return dateFormat.format(new Date(j));
    }

    public static String formatMonthDay(long j) {
        return monthDayFormat.format(new Date(j));
    }

    public static String formatMonthDayTime(long j) {
        return monthDayTimeFormat.format(new Date(j));
    }

    public static String formatShortDate(long j) {
        return shortDateFormat.format(new Date(j));
    }

    public static String formatShortDateTime(long j) {
        return shortDateTimeFormat.format(new Date(j));
    }

    public static String formatYesterday(long j) {
        String str;
        // Vietnamese puts the time before the yesterday label, other languages put it after; both
        // use timeFormat.
        if (LanguageFlags.isVietnamese()) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeFormat.format(new Date(j)));
            sb.append(" ");
            sb.append(ResourceProvider.get().getString(R.string.yesterday));
            str = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(ResourceProvider.get().getString(R.string.yesterday));
            sb2.append(" ");
            sb2.append(timeFormat.format(new Date(j)));
            str = sb2.toString();
        }
        return str;
    }
}
