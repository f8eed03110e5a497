package app.network.modules;

import retrofit2.CallAdapter;

import dagger.internal.Preconditions;

public final class ProvideCallAdapterFactoryBuilderFactory {

  public static CallAdapter.Factory provide() {
    // Delegates to the shared CallAdapterFactoryProvider instance, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkProviders.instance.provideCallAdapterFactoryBuilder());
  }
}
