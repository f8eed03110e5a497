// Stand-in for Sensors Analytics' SAConfigOptions: keeps the options the app sets.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public static final class AutoTrackEventType {
        public static final int APP_START = 1;
        public static final int APP_END = 1 << 1;
        public static final int APP_CLICK = 1 << 2;
        public static final int APP_VIEW_SCREEN = 1 << 3;
    }

    final String serverUrl;
    /**
     * In this stub only the server address and the auto-track types are ever read; the other
     * switches are kept but change nothing.
     */
    boolean logEnabled;
    boolean javaScriptBridge;
    boolean visualizedAutoTrack;
    boolean trackAppCrash;
    int autoTrackEventType;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        visualizedAutoTrack = enable;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        trackAppCrash = true;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }
}
