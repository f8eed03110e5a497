/*
 * Starts the app against the test server through its launcher, then opens the about screen and
 * reads its version and footer texts. Tapping the privacy entry must start the web-view screen.
 * The test checks that screen's class, the privacy URL from UrlConfig and the localized policy
 * title in the intent's extras, all read from the application's queue of started activities.
 */
package com.fensalin.singlite.function.setting.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.function.launch.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.Calendar;

import app.build.UrlConfig;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The about screen, opened in the running app, leads to the privacy policy page with its title. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AboutUsTest {

    @Test
    public void privacyEntryOpensThePolicyPage() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Drops what the launcher queued, so the next started activity read below is the one the
        // privacy tap starts.
        shadowOf(app).clearNextStartedActivities();

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // One second of looper time lets the screen fill its texts before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The version the app is built as and the footer's year and name show, none of them "null".
        assertEquals("1.0", AppStart.read(about.findViewById(R.id.activity_about_hsing_version_tv)));
        // The year is read from the clock when the test runs, so the expected footer follows the
        // current year.
        assertEquals("Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " JoyParty. All rights reserved.", AppStart.read(about.findViewById(R.id.tvFoot)));
        AppStart.tap(about.findViewById(R.id.clAboutPrivacy));

        // getNextStartedActivity returns null when nothing was started, so a tap that opens
        // nothing ends in an exception on the next line rather than a failed assertion.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlConfig.privacyUrl, page.getStringExtra("base_webview_url"));
        assertEquals(App.getLocalizedString(R.string.privacy_policy), page.getStringExtra("actionbar_title"));
    }
}
