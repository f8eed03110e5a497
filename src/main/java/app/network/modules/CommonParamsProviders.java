package app.network.modules;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class CommonParamsProviders {

  /**
   * Create the OkHttpClient.
   *
   * @param defaultTimeout Timeout in seconds.
   * @param commonParamsInterceptor see {@link InterceptorProviders#provideInterceptor}.
   * @param overrideHostInterceptor The interceptor that overrides the host.
   * @param loggingInterceptor see {@link InterceptorProviders#provideLoggingInterceptor}
   * @return An OkHttpClient.
   */
  public final OkHttpClient provideOkHttpClient(final long defaultTimeout,
      final Interceptor commonParamsInterceptor,
      final Interceptor overrideHostInterceptor,
      final Interceptor loggingInterceptor) {
    Intrinsics.checkNotNullParameter(commonParamsInterceptor, "commonParamsInterceptor");
    Intrinsics.checkNotNullParameter(overrideHostInterceptor, "overrideHostInterceptor");
    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
    // defaultTimeout is given in seconds to three builder calls, so 10 means 10 seconds for each.
    // commonParamsInterceptor is handed to a before overrideHostInterceptor, while
    // loggingInterceptor goes through b instead.
    return new OkHttpClient.Builder().readTimeout(defaultTimeout, TimeUnit.SECONDS)
        .connectTimeout(defaultTimeout, TimeUnit.SECONDS).writeTimeout(defaultTimeout, TimeUnit.SECONDS)
        .addInterceptor(commonParamsInterceptor).addInterceptor(overrideHostInterceptor).retryOnConnectionFailure(false).addNetworkInterceptor(loggingInterceptor)
        .build();
  }

  /**
   * Default timeout of the client.
   *
   * @return The timeout in seconds.
   */
  public final long provideDefaultTimeout() {
    // Seconds, used unchanged by provideOkHttpClient.
    return 10L;
  }

  public static final CommonParamsProviders instance = new CommonParamsProviders();

  private CommonParamsProviders() {}
}
