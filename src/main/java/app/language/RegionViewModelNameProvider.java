package app.language;

import dagger.internal.Preconditions;

public final class RegionViewModelNameProvider {
   /**
    * Binding entry point; the name is passed through Preconditions.checkNotNullFromProvides.
    */
   public static String provide() {
      return Preconditions.checkNotNullFromProvides(RegionViewModelName.getViewModelClassName());
   }
}
