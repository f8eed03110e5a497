package party.api;

import retrofit2.Retrofit;

// Supplies the party API service to the dependency graph.
public final class PartyApiModule implements yq.Provider {
   /**
    * Delegates to the provider, so both creation paths build the service the same way.
    */
   public static PartyApiService providePartyApi(Retrofit retrofit) {
      return lq.d_2.d(PartyApiServiceProvider.INSTANCE.createPartyApi(retrofit));
   }
}
