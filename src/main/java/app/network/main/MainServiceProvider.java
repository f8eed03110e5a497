package app.network.main;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MainServiceProvider {
    public MainServiceProvider() {
    }

    public static MainService get(Retrofit retrofit) {
        // Each call asks Retrofit for a new proxy and returns Preconditions.checkNotNullFromProvides of it.
        return Preconditions.checkNotNullFromProvides(MainServiceFactory.INSTANCE.createService(retrofit));
    }
}
