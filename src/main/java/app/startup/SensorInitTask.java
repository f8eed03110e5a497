/*
 * Sets up Sensors Analytics at startup: it picks the server URL from string resources based on the
 * test-server flag, configures logging, the JavaScript bridge, visual auto-tracking and crash
 * tracking, and then starts the SDK. Fragment screen tracking is switched on afterwards.
 */
package app.startup;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import launcher.Task;

import app.build.UrlConfig;

/**
 * 初始化神策需要执行的任务
 *
 */
 final public class SensorInitTask extends Task {

    public SensorInitTask() {
        super("SENSOR_INIT");
    }

    @Override
    public void run() {

        // UrlConfig.isTestServer chooses between two localized string resources, so the endpoint
        // comes from resources rather than from code.
        String sensorServerUrl = UrlConfig.isTestServer ? App.getLocalizedString(R.string.SA_SERVER_URL_TEST) : App.getLocalizedString(R.string.SA_SERVER_URL);
        // 初始化 SDK
        SAConfigOptions sensorsAnalyticsConfig = new SAConfigOptions(sensorServerUrl);
        // 关闭 Log
        sensorsAnalyticsConfig.enableLog(false);
        // 打开 JS 的交互
        sensorsAnalyticsConfig.enableJavaScriptBridge(true);
        // 打开可视化全埋点
        sensorsAnalyticsConfig.enableVisualizedAutoTrack(true);
        // 打开 AppCrash
        sensorsAnalyticsConfig.enableTrackAppCrash();
        // 配置自动追踪的 Type
        sensorsAnalyticsConfig.setAutoTrackEventType(15);
        SensorsDataAPI.startWithConfigOptions(App.getInstance(), sensorsAnalyticsConfig);
        // This runs after startWithConfigOptions, so sharedInstance refers to the SDK just
        // configured.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }
}
