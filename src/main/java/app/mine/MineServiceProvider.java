package app.mine;

import com.fensalin.singlite.function.mine.repo.MineService;

import lq.DatabaseHelper;

import retrofit2.Retrofit;

import yq.BindingFactory;

public final class MineServiceProvider implements BindingFactory {
   /**
    * Binding entry point; the new service is passed through DatabaseHelper.checkNotNull before it
    * is returned.
    */
   public static MineService provide(Retrofit retrofit) {
      return DatabaseHelper.checkNotNull(MineServiceCreator.instance.createMineService(retrofit));
   }
}
