/*
 * Returns the badge view model's fully qualified class name as a constant string.
 */
package medal.api;

public final class BadgeViewModelClassName {
   public static String getBadgeViewModelName() {
      return "com.fensalin.singlite.function.user.medal.BadgeViewModel";
   }
}
