package app.square;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SquareServiceProvider {
   /**
    * Binding entry point; the service is passed through Preconditions.checkNotNullFromProvides.
    */
   public static SquareService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(SquareServiceCreator.instance.createSquareService(retrofit));
   }
}
