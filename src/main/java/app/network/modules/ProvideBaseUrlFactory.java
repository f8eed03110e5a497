/*
 * Static entry that returns the base URL from NetworkProviders, throwing if it is null.
 */
package app.network.modules;

import dagger.internal.Preconditions;

public final class ProvideBaseUrlFactory {

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NetworkProviders.instance.provideBaseUrl());
  }
}
