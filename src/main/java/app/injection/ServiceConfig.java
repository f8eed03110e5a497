package app.injection;

import android.content.Context;

import app.config.ConfigStore;

/**
 * The configuration a ServiceClient is built with: the context and its two config stores, first
 * before second (ConfigFactory keeps that order).
 */
public final class ServiceConfig {
    private final Context context;
    private final ConfigStore firstConfig;
    private final ConfigStore secondConfig;

    public ServiceConfig(Context context, ConfigStore firstConfig, ConfigStore secondConfig) {
        this.context = context;
        this.firstConfig = firstConfig;
        this.secondConfig = secondConfig;
    }
}
