/*
 * Static entry that builds the OkHttpClient through CommonParamsProviders, adding the
 * common-params and then the host interceptor as application interceptors and logging as a network
 * interceptor, with retry on connection failure turned off.
 */
package app.network.modules;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory {

  /**
   * defaultTimeout is in seconds and applies to read, connect and write alike; the 10 from
   * provideDefaultTimeout gives 10-second limits.
   */
  public static OkHttpClient provide(long defaultTimeout, Interceptor commonParamsInterceptor,
      Interceptor overrideHostInterceptor, Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(CommonParamsProviders.instance
        .provideOkHttpClient(defaultTimeout, commonParamsInterceptor, overrideHostInterceptor,
            loggingInterceptor));
  }
}
