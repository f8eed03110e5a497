/*
 * Three tests of the app's web screens against the server started by server.AppServer. The first
 * opens an event page through NavUiHelper's navigator and checks the started activity and the
 * loaded address. It waits for the loading text to hide, then sends a checkFocus request through
 * the page's JSInterface bridge and reads the javascript: url loaded back. The second has
 * GameIpcActivity show a WebDialog from intent extras and checks the dialog stays showing once the
 * page reports ready. The third signs a user in and checks a login request is answered with that
 * user's id.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.fragment.WebDialog;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;
import com.fensalin.singlite.function.game.room.GameIpcActivity;
import com.fensalin.singlite.function.launch.ui.SplashActivity;
import com.fensalin.singlite.function.squre.SquareStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import app.navigation.NavUiHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened by the app loads its address, and a call from the page through the JS bridge is answered to the page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebPageBridgeTest {

    @Test
    public void pageLoadsAndBridgeAnswersCallApp() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Clears what the splash screen started, so the next started activity is the one the
        // navigator opens.
        shadowOf(app).clearNextStartedActivities();

        // The loaded address is later checked with startsWith, so anything the app appends after
        // this url still passes.
        String url = "http://act." + server.AppServer.DOMAIN + "/event/index.html?id=7";
        NavUiHelper.navigator.openWebPage(url, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityWebActivity.class.getName(), intent.getComponent().getClassName());
        ActivityWebActivity activity = Robolectric.buildActivity(ActivityWebActivity.class, intent).setup().get();
        // Two seconds of looper time let the page start loading before its views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        WebView web = start.AppStart.shown(activity.findViewById(R.id.base_webview_wv));
        // The WebView sits directly inside an HSingWebView, and its getUrl gives the address that
        // was loaded.
        HSingWebView page = (HSingWebView) web.getParent();
        assertTrue(page.getUrl(), page.getUrl().startsWith(url));
        // Waits at most 50 rounds of 100 ms looper time, stopping as soon as the loading text is
        // no longer shown.
        for (int wait = 0; wait < 50 && activity.findViewById(R.id.loading_text).isShown(); wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertFalse("loaded, the page hides its loading text", activity.findViewById(R.id.loading_text).isShown());

        // The bridge object is fetched from the shadow WebView under the name JSInterface and
        // called as the page's script would call it.
        HSingWebView.WebViewListener bridge = (HSingWebView.WebViewListener) shadowOf(web).getJavascriptInterface("JSInterface");
        // The request names the method checkFocus, the callback onFocus and uid 4242. The answer
        // must be a javascript:onCallApp( url carrying the same uid and isFocus 0.
        bridge.callApp("{\"method\":\"checkFocus\",\"callback\":\"onFocus\",\"data\":{\"uid\":4242}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:onCallApp("));
        assertTrue(answer, answer.contains("\"uid\":4242") && answer.contains("\"isFocus\":0"));
    }

    @Test
    public void webDialogStaysOpenWhenItsPageIsReady() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();

        // GameIpcActivity reads the action showWebDialog, a url and a ratio of 0.75 from the
        // intent. The dialog is then found by the tag WebDialog.
        Intent intent = new Intent(app, GameIpcActivity.class).putExtra("action", "showWebDialog")
                .putExtra("url", "http://act." + server.AppServer.DOMAIN + "/event/index.html?id=7").putExtra("ratio", 0.75f);
        GameIpcActivity host = Robolectric.buildActivity(GameIpcActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WebDialog dialog = (WebDialog) host.getSupportFragmentManager().findFragmentByTag("WebDialog");
        // requireView throws if the dialog's view was not created within the two seconds above.
        WebView web = dialog.requireView().findViewById(R.id.base_webview_wv);

        // The page tells the app it is ready, as its script does once it has drawn.
        ((HSingWebView.WebViewListener) shadowOf(web).getJavascriptInterface("JSInterface")).pageInited();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes only if the dialog exists and is still showing one second after pageInited.
        assertTrue("the ready page stays shown", dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void pageAskingForLoginGetsTheSignedInUser() throws Exception {
        // SquareStart.startSignedIn signs in as web-login. The expected uid is read from App
        // afterwards, so the test is not tied to a fixed id.
        Application app = SquareStart.startSignedIn("web-login");
        shadowOf(app).clearNextStartedActivities();
        NavUiHelper.navigator.openWebPage("http://act." + server.AppServer.DOMAIN + "/event/index.html?id=7", app);
        ActivityWebActivity activity = Robolectric.buildActivity(ActivityWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WebView web = activity.findViewById(R.id.base_webview_wv);

        ((HSingWebView.WebViewListener) shadowOf(web).getJavascriptInterface("JSInterface"))
                .callApp("{\"method\":\"login\",\"callback\":\"onLogin\",\"data\":{\"reload\":false}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The last url loaded into the WebView is the app's answer to the login call.
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"callback\":\"onLogin\"") && answer.contains("\"uid\":" + App.getInstance().getUserId()));
    }
}
