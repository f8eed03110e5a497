/*
 * Drives the accompaniment upload flow end to end under Robolectric. SongsStart signs a user in
 * against the local app server, and the home page is opened so the user's labels load. Each later
 * screen is then built from the intent the previous tap started. Started intents are read from the
 * application's shadow in order, so each tap's intent is taken before the next tap. The test ends
 * by checking that the upload page's address carries the signed-in user's uid and token, and that
 * its JS bridge answers a getUserInfo call.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.ui.feedback.FeedbackMusicSuccActivity;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;
import com.fensalin.singlite.function.squre.SquareStart;

import app.util.LoginPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uploading an accompaniment: the feedback screen's upload button opens the upload screen, whose link route opens the
 * upload-by-link page and whose phone route opens the upload web page at the server's address for the signed-in user,
 * and the page's JS bridge answers it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccompanyUploadTest {

    @Test
    public void phoneRouteOpensTheUploadPageForTheUser() throws Exception {
        // Returns only once a signed-in, non-guest and not restricted user is in place, so the uid
        // and token read later belong to that user.
        Application app = SongsStart.startSignedIn();
        // The home page the launcher lands on reads the user's own data (GetMyselfInfo), labels with it.
        SquareStart.openMain(app);
        SongsStart.until(() -> !LoginPrefs.getInstance().getUserLabels().isEmpty(), 10_000);
        // Drops the intents queued by the launcher and the home page, so the next read returns the
        // one the feedback screen's tap starts.
        shadowOf(app).clearNextStartedActivities();

        FeedbackMusicSuccActivity thanks = Robolectric.buildActivity(FeedbackMusicSuccActivity.class).setup().get();
        // The 100 ms of main-looper time lets the screen's posted setup run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppStart.tap(thanks.getBinding().textView);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccompanyUploadActivity.class.getName(), next.getComponent().getClassName());
        // The upload screen is built from that very intent, so whatever extras it carries reach
        // it.
        AccompanyUploadActivity upload = Robolectric.buildActivity(AccompanyUploadActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The link route shows for a user the config's labels allow, and opens the upload-by-link page.
        AppStart.tap(upload.getBinding().importFromUrl);
        // Only the path of the link page's address is compared; its host and query may be
        // anything.
        assertEquals("/musicImport/index.html", Uri.parse(shadowOf(app).getNextStartedActivity().getStringExtra("base_webview_url")).getPath());
        AppStart.tap(upload.getBinding().importFromPhone);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, page).setup().get();
        // Two seconds of looper time lets the page build its address and start loading before the
        // address is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        WebView view = web.findViewById(R.id.base_webview_wv);
        // The WebView's parent is cast to HSingWebView, and the address is read from that wrapper
        // rather than from the WebView.
        HSingWebView hsing = (HSingWebView) view.getParent();
        String uid = String.valueOf(App.getInstance().getUserId());
        Uri address = Uri.parse(hsing.getUrl());
        // endsWith lets any host ending in act. plus the server domain pass; on failure the
        // message shows the whole URL.
        assertTrue(hsing.getUrl(), address.getHost().endsWith("act." + server.AppServer.DOMAIN));
        assertEquals("/ugc/index.html", address.getPath());
        assertEquals(uid, address.getQueryParameter("uid"));
        assertEquals(App.getInstance().getToken(), address.getQueryParameter("token"));

        // The object the page registered as JSInterface; calling callApp on it plays the page's
        // side of a bridge call.
        HSingWebView.WebViewListener bridge = (HSingWebView.WebViewListener) shadowOf(view).getJavascriptInterface("JSInterface");
        bridge.callApp("{\"method\":\"getUserInfo\",\"callback\":\"onUser\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reply comes back as the last URL loaded into the WebView, not as a return value.
        String answer = shadowOf(view).getLastLoadedUrl();
        // The reply must be a javascript: call to onCallApp whose JSON holds the uid as a quoted
        // string.
        assertTrue(answer, answer.startsWith("javascript:onCallApp(") && answer.contains("\"uid\":\"" + uid + "\""));
    }
}
