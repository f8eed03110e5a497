package com.fensalin.singlite.function.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.game.GameStart;
import com.fensalin.singlite.function.home.view.ConfigGameView;
import com.fensalin.singlite.function.party.room.PartyRoomActivity;
import com.fensalin.singlite.function.party.room.PartyStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.analytics.PartyRoomManager;
import app.home.list.ConfigEntranceAdapter;
import app.home.list.RoomAdapter;
import home.ConfigGame;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: its quick entries open the ranks and the song list; each room card shows its room's name and opens that
 * room; the room filter's topic narrows the rooms listed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeTabTest {

    @Test
    public void entriesOpenTheirScreensAndACardItsRoom() throws Exception {
        Activity main = PartyStart.startSignedIn("home-visitor");
        opens(item(main, ConfigEntranceAdapter.class, "Rank"), com.fensalin.singlite.function.ranklist.ui.RankActivity.class);
        opens(item(main, ConfigEntranceAdapter.class, "Songs"), com.fensalin.singlite.function.accompany.ui.AccompaniesActivity.class);

        Intent room = opens(item(main, RoomAdapter.class, "Chat and chill"), PartyRoomActivity.class);
        Robolectric.buildActivity(PartyRoomActivity.class, room).setup();
        PartyStart.until(PartyStart::joined, 20_000);
        assertEquals("Chat and chill", PartyRoomManager.INSTANCE.getRoomStateStore().getInfo().getValue().getRoomName());
        PartyRoomManager.INSTANCE.leaveRoom();
    }

    /** The filter's Chat (the server's Home.roomFilter) leaves the chat rooms listed and takes the sing rooms away. */
    @Test
    public void filterChatListsOnlyChatRooms() throws Exception {
        Activity main = PartyStart.startSignedIn("home-filterer");
        item(main, RoomAdapter.class, "Karaoke night");
        AppStart.tap(main.findViewById(R.id.secondLayout));
        View[] chat = new View[1];
        PartyStart.until(() -> ShadowDialog.getLatestDialog() != null && (chat[0] = PartyStart.find(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), v -> v instanceof TextView && "Chat".contentEquals(((TextView) v).getText()))) != null, 10_000);
        assertNotNull("the filter offers no Chat; server: " + server.AppServer.log(), chat[0]);
        AppStart.tap((View) chat[0].getParent()); // the option's row takes the tap
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.secondText));
        PartyStart.until(() -> rooms(main).contains("Chat and chill") && !rooms(main).contains("Karaoke night"), 10_000);
        assertEquals(Arrays.asList("Chat and chill", "Evening songs"), rooms(main).stream().sorted().collect(Collectors.toList()));
    }

    /** A game card with two players, bound again with them (as a list row is), shows their two avatars once. */
    @Test
    public void gameCardBoundAgainShowsItsPlayersOnce() throws Exception {
        Activity main = PartyStart.startSignedIn("home-rebinder");
        ConfigGame game = new com.google.gson.Gson().fromJson("{\"size\":2,\"onlineNum\":2,\"playingUsers\":["
                + "{\"uid\":\"1\",\"headImg\":\"head/1.png\"},{\"uid\":\"2\",\"headImg\":\"head/2.png\"}]}", ConfigGame.class);
        ConfigGameView card = new ConfigGameView(main);
        card.setData(game);
        card.setData(game);
        ViewGroup members = card.findViewById(R.id.vMembers);
        assertEquals(2, members.getChildCount());
    }

    /** The titles of the rooms that the shown home list holds. */
    private static List<String> rooms(Activity main) {
        View list = PartyStart.find(main.getWindow().getDecorView(), v -> v instanceof RecyclerView && PartyStart.onScreen(v)
                && ((RecyclerView) v).getAdapter() instanceof RoomAdapter); // the tab's page on screen, not its neighbours
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && i < ((RecyclerView) list).getChildCount(); i++) {
            View title = ((RecyclerView) list).getChildAt(i).findViewById(R.id.tvRoomName);
            if (title != null) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    /** The row of the shown home list with that adapter whose text, as a user reads it, is name. */
    private static View item(Activity main, Class<?> adapter, String name) throws InterruptedException {
        View[] row = new View[1];
        PartyStart.until(() -> {
            View list = PartyStart.find(main.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown()
                    && adapter.isInstance(((RecyclerView) v).getAdapter()));
            row[0] = list == null ? null : PartyStart.find(list, t -> t instanceof TextView && name.contentEquals(((TextView) t).getText()));
            while (row[0] != null && row[0].getParent() != list) {
                row[0] = (View) row[0].getParent();
            }
            return row[0] != null;
        }, 20_000);
        assertNotNull("no " + name + " on the home tab; server: " + server.AppServer.log(), row[0]);
        GameStart.INSTANCE.swipeTo(row[0], true); // the rooms lie below the entries: a user drags the list up by the row they see
        assertEquals(name, AppStart.read((TextView) PartyStart.find(row[0], t -> t instanceof TextView && name.contentEquals(((TextView) t).getText()))));
        return row[0];
    }

    /** Taps the row and returns the screen of that class the app then starts. */
    private static Intent opens(View row, Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(row);
        Intent[] next = new Intent[1];
        PartyStart.until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            next[0] = started != null && screen.getName().equals(started.getComponent().getClassName()) ? started : next[0];
            return next[0] != null;
        }, 15_000);
        assertNotNull(screen.getSimpleName() + " not opened; server: " + server.AppServer.log(), next[0]);
        return next[0];
    }
}
