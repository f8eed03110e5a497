/*
 * Signs in through SongsStart, opens the songbook and waits for the row showing "Paper Stars". A
 * tap on it must start AccompanyDetailActivity, with the Song as the data extra. The detail screen
 * is built from that intent and must show the song's title and artist. The test then gives the
 * shadow storage free space, taps the action button and waits for the song file at the SongFiles
 * path. After a pause, it taps the collect icon and waits until SongCollectManager and the icon
 * both report the song collected.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensalin.joyparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import analytics.SongFiles;
import app.accompany.SongCollectManager;
import app.music.Song;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A song picked in the songbook opens its detail with its title and artist; "I want sing" there downloads the song
 * and the collect icon collects it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccompanyDetailTest {

    @Test
    public void detailDownloadsAndCollectsTheSongPicked() throws Exception {
        Application app = SongsStart.startSignedIn();
        SongbookActivity songbook = Robolectric.buildActivity(SongbookActivity.class).setup().get();
        View[] row = new View[1];
        // The one-element array lets the lambda hand the found row out of the wait, which ends as
        // soon as a row is found.
        SongsStart.until(() -> (row[0] = rowOf(songbook.getWindow().getDecorView(), "Paper Stars")) != null, 10_000);
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(row[0]);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        // This Song supplies the music id used for both the file path and the collect check.
        Song song = (Song) next.getSerializableExtra("data");

        AccompanyDetailActivity detail = Robolectric.buildActivity(AccompanyDetailActivity.class, next).setup().get();
        // 600 ms of looper time let the detail screen fill in its texts before they are read.
        SongsStart.until(() -> false, 600);
        assertEquals("Paper Stars", AppStart.read(detail.findViewById(R.id.tvSongName)));
        assertEquals("Demo Singer", AppStart.read(detail.findViewById(R.id.tvSinger)));

        // The device has room for the accompaniment (the downloader checks the free space first).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric's registerStats takes the total, free and available block counts. Here 1 <<
        // 20 = 1,048,576 blocks in all, with 1 << 19 = 524,288 free and available, half the total.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // The expected path is computed before the tap, and the wait below polls whether a file
        // exists there.
        File file = new File(SongFiles.getSongFilePath(song.getMusicId(), false));
        AppStart.tap(detail.findViewById(R.id.actionButton));
        SongsStart.until(file::exists, 10_000);
        assertTrue("downloaded " + server.AppServer.log(), file.exists());

        // A second tap within 500 ms of the last accepted one is dropped (ClickThrottle): collect as a user would, later.
        SongsStart.until(() -> false, 600);
        View collect = detail.findViewById(R.id.levelIcon);
        // The earlier state is only put into the failure message; the test does not require it to
        // be false.
        boolean before = SongCollectManager.getInstance().isCollected(song.getMusicId());
        AppStart.tap(collect);
        // The wait ends only when the manager and the icon's selected state both report the song
        // collected.
        SongsStart.until(() -> SongCollectManager.getInstance().isCollected(song.getMusicId()) && collect.isSelected(), 10_000);
        assertTrue("collected; before " + before, SongCollectManager.getInstance().isCollected(song.getMusicId()));
        assertTrue("the collect icon shows it", collect.isSelected());
    }

    /** The songbook row that shows this song name. */
    private static View rowOf(View view, String name) {
        // Walks the tree depth-first. A match is a direct child of a RecyclerView whose tvSongName
        // reads the name, so the tapped view is the whole row and not just its title.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // findViewById also checks the child itself, so this finds the title anywhere
                // within the row.
                TextView title = child.findViewById(R.id.tvSongName);
                if (child.getParent() instanceof androidx.recyclerview.widget.RecyclerView && title != null
                        && name.contentEquals(title.getText())) {
                    return child;
                }
                View found = rowOf(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
