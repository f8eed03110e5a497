/*
 * Starts the app against the server started by server.AppServer and opens the about screen. It
 * waits until ReportUtil.pendingEvents holds an entry, and takes the first string there as the
 * host the ping output must name. Five taps on the logo must start PingTestActivity, which is then
 * built from the captured intent. Its ping button is tapped, and the test waits for a toast titled
 * "finish ping". Last, it checks the output text and polls the server's request list for the
 * report upload. toastText reads the custom toast layout, and until pumps the main looper.
 */
package com.fensalin.singlite.deprecate.ui.test;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.launch.ui.SplashActivity;
import com.fensalin.singlite.function.setting.ui.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.diagnostics.ReportUtil;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Network test: five quick taps on the about screen's logo open the ping screen; its button checks each host the
 * server lists, shows the output and reports the check as a "netcheck" log.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NetworkCheckTest {

    @Test
    public void hiddenPingScreenChecksTheServersHosts() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Clears what the splash screen started, so the next getNextStartedActivity returns the
        // screen opened by the logo taps.
        shadowOf(app).clearNextStartedActivities();

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        until(() -> ReportUtil.pendingEvents != null && ReportUtil.pendingEvents.length() > 0, 10000);
        String host = ReportUtil.pendingEvents.getString(0);
        for (int tap = 0; tap < 5; tap++) {
            AppStart.tap(about.findViewById(R.id.activity_about_hsing_logo_iv));
        }
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PingTestActivity.class.getName(), open.getComponent().getClassName());

        PingTestActivity ping = Robolectric.buildActivity(PingTestActivity.class, open).setup().get();
        // Lets the ping screen run for 300 ms of looper time before the tap. The condition never
        // holds, so the loop simply runs out its time.
        until(() -> false, 300);
        AppStart.tap(ping.findViewById(R.id.ping));
        until(() -> ShadowToast.getLatestToast() != null && "finish ping".equals(toastText()), 30000);

        assertEquals("finish ping", toastText());
        String shown = AppStart.read(ping.findViewById(R.id.show));
        assertTrue(shown, shown.contains(">>>> Waitting for ping " + host));
        assertTrue(shown, shown.contains("Diagnosing: " + host)); // the diagnoser's progress, through the screen's listener
        // Kept as a supplier so the same check serves both the wait and the final assertion. It
        // matches any request path ending in /api/v1/report/single.
        BooleanSupplier reported = () -> server.AppServer.asked().stream().anyMatch(a -> a.endsWith("/api/v1/report/single"));
        until(reported, 5000);
        assertTrue(server.AppServer.asked().toString(), reported.getAsBoolean());
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when the toast has no view or its layout has no toast_layout_title. The
        // wait's equals check is then false, and polling continues instead of throwing.
        TextView title = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_layout_title);
        return title == null ? null : title.getText().toString();
    }

    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        // The deadline is wall-clock time, ms multiplied by AppStart.BUSY. The condition is tested
        // before each round, so a condition that already holds returns without idling. Each round
        // moves the main looper's clock 100 ms and then sleeps 20 ms of real time so other threads
        // can progress.
        long end = System.currentTimeMillis() + ms * AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
