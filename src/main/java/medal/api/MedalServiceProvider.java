/*
 * Builds the MedalService proxy from a supplied Retrofit instance through one shared provider
 * object.
 */
package medal.api;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class MedalServiceProvider {
   public static final MedalServiceProvider INSTANCE = new MedalServiceProvider();

   public final MedalService createMedalService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      // Retrofit generates an implementation whose calls follow MedalService's annotations; a null
      // result throws before the cast.
      Object service = retrofit.create(MedalService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MedalService::class.java)");
      return (MedalService)service;
   }

   private MedalServiceProvider() {
   }
}
