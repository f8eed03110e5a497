package com.fensalin.singlite.deprecate.ui.feedback;

import android.app.Application;
import android.os.Looper;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.launch.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The feedback tests' start: the server stand-in, the application, the launcher (whose guest sign-in the
 * feedback screens send under). Tests are {@code @LazyApplication(LazyLoad.ON)}.
 */
final class FeedbackStart {
    private FeedbackStart() {
    }

    static Application startSignedIn() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        until(App::isLogin, 10000);
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /** Lets ms of the app's time pass (its frames and network threads), as for a user looking at the screen. */
    static void pass(int ms) throws InterruptedException {
        until(() -> false, ms);
    }

    /** Runs the main looper (and waits for the app's network threads) until cond holds or ms pass. */
    static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * start.AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
