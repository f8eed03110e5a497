package party.api;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

// Supplies the party API service to the dependency graph.
public final class PartyApiModule {
   /**
    * Delegates to the provider, so both creation paths build the service the same way.
    */
   public static PartyApiService providePartyApi(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(PartyApiServiceProvider.INSTANCE.createPartyApi(retrofit));
   }
}
