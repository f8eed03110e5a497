/*
 * Starts the SDKs and UI defaults that this task's documentation says must run on the main thread.
 * In order, run brings up the IM SDK, the default pull-to-refresh header, Bugly crash reporting
 * and Adjust, and then releases the TaskScheduler last.
 */
package app.startup;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.SingLiteRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.internal.Intrinsics;

import launcher.Task;

import app.im3.ImManager;

import app.build.UrlConfig;

import app.eventbus.TaskScheduler;

/**
 * 初始化需要在主线程中的任务
 */
 final public class MainThreadInitTask extends Task {

    public MainThreadInitTask() {
        // Unlike FileInitTask, this passes true as an extra Task argument together with the
        // MAIN_THREAD key.
        super("MAIN_THREAD", true);
    }

    private void setupRefreshHeader() {
        // The second lambda argument is ignored; every refresh layout gets a SingLiteRefreshHeader
        // for its context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, swipeEvent) -> {
            // A null context fails here rather than inside the header constructor.
            Intrinsics.checkNotNull(context);
            return new SingLiteRefreshHeader(context);
        });
    }
    /**
     * 接入 adjust 所需
     */
    private void configureAdjust() {
        AdjustConfig config  =  new AdjustConfig(App.getInstance(), "YOUR_ADJUST_APP_TOKEN", "production");
        // Suppresses Adjust logging for this production config.
        config.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(config);
    }

    @Override
    public void run() {
        ImManager.getInstance().initSdk();
        setupRefreshHeader();
          // 获取 APP ID 配置的是 bugly id
        CrashReport.initCrashReport(App.getInstance(), UrlConfig.buglyId, false);
        //接入 adjust 所需
        configureAdjust();
        // TaskScheduler release comes after every SDK call in run.
        TaskScheduler.Companion.getInstance().release();

    }
}
