package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel;
import com.fensalin.singlite.function.login.ui.LoginWrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher (SplashActivity) leads to MainActivity, whose pager holds the four tabs; a guest's "Login or register" opens
 * the login screen, and screens still open once the square tab has shown. The app is pointed at the server
 * stand-in before it starts: a device sign-in that failed would retry during a later test and make its user a guest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LaunchTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensMainWithFourTabs() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        AppStart.host(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fensalin.singlite.function.launch.ui.MainActivity", next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = main.findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getItemCount());

        // A guest's "Login or register" on the home tab opens the login screen (the app reads its task's top activity).
        View login = main.findViewById(R.id.actionButton);
        until(() -> login.isShown() && login.getWidth() > 0 && App.isLogin(), 10_000);
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(login);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("Login or register opened nothing", opened);
        assertEquals(LoginWrapActivity.class.getName(), opened.getComponent().getClassName());

        // Once the square tab has shown (its feed animates at every frame), another screen still opens.
        AppStart.tap(main.findViewById(R.id.moreIcon));
        until(() -> false, 2_000);
        assertEquals(1, pager.getCurrentItem());
        Activity loginScreen = Robolectric.buildActivity(LoginWrapActivity.class, opened).setup().get();
        until(() -> loginScreen.findViewById(R.id.frame_login).getWidth() > 0, 2_000);
        assertNotNull(AppStart.shown(loginScreen.findViewById(R.id.frame_login)));
    }

    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** MainActivity (an @AndroidEntryPoint screen) gets its Hilt view model, built by the app's component with its repositories. */
    @Test
    public void mainScreenGetsItsViewModelFromHilt() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        AppStart.host(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        assertSame(model, new ViewModelProvider(main).get(MainViewModel.class));
    }
}
