/*
 * Builds the Retrofit proxy for SquareService from a Retrofit instance the caller supplies. The
 * shared instance keeps no state, and a null argument or a null proxy makes the Kotlin checks
 * throw.
 */
package app.square;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class SquareServiceCreator {
   public static final SquareServiceCreator instance = new SquareServiceCreator();

   private SquareServiceCreator() {
   }

   public final SquareService createSquareService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(SquareService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(SquareService::class.java)");
      return (SquareService)service;
   }
}
