/*
 * Builds ServiceConfig objects for injection. get() asks all three providers on every call and
 * passes the results to newInstance, which constructs a new config each time with no caching.
 */
package app.injection;

import android.content.Context;

import app.config.ConfigStore;

import javax.inject.Provider;

import di.scoped.b_2;

public final class ConfigFactory implements b_2<ServiceConfig> {

    private final Provider<Context> contextProvider;
    private final Provider<ConfigStore> firstProvider;
    /**
     * Both store providers share one type, so only their position tells them apart: firstProvider
     * always feeds the second constructor argument and secondProvider the third.
     */
    private final Provider<ConfigStore> secondProvider;

    public ConfigFactory(
            Provider<Context> contextProvider,
            Provider<ConfigStore> firstProvider,
            Provider<ConfigStore> secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ConfigFactory create(
            Provider<Context> contextProvider,
            Provider<ConfigStore> firstProvider,
            Provider<ConfigStore> secondProvider) {
        return new ConfigFactory(contextProvider, firstProvider, secondProvider);
    }

    public static ServiceConfig newInstance(
            Context context, 
            ConfigStore firstConfig, 
            ConfigStore secondConfig) {
        return new ServiceConfig(context, firstConfig, secondConfig);
    }

    @Override
    public ServiceConfig get() {
        // Providers are queried in field order: context, then the first store, then the second.
        return newInstance(
            contextProvider.get(), 
            firstProvider.get(), 
            secondProvider.get());
    }
}
