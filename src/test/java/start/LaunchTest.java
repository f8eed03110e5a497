package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher (SplashActivity) leads to MainActivity, whose pager holds the four tabs. The app is pointed at the server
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
