package app.language;

import lq.DatabaseHelper;

import retrofit2.Retrofit;

import yq.BindingFactory;

public final class RegionServiceProvider implements BindingFactory {
   /**
    * Binding entry point; the result is passed through DatabaseHelper.checkNotNull.
    */
   public static RegionService provide(Retrofit retrofit) {
      return DatabaseHelper.checkNotNull(RegionServiceCreator.instance.createRegionService(retrofit));
   }
}
