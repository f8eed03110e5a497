package roomapi;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class RoomManageServiceModule {
   /**
    * Binding entry point: the service built on the app's Retrofit.
    */
   public static RoomManageService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(retrofit.create(RoomManageService.class));
   }
}
