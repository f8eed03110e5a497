/*
 * Supplies RoomService two ways: createRoomService builds a new Retrofit proxy for
 * RoomServiceModule, and createRoomServiceFromContext fetches the graph's existing instance
 * through RoomServiceComponent.
 */
package party.api;

import android.content.Context;

import retrofit2.Retrofit;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.EntryPointAccessors;

public final class RoomServiceProvider {
   public static final RoomServiceProvider INSTANCE = new RoomServiceProvider();

   /**
    * Throws when retrofit is null, and again if Retrofit returns a null proxy, before casting.
    */
   public final RoomService createRoomService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(RoomService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RoomService::class.java)");
      return (RoomService)service;
   }

   public static final RoomService createRoomServiceFromContext() {
      Context applicationContext = App.getInstance().getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext().applicationContext");
      // Needs App.getInstance() to return the running application whose Hilt graph exposes
      // RoomServiceComponent.
      return EntryPointAccessors.fromApplication(applicationContext, RoomServiceComponent.class).getRoomService();
   }

   private RoomServiceProvider() {
   }
}
