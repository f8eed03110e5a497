package app.network.modules;

import lq.d_2;

import okhttp3.Interceptor;

import yq.a_2;

public final class ProvideHeaderInterceptorFactory implements yq.Provider {

  public static Interceptor provide() {
    // Each call yields a fresh NetworkEnvironment, passed through d_2.d.
    return d_2.d(InterceptorProviders.instance.provideHeaderInterceptor());
  }
}
