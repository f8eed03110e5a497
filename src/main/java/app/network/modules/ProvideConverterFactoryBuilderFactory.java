package app.network.modules;

import retrofit2.Converter;

import lq.d_2;

import yq.a_2;

public final class ProvideConverterFactoryBuilderFactory implements yq.Provider {

  public static Converter.Factory provide() {
    // Returns the object from a_2.f(), passed through d_2.d.
    return d_2.d(NetworkProviders.instance.provideConverterFactoryBuilder());
  }
}
