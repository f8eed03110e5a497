package party.api;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

// Supplies the room service to the dependency graph.
public final class RoomServiceModule {
   /**
    * Delegates to the provider, so both creation paths build the service the same way.
    */
   public static RoomService provideRoomService(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RoomServiceProvider.INSTANCE.createRoomService(retrofit));
   }
}
