/*
 * Runs a whole sign-up in Robolectric. It starts the local server and the app, lets the launcher
 * sign a guest in, then ticks the agreement and taps the social sign-in until a RegionActivity
 * start is recorded. The test then walks that activity's nav host through its region, language and
 * brief steps, waiting on each with until, which advances the main looper in 100 ms slices. An
 * EventDispatcher listener catches the brief's save, and the profile is read back through the
 * server's GetMyselfInfo action to check uid, nick, sex and country.
 */
package com.fensalin.singlite.function.login.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.accompany.ui.SongsStart;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.launch.ui.SplashActivity;
import com.fensalin.singlite.function.login.ui.fragment.SetBriefFragment;
import com.fensalin.singlite.function.region.ui.LanSelectorFragment;
import com.fensalin.singlite.function.region.ui.RegionActivity;
import com.fensalin.singlite.function.region.ui.RegionSelectorFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.databinding.LangSelectorBinding;
import app.databinding.LoginHomeBinding;
import app.databinding.RegionSelectorFragmentBinding;
import app.databinding.SetBriefBinding;
import app.eventbus.EventDispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up: a Facebook sign-in that makes a new account is its first sign-in, with no region yet, so the app opens
 * RegionActivity's steps: region, language, then the brief; the region and the name and sex given there are saved
 * to the new account, which stays signed in, and Done closes the sign-up screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SignUpTest {

    @Test
    public void newAccountIsAskedForRegionAndBrief() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The first activity the splash screen recorded as started is taken as MainActivity's
        // intent, so the main screen opens as the launcher asked.
        Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The guest's uid is kept so the later check can tell a newly made account from it.
        until(App::isLogin, 10000);
        int guest = App.getInstance().getUserId();
        // Drops the starts the launcher and MainActivity recorded, so nextOf later sees only what
        // the sign-in starts.
        shadowOf(app).clearNextStartedActivities();

        LoginWrapActivity login = Robolectric.buildActivity(LoginWrapActivity.class).setup().get();
        // A condition that is never true makes until run the looper for the full time, here 1000
        // ms scaled by AppStart.BUSY, so the login screen's fragments attach.
        until(() -> false, 1000);
        Fragment wrap = login.getSupportFragmentManager().findFragmentById(R.id.frame_login);
        // The login home sits two fragment levels down: the frame's wrapper holds a
        // NavHostFragment whose primary navigation fragment carries the binding.
        NavHostFragment host = (NavHostFragment) wrap.getChildFragmentManager().findFragmentById(R.id.nav_login_fragment);
        LoginHomeBinding home = DataBindingUtil.getBinding(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
        if (!home.agreeCheckBox.isChecked()) start.AppStart.tap(home.agreeCheckBox); // as stored: it stays ticked once ticked
        until(() -> home.socialLayout.isShown() && home.socialLayout.getWidth() > 0, 3000); // shown once the agreement is ticked
        start.AppStart.tap(home.socialLayout); // sign in with Facebook

        // A one-element array lets the lambda hand the found intent out, since a Java lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // nextOf consumes every recorded start it passes, so starts of other classes seen before
        // RegionActivity are gone afterwards.
        until(() -> (next[0] = nextOf(app, RegionActivity.class)) != null, 15000);
        // If the wait timed out, the server log becomes the failure message.
        assertNotNull(server.AppServer.log().toString(), next[0]);
        int account = App.getInstance().getUserId();
        assertTrue("a new account, not the guest", account != guest && App.isLogin());

        // The activity is built from the captured intent rather than a bare one, so it opens as
        // the sign-in started it.
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, next[0]).setup().get();
        NavHostFragment steps = (NavHostFragment) region.getSupportFragmentManager().findFragmentById(R.id.nav_region_ac);

        // The region step: the server's regions are listed; pick "United States", then "next".
        until(() -> shown(steps) instanceof RegionSelectorFragment, 3000);
        RegionSelectorFragmentBinding regions = DataBindingUtil.getBinding(shown(steps).requireView());
        // The list is ready only once it has an adapter and at least one laid-out row; tapping
        // earlier would find nothing.
        until(() -> regions.list.getAdapter() != null && regions.list.getChildCount() > 0, 10000);
        start.AppStart.tap(rowShowing(regions.list, "United States"));
        start.AppStart.tap(regions.titleText);

        // The language step (the region has two languages): pick the first, then "next" saves region and language.
        until(() -> shown(steps) instanceof LanSelectorFragment, 10000);
        // Repeats the wait's condition as an assertion, because until returns silently when time
        // runs out.
        assertTrue(server.AppServer.log().toString(), shown(steps) instanceof LanSelectorFragment);
        LangSelectorBinding languages = DataBindingUtil.getBinding(shown(steps).requireView());
        // More than one child must be laid out: the language step expects at least two languages
        // before the first is picked.
        until(() -> languages.langList.getAdapter() != null && languages.langList.getChildCount() > 1, 10000);
        start.AppStart.tap(languages.langList.getChildAt(0));
        start.AppStart.tap(languages.titleView);

        // The brief step.
        until(() -> shown(steps) instanceof SetBriefFragment, 10000);
        Fragment step = shown(steps);
        assertTrue(server.AppServer.log().toString(), step instanceof SetBriefFragment);

        AtomicReference<EventDispatcher.Event> saved = new AtomicReference<>();
        // Keeps only events whose payload is a map holding "isSetBrief", so other events on the
        // same id cannot satisfy the wait.
        EventDispatcher.EventListener listener = e -> {
            if (e.payloadK instanceof Map && ((Map<?, ?>) e.payloadK).containsKey("isSetBrief")) saved.set(e);
        };
        // Registered before the brief is filled in and saved, so the save's event cannot fire
        // before anyone listens.
        EventDispatcher.getInstance().register(listener, 401);
        SetBriefBinding brief = DataBindingUtil.getBinding(step.requireView());
        until(() -> brief.recyclerView.getChildCount() > 1, 3000);
        start.AppStart.type(brief.tagEdit, "Nova");
        start.AppStart.tap(brief.recyclerView.getChildAt(1)); // the second tag: female
        start.AppStart.tap(brief.titleText);
        until(() -> saved.get() != null, 10000);
        // Removed once the wait ends, so the listener does not outlive this test on the shared
        // dispatcher.
        EventDispatcher.getInstance().unregister(listener);

        assertNotNull(server.AppServer.log().toString(), saved.get());
        assertTrue("the server took the brief", saved.get().ignoreResult);
        // The request uses the app's current token, so the profile read back belongs to whichever
        // account the app is signed in as now.
        JSONObject me = new JSONObject(get("http://t.act." + server.AppServer.DOMAIN + "/index.php?action=GetMyselfInfo&token="
                + App.getInstance().getToken())).getJSONObject("response_data");
        assertEquals(account, me.getInt("uid"));
        assertEquals("Nova", me.getString("nick"));
        // The sex check of 1 matches the second tag tapped on the brief step.
        assertEquals(1, me.getInt("sex"));
        assertEquals("US", me.getString("country"));
        assertEquals(account, App.getInstance().getUserId()); // still the new account
        // Done finishes the activity asynchronously, so the looper runs until isFinishing turns
        // true.
        until(region::isFinishing, 3000);
        assertTrue("Done closes the sign-up screen", region.isFinishing());
    }

    /** The step the user sees: the host's current fragment once its view is made. */
    private static Fragment shown(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null until the primary fragment has a view, so callers' instanceof checks fail
        // quietly instead of requireView throwing.
        return f != null && f.getView() != null ? f : null;
    }

    /** The list's row that shows the text, scrolled to as a user scrolls the list down to it. */
    private static View rowShowing(ViewGroup list, String text) throws InterruptedException {
        // At most 20 scroll steps. A row matches only when the text is followed directly by "|",
        // so a longer name that merely begins with the text is passed over.
        for (int step = 0; step < 20; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (SongsStart.texts(list.getChildAt(i)).contains(text + "|")) return list.getChildAt(i);
            }
            // A half-height scroll leaves overlap between steps, so no row can slip past unseen.
            list.scrollBy(0, list.getHeight() / 2);
            // Runs the looper for 200 ms so rows scrolled into view are bound before the next
            // scan.
            until(() -> false, 200);
        }
        // After 20 steps with no match the test fails, listing every text the list shows.
        throw new AssertionError("no row shows " + text + ": " + SongsStart.texts(list));
    }

    /** The next activity started of the given class, skipping others, or null. */
    private static Intent nextOf(Application app, Class<?> type) {
        Intent i;
        // getNextStartedActivity removes each intent it returns, so the loop drains the recorded
        // starts until one matches.
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents without a component name, such as implicit ones, are skipped, not matched.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole response body is read and decoded as UTF-8; try-with-resources closes the
            // stream even when reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        // The timeout is scaled by AppStart.BUSY: if BUSY were 2, a 3000 ms wait could run for up
        // to 6 s.
        long end = System.currentTimeMillis() + ms * start.AppStart.BUSY;
        // The condition is checked before any looper work, so an already-true condition returns at
        // once. A timeout simply ends the loop.
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Each pass advances the looper clock 100 ms but sleeps only 20 ms of real time,
            // leaving background threads time to reach the server.
            Thread.sleep(20);
        }
    }
}
