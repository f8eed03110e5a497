package config;

import app.build.BuildFlavor;

/**
 * Settings handed to the native audio kit with each original-track call.
 */
public final class AudioConfig {

    private AudioConfig() {
    }

    /**
     * Which app's original tracks the native side reads: the flavor code (1 gosing, 5 hsing,
     * 0 other), since each flavor ships its own track files.
     */
    public static int getAssignType() {
        return BuildFlavor.flavorCode();
    }
}
