/*
 * Signs in three times across two accounts, reading the message-sound switch from a freshly built
 * SettingMsgActivity after each sign-in. The app is hosted and its launcher activity set up first,
 * and the test waits until the launcher's guest sign-in has settled. signIn feeds a login answer
 * to JNILiveKitUse and polls until App reports the expected account and a new uid. soundSwitch
 * builds the settings screen anew each time, so it reads the current account's stored value. until
 * pumps the main looper while it polls.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.fensalin.joyparty.R;
import app.login.repo.LoginRepository;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.setting.ui.SettingMsgActivity;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import start.AppStart;
import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each account keeps its own LoginPrefs file: the message-sound switch turned off by one account is on again for
 * the next account to sign in, and off again when the first account signs back in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginPrefsAccountTest {

    @Test
    @SuppressWarnings("unchecked")
    public void soundSwitchIsKeptPerAccount() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        AppStart.host(app);
        // The launcher class is taken from the package's launch intent rather than named, hence
        // the unchecked cast.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        // The launcher's own guest sign-in finishes first; one still running would replace the account signed in next.
        until(() -> App.getInstance().getUserId() != 0 && !LoginRepository.getInstance().getLoginRunningState().getValue(), 10_000);

        // With previousUid 0, the uid check only requires a nonzero uid. The account-name check is
        // what separates this sign-in from the guest one.
        int first = signIn("prefs-first", 0);
        CompoundButton sound = soundSwitch();
        assertTrue(sound.isChecked());
        AppStart.tap(sound);
        assertFalse(soundSwitch().isChecked());

        // Passing the first uid means the wait ends only once the uid has actually changed, not
        // just the account field.
        int second = signIn("prefs-second", first);
        assertNotEquals(first, second);
        assertTrue(soundSwitch().isChecked());

        // Back on the first account, the switch must show the off state that this account stored
        // earlier.
        signIn("prefs-first", second);
        assertFalse(soundSwitch().isChecked());
    }

    /** Signs an account in through the app's login answer (as the native LiveKit library hands it back) and waits for its uid. */
    private static int signIn(String account, int previousUid) throws Exception {
        // The request is serialized to a string and nested as the answer's data field, so it is
        // JSON inside a JSON string.
        JSONObject request = new JSONObject().put("account", account).put("password", "").put("type", 3)
                .put("retry", false).put("from", 0).put("invitationCode", "");
        // The answer is dispatched from the test thread. The wait below pumps the main looper so
        // that any work posted there can run.
        JNILiveKitUse.getInstance().dispatch(1, new JSONObject().put("ret", true).put("type", 1).put("data", request.toString()).toString());
        // All conditions must hold at once: signed in, the account field matches, the uid is new
        // and nonzero, and the login flow is no longer running.
        until(() -> App.isLogin() && account.equals(App.getInstance().account) && App.getInstance().getUserId() != previousUid && App.getInstance().getUserId() != 0
                && !LoginRepository.getInstance().getLoginRunningState().getValue(), 10_000);
        // until returns silently on timeout, so this assertion is what turns a timeout into a
        // failure naming the account.
        assertEquals(account + " not signed in", account, App.getInstance().account);
        return App.getInstance().getUserId();
    }

    private static CompoundButton soundSwitch() throws InterruptedException {
        ActivityController<SettingMsgActivity> screen = Robolectric.buildActivity(SettingMsgActivity.class).setup();
        // A condition that is never true makes until pump the looper for the full 300 ms times
        // BUSY, giving the new screen time to load the stored switch value.
        until(() -> false, 300);
        return screen.get().findViewById(R.id.activity_setting_msg_notify_sound_layout).findViewById(R.id.include_setting_switch_btn);
    }

    /**
     * Polls cond, advancing the main looper by 100 ms of virtual time and sleeping 20 ms of real
     * time each round. It stops when cond holds or when the real-time deadline of ms times
     * AppStart.BUSY passes, and reports nothing either way, so callers assert afterwards.
     */
    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
