/*
 * Two tests of the My accompaniments screen, each run after SongsStart's sign-in. The first
 * fetches song 4 from the server, collects it through SongCollectManager and waits until the app's
 * own collected query returns it. It then opens the screen and taps the collected tab. The second
 * imports a song by posting the upload form straight to the app server, then opens the own-songs
 * list as a fragment on the screen. It long-presses the first row and expects a delete-confirm
 * dialog.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import app.accompany.SongCollectManager;
import app.download.MusicInfoLoader;
import app.music.Song;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.fensalin.singlite.App;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A song the user collects shows in My accompaniments' collected tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyAccompaniesTest {

    @Test
    public void collectedSongShowsInCollectedTab() throws Exception {
        SongsStart.startSignedIn();
        Song[] song = new Song[1];
        // The callback stores the Song in a one-slot array because the lambda cannot assign a
        // local variable; the wait below polls that slot.
        MusicInfoLoader.fetchMusicInfo(4, false, 0, value -> song[0] = (Song) value);
        SongsStart.until(() -> song[0] != null, 10_000);
        // A collect within 500 ms of the last accepted click is dropped (ClickThrottle): collect as a user would, later.
        SongsStart.until(() -> false, 600);
        SongCollectManager.getInstance().collect(song[0]);
        // Collecting stores the song on a worker thread: wait until the app's own query lists it.
        List<?>[] stored = new List<?>[1];
        SongsStart.until(() -> {
            // The query is sent again on each poll, and every callback that fires replaces
            // stored[0].
            SongCollectManager.getInstance().searchCollected(System.currentTimeMillis() + 1, "", v -> stored[0] = (List<?>) v);
            return stored[0] != null && !stored[0].isEmpty();
        }, 10_000);

        MyAccompaniesActivity activity = Robolectric.buildActivity(MyAccompaniesActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until the tab label is shown and the tree has been laid out, so the tap below
        // lands on a sized view.
        SongsStart.until(() -> SongsStart.showing(root, activity.getString(R.string.collected_accompany)) != null && root.isLaidOut(), 5_000);
        // The label itself may not take clicks; tapTarget climbs to the nearest clickable
        // ancestor.
        AppStart.tap(SongsStart.tapTarget(SongsStart.showing(root, activity.getString(R.string.collected_accompany))));
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        SongsStart.until(() -> SongsStart.showing(root, "Little Drum") != null, 10_000);
        // Page index 1 is the collected tab the tap selected.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Little Drum", AppStart.read(SongsStart.showing(root, "Little Drum")));
    }

    @Test
    public void longPressOnOwnImportedSongAsksToDeleteIt() throws Exception {
        SongsStart.startSignedIn();
        // The user imports an accompaniment by link, as the upload page's form sends it.
        String form = "uid=" + App.getInstance().getUserId() + "&token=" + URLEncoder.encode(App.getInstance().getToken(), "UTF-8")
                + "&name=Own+Tune&artist=Me&link=" + URLEncoder.encode("https://example.com/own.mp3", "UTF-8");
        // The form is posted to the same musicImport path that the link route opens in the app.
        HttpURLConnection post = (HttpURLConnection) new URL(server.AppServer.baseUrl() + "musicImport/index.html").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the body written above and waits for the server's answer.
        assertEquals(200, post.getResponseCode());

        MyAccompaniesActivity activity = Robolectric.buildActivity(MyAccompaniesActivity.class).setup().get();
        CustomAccompanyFragment own = new CustomAccompanyFragment();
        // commitNow attaches the fragment at once, so requireView works in the wait below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, own).commitNow();
        SongsStart.until(() -> SongsStart.showing(own.requireView(), "Own Tune") != null, 10_000);
        RecyclerView list = own.getBinding().list;
        // The long press goes to the first row's item view, where Own Tune is expected.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // A condition that never holds runs the looper for the full 300 ms, so the dialog is shown
        // before it is read.
        SongsStart.until(() -> false, 300);

        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog after the long press", asked);
        // The dialog must show the make_sure_del text; any other dialog fails here.
        assertNotNull(SongsStart.showing(asked.getWindow().getDecorView(), activity.getString(R.string.make_sure_del)));
    }
}
