package commonapi;

import retrofit2.Retrofit;

public final class CommonServiceModule {
   /**
    * Binding entry point: the service built on the app's Retrofit.
    */
   public static CommonService provide(Retrofit retrofit) {
      return lq.d_2.d(retrofit.create(CommonService.class));
   }
}
