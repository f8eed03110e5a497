package app.network.modules;

import lq.d_2;

import yq.a_2;

public final class ProvideBaseUrlFactory implements yq.Provider {

  public static String provide() {
    // The URL is rebuilt on each call, so the server flags are read at that moment.
    return d_2.d(NetworkProviders.instance.provideBaseUrl());
  }
}
