package app.network.main;

import lq.d_2;

import retrofit2.Retrofit;

import yq.a_2;

public final class MainServiceProvider implements yq.Provider {
    public MainServiceProvider() {
    }

    public static MainService get(Retrofit retrofit) {
        // Each call asks Retrofit for a new proxy and returns d_2.d of it.
        return d_2.d(MainServiceFactory.INSTANCE.createService(retrofit));
    }
}
