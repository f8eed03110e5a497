package roomapi;

import retrofit2.Retrofit;

public final class RoomManageServiceModule {
   /**
    * Binding entry point: the service built on the app's Retrofit.
    */
   public static RoomManageService provide(Retrofit retrofit) {
      return lq.d_2.d(retrofit.create(RoomManageService.class));
   }
}
