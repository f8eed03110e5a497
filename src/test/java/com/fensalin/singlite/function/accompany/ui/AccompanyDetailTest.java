package com.fensalin.singlite.function.accompany.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertTrue;

/** An accompaniment's detail opened by its id loads the song from the server and shows its title and artist. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccompanyDetailTest {

    @Test
    public void detailShowsTheSongLoadedById() throws Exception {
        Application app = SongsStart.startSignedIn();
        Intent intent = new Intent(app, AccompanyDetailActivity.class).putExtra("id", 3);
        AccompanyDetailActivity activity = Robolectric.buildActivity(AccompanyDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        SongsStart.until(() -> SongsStart.texts(root).contains("Paper Stars"), 10_000);
        String shown = SongsStart.texts(root);
        assertTrue(shown + "\n" + server.AppServer.log(), shown.contains("Paper Stars"));
        assertTrue(shown, shown.contains("Demo Singer"));
    }
}
