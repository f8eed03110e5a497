package app.work;

import dagger.internal.Preconditions;

public final class WorkListViewModelKeyProvider {
   /**
    * The key is Preconditions.checkNotNullFromProvides applied to the view model class name string.
    */
   public static String viewModelKey() {
      return Preconditions.checkNotNullFromProvides(WorkListViewModelNames.viewModelClassName());
   }
}
