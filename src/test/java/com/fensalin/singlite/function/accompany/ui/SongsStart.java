package com.fensalin.singlite.function.accompany.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensalin.singlite.App;

import app.login.repo.LoginRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.fensalin.singlite.jniuse.JNILiveKitUse;

import org.json.JSONObject;
import start.AppStart;
import start.StartApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * The songs tests' start: the server stand-in, the application, the launcher (a screen opened before it makes
 * the app restart itself), then a sign-in through LoginRepository. Tests are {@code @LazyApplication(LazyLoad.ON)}.
 */
public final class SongsStart {
    private SongsStart() {
    }

    @SuppressWarnings("unchecked")
    public static Application startSignedIn() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        AppStart.host(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        // The launcher signs a guest in first (restricted: collecting opens the login instead); a sign-in sent
        // meanwhile would be cancelled by it, so it is sent once that run is over and waited for as this user.
        until(() -> App.isLogin() && !LoginRepository.getInstance().getLoginRunningState().getValue(), 10_000);
        int guest = App.getInstance().getUserId();
        // The native LiveKit library hands the login request back on JNILiveKitUse.dispatch (type 1: the login
        // listener); it can't run here, so its answer is given as it gives it. Type 3: a third-party sign-in.
        JSONObject request = new JSONObject().put("account", "songs-tester").put("password", "").put("type", 3)
                .put("retry", false).put("from", 0).put("invitationCode", "");
        JNILiveKitUse.getInstance().dispatch(1, new JSONObject().put("ret", true).put("type", 1).put("data", request.toString()).toString());
        until(() -> App.isLogin() && App.isNotRestricted() && App.getInstance().getUserId() != guest, 10_000);
        return app;
    }

    /** Runs the main looper (and waits for the app's network threads) until cond holds or ms pass. */
    public static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The shown text view of the tree that holds this text, or null. */
    public static TextView showing(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view a tap on this one reaches: itself or the nearest ancestor that takes clicks. */
    public static View tapTarget(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target;
    }

    /** The texts a view tree shows, joined with '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
