package commonapi;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class CommonServiceModule {
   /**
    * Binding entry point: the service built on the app's Retrofit.
    */
   public static CommonService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(retrofit.create(CommonService.class));
   }
}
