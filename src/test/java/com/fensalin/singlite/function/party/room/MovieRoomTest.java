/*
 * Signs a user in, opens the sing party 200003 by its room link, and checks under Robolectric that
 * the movie page is built: a seat row whose MovieSeatAdapter holds eight items, a
 * MovieHomeFragment, and the room's name inside MovieTopLayout. It then taps seat 1, picks the
 * apply-seat entry from the OptionMenuDialog, and waits until one of the adapter's items carries
 * the app's own uid. It also checks that server.AppServer was asked for switchMic or joinMic.
 * Last, it checks that the comment pill's chat input ends above the bottom bar. Every wait goes
 * through PartyStart.until, which runs the main looper between checks and returns without failing
 * on timeout, so each wait is followed by an assert.
 */
package com.fensalin.singlite.function.party.room;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog;
import com.fensalin.singlite.function.party.room.movie.MovieHomeFragment;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayout;
import com.fensalin.singlite.function.party.room.movie.ui.MovieSeatAdapter;
import com.fensalin.singlite.function.party.room.movie.ui.MovieSeatView;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A sing party opens as the movie room: its page shows the room's name in the top bar and the eight movie seats under
 * the video; an empty seat's menu seats the user on the room server, and the seat row then shows them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MovieRoomTest {

    /** The server stand-in's sing party "Karaoke night", its host Ava on seat 0. */
    private static final int SING_PARTY_RID = 200003;

    @Test
    public void showsTheMovieRoomAndSeatsTheUser() throws Exception {
        // The sign-in has to come first, because joinByLink then starts the room screen from the
        // running app.
        PartyStart.startSignedIn("movie-goer");
        Activity room = PartyStart.joinByLink(SING_PARTY_RID);

        // A one-element array lets the lambda keep the row it found, so the lines after the wait
        // reuse it.
        RecyclerView[] seats = new RecyclerView[1];
        // The && short-circuits, so the adapter is read only once a row exists, and seatRow
        // matches only rows whose adapter is a MovieSeatAdapter.
        PartyStart.until(() -> (seats[0] = seatRow(room)) != null && seats[0].getAdapter().getItemCount() == 8, 10_000);
        assertNotNull("the movie page's seat row", seats[0]);
        assertEquals(8, seats[0].getAdapter().getItemCount());
        assertNotNull("the movie page (MovieHomeFragment)", home((FragmentActivity) room));
        // A null top bar makes the next find return null, since its instanceof tests fail on null,
        // so the assert reports it.
        View top = PartyStart.find(room.getWindow().getDecorView(), v -> v instanceof MovieTopLayout);
        // The name is searched only inside the top bar, so the same text elsewhere on the page
        // does not count; contentEquals compares it with any CharSequence the TextView holds.
        View name = PartyStart.find(top, v -> v instanceof TextView && "Karaoke night".contentEquals(((TextView) v).getText()));
        assertNotNull("the room's name in the top bar", name);
        AppStart.shown(name);

        // Seat 1 is empty: its menu applies for it; the room server seats the user and tells the room's IM group, and
        // the seat row then shows them.
        PartyStart.until(() -> seats[0].getChildCount() >= 2, 5_000);
        // PartyStart.tap taps the first descendant that has a click listener, then runs the looper
        // for 300 ms.
        PartyStart.tap(seats[0].getChildAt(1));
        pick((FragmentActivity) room, room.getString(R.string.apply_seat));
        PartyStart.until(() -> seated(seats[0]), 10_000);
        assertTrue("the seat row shows the user; server: " + server.AppServer.log(), seated(seats[0]));
        assertTrue(server.AppServer.asked().stream().anyMatch(it -> it.contains("RoomApi.switchMic") || it.contains("RoomApi.joinMic")));

        // The bottom bar's comment pill opens the chat input above the bar, not over it.
        View bar = PartyStart.find(room.getWindow().getDecorView(), v -> v instanceof MovieBottomLayout);
        PartyStart.tap(bar.findViewById(R.id.lyPostComment));
        View[] input = new View[1];
        PartyStart.until(() -> (input[0] = PartyStart.find(room.getWindow().getDecorView(),
                v -> v instanceof IndicatorChatPanelLayout && v.isShown() && v.getHeight() > 0)) != null, 5_000);
        assertNotNull("the comment pill opens the chat input", input[0]);
        int[] in = new int[2], under = new int[2];
        input[0].getLocationInWindow(in);
        bar.getLocationInWindow(under);
        // Window y grows downward: an input at y 1500 that is 300 tall ends at 1800 and passes
        // against a bar at 1800, while a bar at 1799 fails.
        assertTrue("chat input ends at " + (in[1] + input[0].getHeight()) + ", bottom bar at " + under[1], in[1] + input[0].getHeight() <= under[1]);
    }

    /**
     * Empty seats have a null user and are skipped; the first seat whose uid equals the app's user
     * id returns true.
     */
    private static boolean seated(RecyclerView row) {
        MovieSeatAdapter adapter = (MovieSeatAdapter) row.getAdapter();
        for (MovieSeatView.UiState seat : adapter.getItems()) {
            if (seat.getUser() != null && seat.getUser().getUid() == App.getInstance().getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first over the window, the first matching RecyclerView is returned, or null, which the
     * cast lets through.
     */
    private static RecyclerView seatRow(Activity room) {
        return (RecyclerView) PartyStart.find(room.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MovieSeatAdapter);
    }

    /**
     * Only the children of top-level fragments are searched, so a MovieHomeFragment added directly
     * to the activity, or nested deeper, gives null.
     */
    private static Fragment home(FragmentActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MovieHomeFragment && c.isAdded()) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Waits for the seat's option menu and taps its entry [text]. */
    private static void pick(FragmentActivity room, String text) throws Exception {
        OptionMenuDialog[] dialog = new OptionMenuDialog[1];
        // getDialog stays null until the dialog fragment has built its dialog, so the wait covers
        // both the fragment and its window.
        PartyStart.until(() -> (dialog[0] = menu(room.getSupportFragmentManager())) != null && dialog[0].getDialog() != null, 5_000);
        assertNotNull("the seat menu", dialog[0]);
        RecyclerView list = (RecyclerView) PartyStart.find(dialog[0].getDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView);
        PartyStart.until(() -> list.getChildCount() > 0, 5_000); // the menu's rows, once laid out
        View row = null;
        // With no break, the last row whose text matches is the one kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (PartyStart.find(list.getChildAt(i), t -> t instanceof TextView && text.contentEquals(((TextView) t).getText())) != null) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("the menu offers '" + text + "'", row);
        PartyStart.tap(row);
    }

    /**
     * Depth-first over the whole fragment tree, the first added OptionMenuDialog is returned, or
     * null.
     */
    private static OptionMenuDialog menu(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof OptionMenuDialog && f.isAdded()) {
                return (OptionMenuDialog) f;
            }
            OptionMenuDialog child = menu(f.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
