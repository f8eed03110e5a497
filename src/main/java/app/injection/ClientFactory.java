package app.injection;

import android.content.Context;

import yq.a_2;

import di.scoped.b_2;

/**
 * get() creates a new ServiceClient on every call, taking a fresh value from both providers.
 */
public final class ClientFactory implements b_2<ServiceClient> {

    private final a_2<Context> contextProvider;
    private final a_2<ServiceConfig> configProvider;

    public ClientFactory(
            a_2<Context> contextProvider,
            a_2<ServiceConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ClientFactory create(
            a_2<Context> contextProvider,
            a_2<ServiceConfig> configProvider) {
        return new ClientFactory(contextProvider, configProvider);
    }

    /**
     * config is typed Object and cast here, so anything other than a ServiceConfig fails with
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
