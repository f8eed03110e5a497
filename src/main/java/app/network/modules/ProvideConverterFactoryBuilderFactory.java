/*
 * Static entry returning a new Gson converter factory from NetworkProviders;
 * Preconditions.checkNotNullFromProvides throws if the result is null.
 */
package app.network.modules;

import retrofit2.Converter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConverterFactoryBuilderFactory {

  public static Converter.Factory provide() {
    // Returns the object from Provider.f(), passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkProviders.instance.provideConverterFactoryBuilder());
  }
}
