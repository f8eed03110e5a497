package medal.api;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

// Supplies the medal service to the dependency graph.
public final class MedalServiceModule {
   /**
    * Delegates to the provider, so every caller builds the service the same way.
    */
   public static MedalService provideMedalService(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(MedalServiceProvider.INSTANCE.createMedalService(retrofit));
   }
}
