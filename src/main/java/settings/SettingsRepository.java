package settings;

/**
 * The settings data on the server, reached through SettingsService.
 */
public final class SettingsRepository {
    private final SettingsService service;

    public SettingsRepository(SettingsService service) {
        this.service = service;
    }
}
