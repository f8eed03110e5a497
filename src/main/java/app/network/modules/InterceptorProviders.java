package app.network.modules;

import okhttp3.Interceptor;

import network.CommonParamsInterceptor;
import network.NetworkEnvironment;
import network.NetworkLogInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class InterceptorProviders {

  /**
   * Intercept HTTP Request building process for add common params.
   *
   * @param interceptor The CommonParamsInterceptor.
   * @return The common parameters Interceptor.
   */
  public final Interceptor provideInterceptor(final CommonParamsInterceptor interceptor) {
    // The same object passed in is returned, only typed as Interceptor; no new instance is made.
    Intrinsics.checkNotNullParameter(interceptor, "interceptor");
    return interceptor;
  }

  /**
   * @return The network logging Interceptor.
   */
  public final Interceptor provideLoggingInterceptor() {
    // Every call builds a new NetworkLogInterceptor, so callers get no shared instance.
    return new NetworkLogInterceptor();
  }

  /**
   * @return The NetworkEnvironment Interceptor.
   */
  public final Interceptor provideHeaderInterceptor() {
    // Likewise a new NetworkEnvironment on each call.
    return new NetworkEnvironment();
  }

  public static final InterceptorProviders instance = new InterceptorProviders();

  private InterceptorProviders() {}

}
