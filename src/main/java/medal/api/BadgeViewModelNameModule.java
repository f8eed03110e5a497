package medal.api;

import dagger.internal.Preconditions;

// Supplies the badge view model's class name to the dependency graph.
public final class BadgeViewModelNameModule {
   /**
    * It is only a String, so nothing here checks that the class exists.
    */
   public static String provideBadgeViewModelName() {
      return Preconditions.checkNotNullFromProvides(BadgeViewModelClassName.getBadgeViewModelName());
   }
}
