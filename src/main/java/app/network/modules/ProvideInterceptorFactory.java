package app.network.modules;

import lq.d_2;

import okhttp3.Interceptor;

import network.CommonParamsInterceptor;

import yq.a_2;

public final class ProvideInterceptorFactory implements yq.Provider {

  public static Interceptor provide(CommonParamsInterceptor interceptor) {
    // Returns the given interceptor itself, passed through d_2.d.
    return d_2.d(InterceptorProviders.instance.provideInterceptor(interceptor));
  }
}
