/*
 * Builds ServiceClient objects for injection. get() pulls a Context and a ServiceConfig from the
 * providers on every call and hands them to newInstance, so each call yields a new client.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

import di.scoped.b_2;

public final class ClientFactory implements b_2<ServiceClient> {

    private final Provider<Context> contextProvider;
    private final Provider<ServiceConfig> configProvider;

    public ClientFactory(
            Provider<Context> contextProvider,
            Provider<ServiceConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ClientFactory create(
            Provider<Context> contextProvider,
            Provider<ServiceConfig> configProvider) {
        return new ClientFactory(contextProvider, configProvider);
    }

    /**
     * The config argument is cast to ServiceConfig, so passing any other type throws
     * ClassCastException.
     */
    public static ServiceClient newInstance(Context context, Object config) {
        return new ServiceClient(context, (ServiceConfig)config);
    }

    @Override
    public ServiceClient get() {
        return newInstance(
            contextProvider.get(), 
            configProvider.get());
    }
}
