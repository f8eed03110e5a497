package app.work;

import lq.d_2;

import yq.a_2;

public final class WorkListViewModelKeyProvider implements yq.Provider {
   /**
    * The key is d_2.d applied to the view model class name string.
    */
   public static String viewModelKey() {
      return d_2.d(WorkListViewModelNames.viewModelClassName());
   }
}
