package app.square;

import lq.DatabaseHelper;

import retrofit2.Retrofit;

import yq.BindingFactory;

public final class SquareServiceProvider implements BindingFactory {
   /**
    * Binding entry point; the service is passed through DatabaseHelper.checkNotNull.
    */
   public static SquareService provide(Retrofit retrofit) {
      return DatabaseHelper.checkNotNull(SquareServiceCreator.instance.createSquareService(retrofit));
   }
}
