package medal.api;

import retrofit2.Retrofit;

// Supplies the medal service to the dependency graph.
public final class MedalServiceModule implements yq.BindingFactory {
   /**
    * Delegates to the provider, so every caller builds the service the same way.
    */
   public static MedalService provideMedalService(Retrofit retrofit) {
      return lq.d_2.d(MedalServiceProvider.INSTANCE.createMedalService(retrofit));
   }
}
