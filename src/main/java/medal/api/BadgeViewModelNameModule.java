package medal.api;

// Supplies the badge view model's class name to the dependency graph.
public final class BadgeViewModelNameModule implements yq.Provider {
   /**
    * It is only a String, so nothing here checks that the class exists.
    */
   public static String provideBadgeViewModelName() {
      return lq.d_2.d(BadgeViewModelClassName.getBadgeViewModelName());
   }
}
