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
        View type = find(binding.listThird, v -> v instanceof android.widget.TextView && talk.contentEquals(((android.widget.TextView) v).getText()));
        while (type != null && type.getParent() != binding.listThird) {
            type = (View) type.getParent();
        }
        tap(type);
        binding.searchInput.setText(name);
        until(binding.textLabel1::isEnabled, 5_000);
        binding.textLabel1.performClick();
        return openStartedRoom();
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

    /** Taps the row's view that listens for taps (its own click target), then lets the app run a moment. */
    public static void tap(View row) throws InterruptedException {
        View target = find(row, View::hasOnClickListeners);
        (target == null ? row : target).performClick();
        until(() -> false, 300);
    }

    /** Runs the main looper (and waits for the app's network threads) until cond holds or ms pass. */
    public static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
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
