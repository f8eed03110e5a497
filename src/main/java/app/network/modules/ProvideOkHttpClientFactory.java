package app.network.modules;

import lq.d_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import yq.a_2;

public final class ProvideOkHttpClientFactory implements yq.Provider {

  public static OkHttpClient provide(long defaultTimeout, Interceptor commonParamsInterceptor,
      Interceptor overrideHostInterceptor, Interceptor loggingInterceptor) {
    // Builds a new OkHttpClient on every call; the arguments reach provideOkHttpClient unchanged.
    return d_2.d(CommonParamsProviders.instance
        .provideOkHttpClient(defaultTimeout, commonParamsInterceptor, overrideHostInterceptor,
            loggingInterceptor));
  }
}
