package app.network.modules;

import retrofit2.CallAdapter;

import lq.d_2;

import yq.a_2;

public final class ProvideCallAdapterFactoryBuilderFactory implements yq.Provider {

  public static CallAdapter.Factory provide() {
    // Delegates to the shared CallAdapterFactoryProvider instance, passed through d_2.d.
    return d_2.d(NetworkProviders.instance.provideCallAdapterFactoryBuilder());
  }
}
