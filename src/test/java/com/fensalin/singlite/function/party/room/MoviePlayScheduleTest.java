package com.fensalin.singlite.function.party.room;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.dialog.movie.MovieSchedulePop;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout;
import com.fensalin.singlite.function.party.room.movie.ui.RoomYoutubeVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.webbridge.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The movie room's showing: on entry the room server tells the room what plays now (IM 11000); the video names it and,
 * once the player page is ready, plays it from where the showing is by the server's clock. The top bar's schedule
 * icon lists the room's showings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MoviePlayScheduleTest {

    /** The server stand-in's sing party "Karaoke night", which opens as the movie room. */
    private static final int SING_PARTY_RID = 200003;

    @Test
    public void playsTheShowingAndListsTheSchedule() throws Exception {
        PartyStart.startSignedIn("movie-fan");
        Activity room = PartyStart.joinByLink(SING_PARTY_RID);

        String playing = room.getString(R.string.playing_movie, "Showing 1");
        PartyStart.until(() -> text(room.getWindow().getDecorView(), playing) != null, 10_000);
        assertNotNull("the video names the showing; server: " + server.AppServer.log(), text(room.getWindow().getDecorView(), playing));

        // The player page reports ready (as its IFrame API does): the showing plays from its elapsed time.
        View video = PartyStart.find(room.getWindow().getDecorView(), v -> v instanceof RoomYoutubeVideoView);
        WebView page = (WebView) PartyStart.find(video, v -> v instanceof WebView);
        ((YouTubePlayerListener) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge")).onPlayerReady();
        PartyStart.until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("playVideo"), 3_000);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:playVideo('" + SING_PARTY_RID + "-1', "));
        float from = Float.parseFloat(url.substring(url.indexOf(", ") + 2, url.lastIndexOf(')')));
        long elapsed = System.currentTimeMillis() / 1000 % 3600;
        assertEquals("starts where the showing is (s into the hour)", elapsed, from, 10);

        // The top bar's icons that take taps: the first keeps or leaves the room, the other opens the schedule.
        PartyStart.tap(topIcons(room).get(1));
        String first = room.getString(R.string.movie_no, "1", "Showing 1");
        DialogFragment[] pop = new DialogFragment[1];
        PartyStart.until(() -> (pop[0] = schedule(((FragmentActivity) room).getSupportFragmentManager())) != null
                && pop[0].getDialog() != null && text(pop[0].getDialog().getWindow().getDecorView(), first) != null, 10_000);
        assertNotNull("the schedule pop", pop[0]);
        assertNotNull("the schedule lists '" + first + "'", text(pop[0].getDialog().getWindow().getDecorView(), first));
        assertTrue(server.AppServer.asked().stream().anyMatch(it -> it.contains("VideoRoom.playList")));
        pop[0].dismissAllowingStateLoss();
        app.analytics.PartyRoomManager.INSTANCE.leaveRoom();
        PartyStart.until(() -> !app.analytics.PartyRoomManager.INSTANCE.isInRoom(), 5_000);
        assertTrue("left the room", !app.analytics.PartyRoomManager.INSTANCE.isInRoom());
        room.finish();
    }

    private static View text(View root, String text) {
        return PartyStart.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static List<View> topIcons(Activity room) {
        List<View> icons = new ArrayList<>();
        View top = PartyStart.find(room.getWindow().getDecorView(), v -> v instanceof MovieTopLayout);
        PartyStart.find(top, v -> {
            if (v instanceof ImageView && v.hasOnClickListeners()) {
                icons.add(v);
            }
            return false;
        });
        return icons;
    }

    private static DialogFragment schedule(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MovieSchedulePop && f.isAdded()) {
                return (DialogFragment) f;
            }
            DialogFragment child = schedule(f.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
