package com.fensalin.singlite.function.accompany.ui;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertTrue;

/** The songbook opens, asks the server for its sections and shows the server's songs by name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SongbookTest {

    @Test
    public void songbookShowsTheServersSongs() throws Exception {
        SongsStart.startSignedIn();
        SongbookActivity activity = Robolectric.buildActivity(SongbookActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SongsStart.until(() -> SongsStart.texts(root).contains("River Road"), 10_000);
        String shown = SongsStart.texts(root);
        assertTrue(shown + "\nlogin " + com.fensalin.singlite.App.isLogin() + "\n" + server.AppServer.log(), shown.contains("Morning Light"));
        assertTrue(shown, shown.contains("River Road"));
    }
}
