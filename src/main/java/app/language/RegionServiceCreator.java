/*
 * Builds the Retrofit proxy for RegionService from a Retrofit instance the caller supplies. The
 * shared instance keeps no state, and a null argument or a null proxy makes the Kotlin checks
 * throw.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RegionServiceCreator {
   public static final RegionServiceCreator instance = new RegionServiceCreator();

   private RegionServiceCreator() {
   }

   public final RegionService createRegionService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(RegionService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RegionService::class.java)");
      return (RegionService)service;
   }
}
