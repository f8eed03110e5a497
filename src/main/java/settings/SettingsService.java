package settings;

/**
 * The settings endpoints of the app's server, built on the app's Retrofit (SettingsServiceModule).
 */
public interface SettingsService {
}
