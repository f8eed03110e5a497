/*
 * Static entry that builds a HaloConverterFactory from the given Application through
 * NetworkProviders; a null application fails in the parameter check there.
 */
package app.network.modules;

import android.app.Application;

import dagger.internal.Preconditions;

import tp.HaloConverterFactory;

public final class ProvideHaloConverterFactoryFactory {

  public static HaloConverterFactory provide(Application application) {
    return Preconditions.checkNotNullFromProvides(NetworkProviders.instance.provideHaloConverterFactory(application));
  }
}
