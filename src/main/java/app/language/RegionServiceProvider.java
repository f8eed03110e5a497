package app.language;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RegionServiceProvider {
   /**
    * Binding entry point; the result is passed through Preconditions.checkNotNullFromProvides.
    */
   public static RegionService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RegionServiceCreator.instance.createRegionService(retrofit));
   }
}
