package app.config;

import com.fensalin.singlite.App;

/**
 * Settings of the signed-in session that sharing reads: the current user's id as text.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's id as text; "0" when no one is signed in. */
    public String getUserId() {
        return String.valueOf(App.getInstance().getUserId());
    }
}
