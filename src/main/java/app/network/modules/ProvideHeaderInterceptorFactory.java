package app.network.modules;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ProvideHeaderInterceptorFactory {

  public static Interceptor provide() {
    // Each call yields a fresh NetworkEnvironment, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InterceptorProviders.instance.provideHeaderInterceptor());
  }
}
