package com.fensalin.singlite.function.launch.dialog;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.launch.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.databinding.GameCenterGuideDialogBinding;
import app.util.PreferenceStore;
import launch.guide.LaunchGuideManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the first run, once the home tab has loaded, the game-center guide shows over it; tapping it closes it,
 * the home-room guide follows, and the app stores that the guide was shown.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FirstRunGuideTest {

    @Test
    public void firstRunShowsTheGuidesInTurn() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        // A first run in a new process: the app-wide guide queue and stored flag that earlier tests in this JVM left are
        // as a fresh install has them (the queue empty, as the app leaves it on logout; the guide not yet shown). The
        // queue is also running again: a new account's first sign-in earlier in this JVM (PhoneCodeLoginTest,
        // SignUpTest) suspends it until that account's region/brief step closes, and a new process starts it unsuspended.
        LaunchGuideManager.getInstance().releaseAll();
        LaunchGuideManager.getInstance().setSuspended(false);
        PreferenceStore.getInstance().putBoolean("key_show_app_guide", true);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        until(() -> find(main.getSupportFragmentManager(), GameCenterGuideDialog.class) != null
                && find(main.getSupportFragmentManager(), GameCenterGuideDialog.class).requireView().getWidth() > 0, 15000);
        GameCenterGuideDialog game = find(main.getSupportFragmentManager(), GameCenterGuideDialog.class);
        assertNotNull(server.AppServer.log().toString(), game);
        assertFalse(PreferenceStore.getInstance().getBoolean2("key_show_app_guide", true));

        GameCenterGuideDialogBinding shown = DataBindingUtil.getBinding(game.requireView());
        start.AppStart.tap(shown.rootLayout); // a tap anywhere on the guide
        until(() -> find(main.getSupportFragmentManager(), HomeRoomGuideDialog.class) != null, 5000);
        assertTrue(find(main.getSupportFragmentManager(), GameCenterGuideDialog.class) == null);
        assertNotNull(find(main.getSupportFragmentManager(), HomeRoomGuideDialog.class));
    }

    /** A fragment of the given type shown anywhere under the manager, or null. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * start.AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
