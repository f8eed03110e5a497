/*
 * Static entry that assembles Retrofit through NetworkProviders from a client, the Halo converter,
 * a second converter, a call adapter factory and a base URL; each argument is null-checked there
 * and the built instance is checked again here.
 */
package app.network.modules;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import tp.HaloConverterFactory;

public final class ProvideRetrofitFactory {

  public static Retrofit provide(OkHttpClient okHttpClient,
      HaloConverterFactory haloConverterFactory, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(NetworkProviders.instance.provideRetrofit(okHttpClient, haloConverterFactory,
        converterFactory, callAdapterFactory, baseUrl));
  }
}
