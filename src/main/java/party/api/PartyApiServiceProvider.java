/*
 * Supplies PartyApiService two ways: createPartyApi builds a fresh Retrofit proxy for
 * PartyApiModule, while createPartyApiFromContext fetches the instance already held by the
 * application's Hilt graph through PartyApiComponent.
 */
package party.api;

import android.content.Context;

import retrofit2.Retrofit;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.EntryPointAccessors;

public final class PartyApiServiceProvider {
   public static final PartyApiServiceProvider INSTANCE = new PartyApiServiceProvider();

   public final PartyApiService createPartyApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(PartyApiService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PartyApiService::class.java)");
      return (PartyApiService)service;
   }

   public static final PartyApiService createPartyApiFromContext() {
      Context applicationContext = App.getInstance().getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext().applicationContext");
      // Requires App.getInstance() to return the running application whose graph exposes
      // PartyApiComponent, so callers outside injection get the graph's service rather than a new
      // proxy.
      return EntryPointAccessors.fromApplication(applicationContext, PartyApiComponent.class).getPartyApi();
   }

   private PartyApiServiceProvider() {
   }
}
