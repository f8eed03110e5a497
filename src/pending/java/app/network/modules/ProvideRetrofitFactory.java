package app.network.modules;

import av.CallAdapter;
import av.Converter;
import av.Retrofit;

import lq.d_2;

import ms.OkHttpClient;

import tp.HaloConverterFactory;

import yq.a_2;

public final class ProvideRetrofitFactory implements a_2 {

  public static Retrofit provide(OkHttpClient okHttpClient,
      HaloConverterFactory haloConverterFactory, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory, String baseUrl) {
    // A new Retrofit is built on every call; callers needing one shared instance must keep the
    // result.
    return d_2.d(NetworkProviders.instance.provideRetrofit(okHttpClient, haloConverterFactory,
        converterFactory, callAdapterFactory, baseUrl));
  }
}
