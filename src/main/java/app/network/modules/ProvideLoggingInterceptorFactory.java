package app.network.modules;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ProvideLoggingInterceptorFactory {

  public static Interceptor provide() {
    // Each call yields a fresh NetworkLogInterceptor, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InterceptorProviders.instance.provideLoggingInterceptor());
  }
}
