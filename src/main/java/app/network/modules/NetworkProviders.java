/*
 * Supplies the parts of the Retrofit stack: a base URL built from a string resource and server
 * flags, the call adapter factory, a Gson converter, a HaloConverterFactory built on the app's
 * ContentResolver, and the Retrofit instance that joins them with an OkHttpClient. The
 * Provide*Factory classes call these through the single instance and reject null results.
 */
package app.network.modules;

import android.app.Application;
import android.content.ContentResolver;

import app.build.UrlConfig;

import app.util.ResourceProvider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.fensalin.joyparty.R;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import tp.CallAdapterFactoryProvider;
import tp.HaloConverterFactory;

public final class NetworkProviders {

  /**
   * Retrofit base URL. This is the HostName of the server.
   *
   * @return The base root URL.
   */
  public final String provideBaseUrl() {
    // Starts from the https form of the act. host on the real_domain string resource.
    String baseUrl = "https://act." + ResourceProvider.getInstance().getString(R.string.real_domain);
    // Either server flag swaps the scheme to plain http on the same host; otherwise https is kept.
    if (UrlConfig.isTestServer || UrlConfig.isYServer) {
      baseUrl = "http://act." + ResourceProvider.getInstance().getString(R.string.real_domain);
    }
    return baseUrl;
  }

  /**
   * @return The call adapter factory.
   */
  public final CallAdapter.Factory provideCallAdapterFactoryBuilder() {
    return CallAdapterFactoryProvider.instance.create();
  }

  /**
   * @return A Retrofit's ConverterFactory.
   */
  public final Converter.Factory provideConverterFactoryBuilder() {
    GsonConverterFactory converterFactory = GsonConverterFactory.create();
    Intrinsics.checkNotNullExpressionValue(converterFactory, "create()");
    return converterFactory;
  }

  /**
   * @param application The global Application object.
   * @return The HaloConverterFactory.
   */
  public final HaloConverterFactory provideHaloConverterFactory(final Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    ContentResolver contentResolver = application.getContentResolver();
    Intrinsics.checkNotNullExpressionValue(contentResolver, "application.contentResolver");
    // The Application's ContentResolver is handed to the HaloConverterFactory constructor.
    return new HaloConverterFactory(contentResolver);
  }

  /**
   * @param okHttpClient The OkHttpClient object.
   * @param haloConverterFactory HaloConverterFactory
   * @param converterFactory The Retrofit's converterFactory.
   * @param callAdapterFactory The call adapter factory.
   * @param baseUrl see {@link NetworkProviders#provideBaseUrl}.
   * @return The Retrofit object.
   */
  public final Retrofit provideRetrofit(final OkHttpClient okHttpClient,
      final HaloConverterFactory haloConverterFactory, final Converter.Factory converterFactory,
      final CallAdapter.Factory callAdapterFactory, final String baseUrl) {
    // Each check throws a NullPointerException naming the parameter, so a missing dependency fails
    // before the builder runs.
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(haloConverterFactory, "haloConverterFactory");
    Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
    Intrinsics.checkNotNullParameter(callAdapterFactory, "callAdapterFactory");
    Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
    // Retrofit asks converter factories in the order added, so HaloConverterFactory gets the first
    // chance at each type and Gson handles only what it declines; an invalid base URL makes the
    // builder throw.
    final Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(haloConverterFactory)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl(baseUrl)
            .build();

    Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .c\u2026Url)\n            .build()");
    return retrofit;
  }

  /**
   * The only instance, since the constructor is private; the Provide*Factory classes reach these
   * methods through it.
   */
  public static final NetworkProviders instance = new NetworkProviders();

  private NetworkProviders() {}

}
