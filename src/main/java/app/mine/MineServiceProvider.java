package app.mine;

import com.fensalin.singlite.function.mine.repo.MineService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MineServiceProvider {
   /**
    * Binding entry point; the new service is passed through Preconditions.checkNotNullFromProvides before it
    * is returned.
    */
   public static MineService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(MineServiceCreator.instance.createMineService(retrofit));
   }
}
