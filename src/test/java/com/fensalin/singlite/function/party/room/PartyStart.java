package com.fensalin.singlite.function.party.room;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fensalin.singlite.App;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import start.AppStart;
import start.StartApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * The party tests' start: the server stand-in, the application, the launcher into MainActivity (its tabs), then a
 * signed-in account that is no guest (sing parties ask for one); AppStart.host does the host's part (frames at vsync,
 * the task's top activity) as for every start.
 * Tests are {@code @LazyApplication(LazyLoad.ON)}.
 */
public final class PartyStart {
    private PartyStart() {
    }

    /** Returns MainActivity, opened from the launcher, with the user signed in. */
    @SuppressWarnings("unchecked")
    public static Activity startSignedIn(String account) throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        AppStart.host(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        until(App::isLogin, 10_000); // the start's own guest sign-in
        // A new account's first sign-in: MainActivity sends the user to the region page and signs them out (its
        // countState); the user then signs in again, as a known account.
        signIn(account);
        until(() -> !App.isNotRestricted(), 10_000);
        signIn(account);
        if (!App.isNotRestricted()) {
            throw new AssertionError("not signed in; server: " + server.AppServer.log());
        }
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static void signIn(String account) throws Exception {
        // The native LiveKit library hands the login request back on JNILiveKitUse.dispatch (type 1: the login
        // listener); it can't run here, so its answer is given as it gives it. Type 3: a third-party sign-in.
        JSONObject request = new JSONObject().put("account", account).put("password", "").put("type", 3)
                .put("retry", false).put("from", 0).put("invitationCode", "");
        JNILiveKitUse.getInstance().dispatch(1, new JSONObject().put("ret", true).put("type", 1).put("data", request.toString()).toString());
        until(App::isNotRestricted, 10_000);
    }

    /**
     * Opens room rid by the link a home list card carries (its obleRexData jump_url, "app://oblerex?id=…", which the
     * card hands to AppUriHelper), and returns the room screen the app then starts, once the room is joined.
     */
    public static Activity joinByLink(int rid) throws Exception {
        leaveEarlierRoom();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.navigation.AppUriHelper.INSTANCE.handleUri(new app.navigation.AppUri("app://oblerex?id=" + rid));
        return openStartedRoom();
    }

    /**
     * Creates the signed-in user's own talk party named name, as the app's create-room action does (NavUiHelper.onCreateRoom,
     * the web page's "create room": the create dialog, its talk party type, the name typed, confirm), and returns the room
     * screen the app then starts, once the room is joined.
     */
    public static Activity createRoom(androidx.fragment.app.FragmentActivity main, String name) throws Exception {
        leaveEarlierRoom();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.navigation.NavUiHelper.onCreateRoom();
        androidx.fragment.app.DialogFragment[] create = new androidx.fragment.app.DialogFragment[1];
        until(() -> (create[0] = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("showCreatePartyRoomDialog")) != null && create[0].getView() != null, 5_000);
        app.databinding.CreatePartyDialogBinding binding = androidx.databinding.DataBindingUtil.getBinding(create[0].requireView());
        String talk = main.getString(com.fensalin.joyparty.R.string.talk_party);
        until(() -> find(binding.listThird, v -> v instanceof android.widget.TextView && talk.contentEquals(((android.widget.TextView) v).getText())) != null, 5_000);
        View type = find(binding.listThird, v -> v instanceof android.widget.TextView && talk.contentEquals(((android.widget.TextView) v).getText()));
        while (type != null && type.getParent() != binding.listThird) {
            type = (View) type.getParent();
        }
        tap(type);
        AppStart.type(binding.searchInput, name);
        until(binding.textLabel1::isEnabled, 5_000);
        AppStart.tap(binding.textLabel1);
        return openStartedRoom();
    }

    /**
     * Another user signs in on their own phone (the server's third-party login for account) and enters room rid (the room
     * server's join); returns their login answer (uid, token), with which {@link #post} acts for them.
     */
    public static JSONObject enterFromAnotherPhone(String account, int rid) throws Exception {
        JSONObject login = post("Login.login", "account", account, "passwd", "", "type", "3").getJSONObject("response_data");
        post("RoomApi.joinRoom", "rid", String.valueOf(rid), "token", login.getString("token"));
        return login;
    }

    /** A request to the server stand-in from another phone (not through the app), as form fields k1, v1, k2, v2...; its answer. */
    public static JSONObject post(String action, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.AppServer.baseUrl() + "index.php?action=" + action)
                .openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** A room an earlier test of this JVM joined is left first, as the user leaves it (no seat held: no prompt). */
    private static void leaveEarlierRoom() throws InterruptedException {
        if (app.analytics.PartyRoomManager.INSTANCE.isInRoom()) {
            app.analytics.PartyRoomManager.INSTANCE.leaveRoom();
            until(() -> !app.analytics.PartyRoomManager.INSTANCE.isInRoom(), 5_000);
        }
    }

    private static Activity openStartedRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(PartyRoomActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        }, 15_000);
        if (next[0] == null) {
            throw new AssertionError("no room screen started; server: " + server.AppServer.log());
        }
        Activity room = Robolectric.buildActivity(PartyRoomActivity.class, next[0]).setup().get();
        until(PartyStart::joined, 20_000);
        if (!joined()) {
            throw new AssertionError("room not joined; server: " + server.AppServer.log());
        }
        return room;
    }

    /** The room's view model says the room is joined (the kit told the app it entered). */
    public static boolean joined() {
        app.party.state3.PartyRoomState state = app.analytics.PartyRoomManager.INSTANCE.getRoomViewModel();
        return state != null && state.getJoinStatus().getValue().getHadJoinedRoom();
    }

    /** The room's bottom bar row whose icon matches, with its icon (the bar's InteractionIconAdapter item), or null. */
    public static kotlin.Pair<View, com.fensalin.singlite.function.party.models.InteractionIcon> bottomIcon(
            Activity room, Predicate<com.fensalin.singlite.function.party.models.InteractionIcon> match) {
        View found = find(room.getWindow().getDecorView(), v -> v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter()
                instanceof com.fensalin.singlite.function.party.widgt.PartyBottomLayout.InteractionIconAdapter);
        if (found == null) {
            return null;
        }
        androidx.recyclerview.widget.RecyclerView bar = (androidx.recyclerview.widget.RecyclerView) found;
        com.fensalin.singlite.function.party.widgt.PartyBottomLayout.InteractionIconAdapter adapter =
                (com.fensalin.singlite.function.party.widgt.PartyBottomLayout.InteractionIconAdapter) bar.getAdapter();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View row = bar.getChildAt(i);
            int pos = bar.getChildAdapterPosition(row);
            if (pos >= 0 && pos < adapter.getItemCount() && match.test(adapter.getItem(pos))) {
                return new kotlin.Pair<>(row, adapter.getItem(pos));
            }
        }
        return null;
    }

    /** The view lies inside its window, as a user sees it once a page or list has settled (AppStart.shown's test). */
    public static boolean onScreen(View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        View root = view.getRootView();
        return view.isShown() && view.getGlobalVisibleRect(visible) && visible.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    /** Taps the row's view that listens for taps (its own click target) as a user does, then lets the app run a moment. */
    public static void tap(View row) throws InterruptedException {
        View target = find(row, View::hasOnClickListeners);
        AppStart.tap(target == null ? row : target);
        until(() -> false, 300);
    }

    /** Taps the bottom bar's chat pill (PartyBottomLayout's lyInfo) and returns the chat input it opens. */
    public static com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout openChat(Activity room) throws InterruptedException {
        View[] pill = new View[1];
        until(() -> (pill[0] = find(room.getWindow().getDecorView(), v -> v.getId() == com.fensalin.joyparty.R.id.lyInfo
                && v.getParent() instanceof com.fensalin.singlite.function.party.widgt.PartyBottomLayout)) != null && pill[0].getWidth() > 0, 10_000);
        if (pill[0] == null) throw new AssertionError("the room's bottom bar has no chat pill");
        AppStart.tap(pill[0]);
        View[] panel = new View[1];
        until(() -> (panel[0] = find(room.getWindow().getDecorView(),
                v -> v instanceof com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout && v.isShown())) != null, 5_000);
        if (panel[0] == null) throw new AssertionError("the chat pill opens no chat input");
        return (com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout) panel[0];
    }

    /** Runs the main looper (and waits for the app's network threads) until cond holds or ms pass. */
    public static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The first view in the tree that matches, depth first, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
