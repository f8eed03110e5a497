package app.network.modules;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import lq.d_2;

import okhttp3.OkHttpClient;

import tp.HaloConverterFactory;

import yq.a_2;

public final class ProvideRetrofitFactory implements yq.Provider {

  public static Retrofit provide(OkHttpClient okHttpClient,
      HaloConverterFactory haloConverterFactory, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory, String baseUrl) {
    // A new Retrofit is built on every call; callers needing one shared instance must keep the
    // result.
    return d_2.d(NetworkProviders.instance.provideRetrofit(okHttpClient, haloConverterFactory,
        converterFactory, callAdapterFactory, baseUrl));
  }
}
