/*
 * Builds the Retrofit proxy for MineService from a Retrofit instance the caller supplies. The
 * shared instance keeps no state, and a null argument or a null created proxy makes the Kotlin
 * checks throw.
 */
package app.mine;

import com.fensalin.singlite.function.mine.repo.MineService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class MineServiceCreator {
   public static final MineServiceCreator instance = new MineServiceCreator();

   private MineServiceCreator() {
   }

   public final MineService createMineService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(MineService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MineService::class.java)");
      return (MineService)service;
   }
}
