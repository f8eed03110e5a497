/*
 * Static entry exposing a CommonParamsInterceptor as a plain okhttp Interceptor; a null argument
 * is rejected by the parameter check in InterceptorProviders before the provides check runs.
 */
package app.network.modules;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import network.CommonParamsInterceptor;

public final class ProvideInterceptorFactory {

  public static Interceptor provide(CommonParamsInterceptor interceptor) {
    // Returns the given interceptor itself, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InterceptorProviders.instance.provideInterceptor(interceptor));
  }
}
