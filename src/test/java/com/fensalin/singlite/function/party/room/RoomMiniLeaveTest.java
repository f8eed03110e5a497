package com.fensalin.singlite.function.party.room;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.dialog.RoomMiniDialog;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSettings;

import app.analytics.PartyRoomManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's top bar first icon offers to keep the room in a mini view or to leave it: kept, the room screen closes,
 * the user stays in the room and the main screen shows the room's mini view, whose tap opens the room again; left,
 * the room server is told, the user is out of the room and the mini view goes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RoomMiniLeaveTest {

    /** The server stand-in's sing party "Karaoke night" (a sing party's screen is the movie room). */
    private static final int SING_PARTY_RID = 200003;

    @Test
    public void minimizesToTheMiniViewAndLeaves() throws Exception {
        Activity main = PartyStart.startSignedIn("mini-viewer");
        // The user lets the app draw over other apps (the mini view asks for it when the room opens).
        ShadowSettings.setCanDrawOverlays(true);
        Activity room = PartyStart.joinByLink(SING_PARTY_RID);
        String name = PartyRoomManager.INSTANCE.getRoomStateStore().getInfo().getValue().getRoomName();

        pick(room, R.string.room_minimize);
        PartyStart.until(room::isFinishing, 5_000);
        assertTrue("the room screen closes", room.isFinishing());
        assertTrue("still in the room", PartyRoomManager.INSTANCE.isInRoom());
        View mini = miniView(main, name);
        assertNotNull("the main screen shows the room's mini view", mini);
        assertEquals(View.VISIBLE, mini.getVisibility());

        // A tap on the mini view opens the room again, without joining it a second time.
        long joins = joins();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start.AppStart.tap(mini);
        Activity again = openStartedRoom();
        PartyStart.until(() -> false, 1_000);
        assertEquals(joins, joins());
        assertTrue(PartyStart.joined());

        pick(again, R.string.room_quit);
        PartyStart.until(() -> !PartyRoomManager.INSTANCE.isInRoom(), 5_000);
        assertFalse("left the room", PartyRoomManager.INSTANCE.isInRoom());
        PartyStart.until(again::isFinishing, 5_000);
        assertTrue("the room screen closes", again.isFinishing());
        assertEquals("the mini view goes", View.GONE, mini.getVisibility());
    }

    private static long joins() {
        return server.AppServer.asked().stream().filter(it -> it.contains("RoomApi.joinRoom")).count();
    }

    /** Taps the top bar's first icon, then in the dialog it opens the button beside the label [label]. */
    private static void pick(Activity room, int label) throws Exception {
        PartyStart.until(() -> topIcon(room) != null, 5_000);
        PartyStart.tap(topIcon(room));
        DialogFragment[] dialog = new DialogFragment[1];
        PartyStart.until(() -> (dialog[0] = miniDialog((FragmentActivity) room)) != null && dialog[0].getDialog() != null, 5_000);
        assertNotNull("the mini dialog", dialog[0]);
        String text = room.getString(label);
        View labelView = PartyStart.find(dialog[0].getDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("the dialog offers '" + text + "'", labelView);
        ViewGroup row = (ViewGroup) labelView.getParent();
        PartyStart.tap(row.getChildAt(row.indexOfChild(labelView) - 1));
    }

    /** The top bar's first icon (MovieTopLayout's firstIcon). */
    private static View topIcon(Activity room) {
        View top = PartyStart.find(room.getWindow().getDecorView(), v -> v instanceof MovieTopLayout);
        return top == null ? null : PartyStart.find(top, v -> v instanceof ImageView && v.hasOnClickListeners());
    }

    private static DialogFragment miniDialog(FragmentActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof RoomMiniDialog && c.isAdded()) {
                    return (DialogFragment) c;
                }
            }
        }
        return null;
    }

    private static View miniView(Activity main, String name) {
        return PartyStart.find(main.getWindow().getDecorView(),
                v -> v instanceof TextView && name.contentEquals(((TextView) v).getText()) && v.getParent() == main.getWindow().getDecorView());
    }

    private static Activity openStartedRoom() throws Exception {
        Intent[] next = new Intent[1];
        PartyStart.until(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(PartyRoomActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        }, 10_000);
        assertNotNull("the mini view opens the room screen", next[0]);
        return Robolectric.buildActivity(PartyRoomActivity.class, next[0]).setup().get();
    }
}
