/*
 * Returns the fully qualified WorkListViewModel class name as a constant string.
 */
package app.work;

public final class WorkListViewModelNames {
   public static String viewModelClassName() {
      return "com.fensalin.singlite.function.mine.tab.work.WorkListViewModel";
   }
}
