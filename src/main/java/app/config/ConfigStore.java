package app.config;

/**
 * A source of configuration that ConfigFactory hands (twice, first and second) to a ServiceConfig.
 */
public final class ConfigStore {
}
