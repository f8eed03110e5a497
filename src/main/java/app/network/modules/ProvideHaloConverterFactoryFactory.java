package app.network.modules;

import android.app.Application;

import lq.d_2;

import tp.HaloConverterFactory;

import yq.a_2;

public final class ProvideHaloConverterFactoryFactory implements yq.Provider {

  public static HaloConverterFactory provide(Application application) {
    // Each call builds a new HaloConverterFactory from the application's ContentResolver.
    return d_2.d(NetworkProviders.instance.provideHaloConverterFactory(application));
  }
}
