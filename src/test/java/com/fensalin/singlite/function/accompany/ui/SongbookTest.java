/*
 * Two checks of the songbook. After SongsStart's sign-in, the songbook screen is built and its
 * view tree is searched until the server's songs appear by name. Separately, a
 * SongbookProgressButton made with no attributes is given four colours and a state, and its
 * background fill is checked.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.SongbookProgressButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppStart;

import static org.junit.Assert.assertEquals;

/** The songbook opens, asks the server for its sections and shows the server's songs by name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SongbookTest {

    @Test
    public void songbookShowsTheServersSongs() throws Exception {
        SongsStart.startSignedIn();
        SongbookActivity activity = Robolectric.buildActivity(SongbookActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for River Road only; Morning Light is then asserted at once, with the server log
        // as the failure message so the requests made can be seen.
        SongsStart.until(() -> SongsStart.showing(root, "River Road") != null, 10_000);
        assertEquals(server.AppServer.log().toString(), "Morning Light", AppStart.read(SongsStart.showing(root, "Morning Light")));
        assertEquals("River Road", AppStart.read(SongsStart.showing(root, "River Road")));
    }

    /** A row's button, given its colours, fills the downloaded state with the downloaded colour. */
    @Test
    public void downloadedButtonFillsWithItsDownloadedColor() {
        SongbookProgressButton button = new SongbookProgressButton(RuntimeEnvironment.getApplication(), null);
        // The fourth colour, blue, is the one the test expects once the button is in the
        // downloaded state.
        button.setColors(0xFF00FF00, 0xFF000000, 0xFFFF0000, 0xFF0000FF);
        button.updateState(1, 100);
        GradientDrawable background = (GradientDrawable) button.findViewById(R.id.vParent).getBackground();
        // getColor returns a ColorStateList, and its default colour is the fill used when no view
        // state matches.
        assertEquals(0xFF0000FF, background.getColor().getDefaultColor());
    }
}
