/*
 * Drives FeedbackMusicActivity by typing into its singer and song fields. The first test waits
 * until the result list holds more than one row and the server was asked for
 * MusicFeedback.mfbSearch. It then taps the done item and waits until the next started activity is
 * the success screen. The second test appends a space and a word after the typed song name and
 * reads the field back.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Song feedback: typing a singer finds the catalogue's song on the server, and sending the singer and song
 * (the done item) is accepted and leads to the thank-you screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedbackMusicTest {

    @Test
    public void typedSongIsFoundAndSent() throws Exception {
        Application app = FeedbackStart.startSignedIn();

        FeedbackMusicActivity screen = Robolectric.buildActivity(FeedbackMusicActivity.class).setup().get();
        FeedbackStart.pass(300);
        AppStart.type(screen.findViewById(R.id.feedback_music_songer_et), "Stand-ins");
        AppStart.type(screen.findViewById(R.id.feedback_music_song_et), "Morning");
        RecyclerView found = screen.findViewById(R.id.feedback_rv);
        // The wait needs more than one item, not just a non-null adapter, before the list counts
        // as filled.
        FeedbackStart.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1, 5000);
        // The search is confirmed by the request name that AppServer.asked recorded; the server
        // log is the failure message.
        assertTrue(server.AppServer.log().toString(), server.AppServer.asked().stream().anyMatch(a -> a.contains("MusicFeedback.mfbSearch")));

        AppStart.tap(screen.findViewById(R.id.done_menu_id));
        // A one-element array lets the lambda store the intent it polled, because Java lambdas can
        // only read effectively final locals.
        Intent[] next = new Intent[1];
        // Polling and storing in one expression keeps the first non-null intent, so the result is
        // not fetched a second time after the wait.
        FeedbackStart.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);

        assertNotNull(server.AppServer.log().toString(), next[0]);
        assertEquals(FeedbackMusicSuccActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void spacePastedAtTheEndIsDroppedAndTheWordKept() throws Exception {
        FeedbackStart.startSignedIn();

        FeedbackMusicActivity screen = Robolectric.buildActivity(FeedbackMusicActivity.class).setup().get();
        android.widget.EditText song = screen.findViewById(R.id.feedback_music_song_et);
        AppStart.type(song, "Morning");
        // With the cursor at the end, the appended text lands after Morning. The field drops the
        // space and keeps Light, giving MorningLight.
        song.setSelection(song.length());
        song.getText().append(" Light");

        assertEquals("MorningLight", AppStart.read(song));
    }
}
