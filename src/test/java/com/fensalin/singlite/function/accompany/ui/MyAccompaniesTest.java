package com.fensalin.singlite.function.accompany.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.accompany.SongCollectManager;
import app.download.MusicInfoLoader;
import app.music.Song;

import java.util.List;

import start.AppStart;

import static org.junit.Assert.assertEquals;

/** A song the user collects shows in My accompaniments' collected tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyAccompaniesTest {

    @Test
    public void collectedSongShowsInCollectedTab() throws Exception {
        SongsStart.startSignedIn();
        Song[] song = new Song[1];
        MusicInfoLoader.fetchMusicInfo(4, false, 0, value -> song[0] = (Song) value);
        SongsStart.until(() -> song[0] != null, 10_000);
        // A collect within 500 ms of the last accepted click is dropped (ClickThrottle): collect as a user would, later.
        SongsStart.until(() -> false, 600);
        SongCollectManager.getInstance().collect(song[0]);
        // Collecting stores the song on a worker thread: wait until the app's own query lists it.
        List<?>[] stored = new List<?>[1];
        SongsStart.until(() -> {
            SongCollectManager.getInstance().searchCollected(System.currentTimeMillis() + 1, "", v -> stored[0] = (List<?>) v);
            return stored[0] != null && !stored[0].isEmpty();
        }, 10_000);

        MyAccompaniesActivity activity = Robolectric.buildActivity(MyAccompaniesActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SongsStart.until(() -> SongsStart.showing(root, activity.getString(R.string.collected_accompany)) != null && root.isLaidOut(), 5_000);
        AppStart.tap(SongsStart.tapTarget(SongsStart.showing(root, activity.getString(R.string.collected_accompany))));
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        SongsStart.until(() -> SongsStart.showing(root, "Little Drum") != null, 10_000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Little Drum", AppStart.read(SongsStart.showing(root, "Little Drum")));
    }
}
