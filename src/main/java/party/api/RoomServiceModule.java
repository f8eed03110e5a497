package party.api;

import retrofit2.Retrofit;

// Supplies the room service to the dependency graph.
public final class RoomServiceModule implements yq.Provider {
   /**
    * Delegates to the provider, so both creation paths build the service the same way.
    */
   public static RoomService provideRoomService(Retrofit retrofit) {
      return lq.d_2.d(RoomServiceProvider.INSTANCE.createRoomService(retrofit));
   }
}
