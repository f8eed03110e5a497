/*
 * Static helpers for performance monitoring: argument checks, a cached manifest flag lookup, int
 * clamping, and URL sanitizing and shortening built on OkHttp's HttpUrl.
 */
package app.perf;

import android.content.Context;
import android.content.pm.PackageManager;

import okhttp3.HttpUrl;

public class PerfUtils {

  /**
   * Null until a lookup succeeds; after that the cached value is returned without querying the
   * PackageManager.
   */
  private static Boolean logcatEnabled;

  public static void checkArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  public static boolean isLogcatEnabled(Context context) {
    if (logcatEnabled != null) {
      return logcatEnabled;
    }

    try {
      // When the manifest has no meta-data, metaData is null, and the NullPointerException catch
      // turns that into false.
      logcatEnabled =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
              .metaData
              .getBoolean("firebase_performance_logcat_enabled", /* defaultValue= */ false);
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      // Passes the failure text to ja.a_2.e().a before returning false.
      ja.a_2.e().a("No perf logcat meta data found " + e.getMessage());
      // Not cached, so the lookup is tried again on the next call.
      return false;
    }

    return logcatEnabled;
  }

  /**
   * Example: 3000000000L returns Integer.MAX_VALUE, -3000000000L returns Integer.MIN_VALUE, and
   * 42L returns 42.
   */
  public static int toIntClamped(long longValue) {
    if (longValue > Integer.MAX_VALUE) {
      return Integer.MAX_VALUE;
    }
    if (longValue < Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    }
    return (int) longValue;
  }

  /**
   * Removes the user name, password, query and fragment and keeps the scheme, host, port and path.
   * Text that HttpUrl cannot parse is returned unchanged.
   */
  public static String sanitizeUrl(String url) {
    HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl != null) {
      return httpUrl.newBuilder().username("").password("").query(null).fragment(null).toString();
    }
    return url;
  }

  /**
   * Example with limit 20: for a 23-character URL whose character at index 20 is not '/' and whose
   * last '/' before index 20 sits at 17, the first 17 characters are returned. Text that HttpUrl
   * cannot parse is cut at the limit.
   */
  public static String truncateUrl(String url, int lengthLimit) {
    if (url.length() <= lengthLimit) {
      return url;
    }

    // A '/' right at the limit means the first lengthLimit characters already end on a path
    // boundary.
    if (url.charAt(lengthLimit) == '/') {
      return url.substring(0, lengthLimit);
    }

    HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl == null) {
      return url.substring(0, lengthLimit);
    }

    // Prefer cutting at the last '/' before the limit, if there is one.
    if (httpUrl.encodedPath().lastIndexOf('/') >= 0) {
      int safeIndex = url.lastIndexOf('/', lengthLimit - 1);
      if (safeIndex < 0) {
        return url.substring(0, lengthLimit);
      }
      return url.substring(0, safeIndex);
    }

    return url.substring(0, lengthLimit);
  }
}
