/*
 * Sets up the SensorsDataAPI analytics SDK: startSdk builds one SAConfigOptions from the server
 * URL held in string resources, turns on JavaScript bridging, visual auto-tracking, crash tracking
 * and four auto-tracked event types, then starts the SDK with the application instance.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class AnalyticsInit {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The sole instance; the private constructor keeps callers on this field.
     */
    public static final Initializer initializer = new Initializer();

    public static final class Initializer {

        private Initializer() {
        }

        public final void startSdk() {
            // Needs App to be ready, since both the server URL and the startup context come from
            // it.
            SAConfigOptions saConfigOptions = new SAConfigOptions(App.getLocalizedString(R.string.SA_SERVER_URL));
            saConfigOptions.enableLog(false);
            saConfigOptions.enableJavaScriptBridge(true);
            saConfigOptions.enableVisualizedAutoTrack(true);
            // Every option has to be set before startWithConfigOptions below, which reads them
            // when the SDK starts.
            saConfigOptions.enableTrackAppCrash();
            // 打开 AutoTrack
            saConfigOptions.setAutoTrackEventType(SAConfigOptions.AutoTrackEventType.APP_START |
                    SAConfigOptions.AutoTrackEventType.APP_VIEW_SCREEN |
                    SAConfigOptions.AutoTrackEventType.APP_END | SAConfigOptions.AutoTrackEventType.APP_CLICK);
            // 初始化 SDK
            SensorsDataAPI.startWithConfigOptions(App.getInstance(), saConfigOptions);
        }
    }

}
