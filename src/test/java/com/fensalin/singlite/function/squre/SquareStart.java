package com.fensalin.singlite.function.squre;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;

import app.build.UrlConfig;
import app.login.repo.LoginRepository;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fensalin.singlite.function.launch.ui.MainActivity;

import com.fensalin.singlite.jniuse.JNILiveKitUse;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The square tests' start: the server stand-in, the application, the launcher (SplashActivity: a screen opened
 * before it makes the app restart itself), then a signed-in (non-guest) account through LoginRepository.
 * Tests using it are {@code @LazyApplication(LazyLoad.ON)}, so the server is up before the application is created.
 */
public final class SquareStart {
    private SquareStart() {
    }

    @SuppressWarnings("unchecked")
    public static Application startSignedIn(String account) throws Exception {
        server.AppServer.start();
        // App counts started activities in a static field (its foreground flag, and with it the media service's
        // binding, follow it); a new process starts it at 0, a test after other tests in this JVM does not.
        com.fensalin.singlite.App.startedActivityCount = 0;
        Application app = RuntimeEnvironment.getApplication();
        UrlConfig.isTestEnv = true; // the app's own test-server switch: plain-HTTP hosts, reached through the proxy
        UrlConfig.initUrls();
        start.AppStart.host(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        LoginRepository repo = LoginRepository.getInstance();
        // The launcher's own sign-in (QuickLoginTask: a device guest) runs first; a sign-in started while it runs
        // would be replaced by it (each login cancels the one before).
        until(() -> com.fensalin.singlite.App.getInstance().getUserId() != 0 && !repo.getLoginRunningState().getValue(), 10_000);
        // The native LiveKit library hands sendLoginRequest's request back on JNILiveKitUse.dispatch (type 1: the
        // login listener); it can't run here, so its answer is given as it gives it. Type 3: a third-party sign-in.
        JSONObject request = new JSONObject().put("account", account).put("password", "").put("type", 3)
                .put("retry", false).put("from", 0).put("invitationCode", "");
        JNILiveKitUse.getInstance().dispatch(1, new JSONObject().put("ret", true).put("type", 1).put("data", request.toString()).toString());
        until(() -> repo.getLoadingState().getValue(), 10_000);
        if (!repo.getLoadingState().getValue()) {
            throw new AssertionError("not signed in; server: " + server.AppServer.log());
        }
        return app;
    }

    /**
     * MainActivity as the launcher started it, for the signed-in account. A new account's first sign-in sets
     * LoginRepository's region step (0: pick a region), on which MainActivity opens the region screen and signs
     * out; the step is marked done (-1, as setRegionLangInfoSetFlow's default) as after that screen.
     */
    public static MainActivity openMain(Application app) throws InterruptedException {
        LoginRepository repo = LoginRepository.getInstance();
        repo.setRegionLangInfoSetFlow(-1);
        until(() -> repo.getRegionLangState().getValue() == -1, 5_000);
        Intent next;
        Intent main = null;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                main = next;
            }
        }
        if (main == null) {
            throw new AssertionError("the launcher did not open MainActivity");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        until(() -> false, 1_000);
        return activity;
    }

    /** The first fragment of the given class among the manager's fragments and their children. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The square tab, opened as a user opens it (the bottom bar's second icon), once its page has settled. */
    public static SquareFragment openSquare(MainActivity main) throws InterruptedException {
        start.AppStart.tap(main.findViewById(R.id.moreIcon));
        ViewPager2 pager = main.findViewById(R.id.vp);
        until(() -> {
            SquareFragment square = find(main.getSupportFragmentManager(), SquareFragment.class);
            int[] at = new int[2];
            if (square != null && square.getView() != null) square.requireView().getLocationInWindow(at);
            return pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && square != null && square.isResumed()
                    && square.requireView().getWidth() > 0 && at[0] == 0;
        }, 5_000);
        return find(main.getSupportFragmentManager(), SquareFragment.class);
    }

    /** The texts shown under root: its text views' and, as accessibility reads them, its Compose content's. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ComposeView && root.getAccessibilityNodeProvider() != null) {
            List<AccessibilityNodeInfo> nodes = root.getAccessibilityNodeProvider()
                    .findAccessibilityNodeInfosByText("", AccessibilityNodeProvider.HOST_VIEW_ID);
            for (AccessibilityNodeInfo node : nodes == null ? new ArrayList<AccessibilityNodeInfo>() : nodes) {
                if (node.getText() != null) {
                    out.add(node.getText().toString());
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the main looper (and waits for the app's network threads) until cond holds or ms pass. */
    public static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * start.AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
