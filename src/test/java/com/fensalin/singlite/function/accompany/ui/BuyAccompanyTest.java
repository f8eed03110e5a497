/*
 * Shows the buy dialog directly through BuyAccompanyHelper on a songbook screen after a real
 * sign-in. It then checks that the newest dialog Robolectric recorded is an OpenVipDialog and that
 * it is showing.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.app.Dialog;
import android.os.Looper;

import app.accompany.BuyAccompanyHelper;
import app.music.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A song the user may not sing yet offers its buy dialog (VIP, coins or a ticket). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BuyAccompanyTest {

    @Test
    public void songToBuyOpensTheBuyDialog() throws Exception {
        SongsStart.startSignedIn();
        SongbookActivity activity = Robolectric.buildActivity(SongbookActivity.class).setup().get();
        // A freshly built Song with 0 as the second argument is the case checked here.
        new BuyAccompanyHelper(activity).showBuyDialog(new Song(), 0);
        // idle runs the posted show work, so the latest dialog is read only after it has been
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("shown: " + shown, shown instanceof OpenVipDialog && shown.isShowing());
    }
}
