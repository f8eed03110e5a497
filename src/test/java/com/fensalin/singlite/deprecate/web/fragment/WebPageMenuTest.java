/*
 * Starts the app against the server started by server.AppServer. For each of three menu types, it
 * opens BaseWebViewActivity with extra_menu_type set, finds the toolbar text matching that type's
 * label, taps it and checks what was started. Each row of menus holds the type, the label's string
 * resource and the url the item must open. A null url means the item must open
 * TransactionRecordActivity instead of a web page. idle pumps the looper in fixed steps, and find
 * searches the view tree for an exact label.
 */
package com.fensalin.singlite.deprecate.web.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensalin.joyparty.R;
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

import app.build.UrlConfig;
import start.AppStart;
import com.fensalin.singlite.deprecate.ui.mal.TransactionRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened with a menu shows its item in the toolbar; a tap opens what the item's handler names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebPageMenuTest {

    @Test
    public void eachMenuItemOpensItsPage() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idle(1000);

        Object[][] menus = {{1, R.string.menu_question, UrlConfig.newNobilityRuleUrl},
                {2, R.string.menu_vote_record, UrlConfig.voteIndex3Url}, {3, R.string.mall_transaction_record, null}};
        for (Object[] menu : menus) {
            // Cleared each round, so getNextStartedActivity returns only what this item's tap
            // started.
            shadowOf(app).clearNextStartedActivities();
            Intent intent = new Intent(app, BaseWebViewActivity.class)
                    .putExtra("base_webview_url", "http://act." + server.AppServer.DOMAIN + "/event/index.html")
                    .putExtra("extra_menu_type", (int) menu[0]);
            BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
            idle(1000);

            TextView item = find(page.findViewById(R.id.real_tool_bar), page.getString((int) menu[1]));
            assertNotNull("menu item of type " + menu[0], item);
            AppStart.tap(item);
            Intent opened = shadowOf(app).getNextStartedActivity();
            // Type 3 has no url in its row, so its tap must open the transaction record screen.
            if (menu[2] == null) {
                assertEquals(TransactionRecordActivity.class.getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(BaseWebViewActivity.class.getName(), opened.getComponent().getClassName());
                // The new web page must get exactly the UrlConfig url listed for this type.
                assertEquals(menu[2], opened.getStringExtra("base_webview_url"));
            }
        }
    }

    private static void idle(int ms) throws InterruptedException {
        // Runs in steps of 100 ms of looper time, each followed by a 20 ms real sleep, until ms is
        // reached; 1000 gives ten steps. Unlike a condition wait, it never stops early.
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static TextView find(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same text also
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Children are searched in order, and the first depth-first match is returned. The result
        // is null when nothing matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
