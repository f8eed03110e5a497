package app.language;

import lq.DatabaseHelper;

import yq.BindingFactory;

public final class RegionViewModelNameProvider implements BindingFactory {
   /**
    * Binding entry point; the name is passed through DatabaseHelper.checkNotNull.
    */
   public static String provide() {
      return DatabaseHelper.checkNotNull(RegionViewModelName.getViewModelClassName());
   }
}
