/*
 * Returns the fully qualified region view model class name as a constant string.
 */
package app.language;

public final class RegionViewModelName {
   public static String getViewModelClassName() {
      return "com.fensalin.singlite.function.region.RegionViewModel";
   }
}
