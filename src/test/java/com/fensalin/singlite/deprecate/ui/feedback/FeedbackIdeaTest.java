package com.fensalin.singlite.deprecate.ui.feedback;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import app.billing.UserInfoManager;
import app.util.ResourceProvider;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Idea feedback: text and a picture picked from the album are sent as a help-desk ticket; the server accepts it,
 * the app thanks the user and closes the form.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedbackIdeaTest {

    /** FileProvider keeps the file roots it read first in a static cache; each test has its own files dir. */
    @Before
    public void forgetFileRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void ideaWithPictureIsSentAndThanked() throws Exception {
        Application app = FeedbackStart.startSignedIn();

        FeedbackIdeaActivity screen = Robolectric.buildActivity(FeedbackIdeaActivity.class).setup().get();
        FeedbackStart.pass(300);
        AppStart.type(screen.findViewById(R.id.feedback_idea_et), "The lyrics lag behind the music");

        // Add a picture: the picker's "select from album" row, then the gallery hands back a picture.
        AppStart.tap(screen.findViewById(R.id.vAddPic));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView rows = picker.findViewById(R.id.list_dialog_lv);
        FeedbackStart.pass(300);
        rows.performItemClick(AppStart.shown(rows.getChildAt(1)), 1, 1);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "album_picture.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture fills the first of the five slots; the others stay hidden, and the form can be sent.
        TextView save = findSave(screen.findViewById(R.id.real_tool_bar));
        FeedbackStart.until(save::isActivated, 10000);
        assertTrue("all filled in", save.isActivated());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clImage1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.clImage2).getVisibility());

        // Send it with the toolbar's save button.
        AppStart.tap(save);
        FeedbackStart.until(screen::isFinishing, 15000);

        assertTrue(server.AppServer.log().toString(), screen.isFinishing());
        Toast shown = ShadowToast.getLatestToast();
        assertEquals(ResourceProvider.getInstance().getString(R.string.thx_feedback),
                ((TextView) shown.getView().findViewById(R.id.toast_layout_title)).getText().toString());
    }

    @Test
    public void ideaTheDeskRejectsIsReportedAsFailed() throws Exception {
        Application app = FeedbackStart.startSignedIn();
        FeedbackIdeaActivity screen = Robolectric.buildActivity(FeedbackIdeaActivity.class).setup().get();
        // Only blanks: the help desk answers the ticket with code 400 (content missing).
        TextView save = fillIn(app, screen, "   ");

        AppStart.tap(save);
        String failed = ResourceProvider.getInstance().getString(R.string.submit_feedback_fail);
        FeedbackStart.until(() -> failed.equals(latestToast()) || screen.isFinishing(), 15000);

        assertEquals(server.AppServer.log().toString(), failed, latestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ideaWhosePayloadCannotBeBuiltIsReportedAsFailed() throws Exception {
        Application app = FeedbackStart.startSignedIn();
        FeedbackIdeaActivity screen = Robolectric.buildActivity(FeedbackIdeaActivity.class).setup().get();
        TextView save = fillIn(app, screen, "The lyrics lag behind the music");
        // The own profile is no longer cached (as after a sign-out), so there is no nick to build the ticket with.
        UserInfoManager.getInstance().evictSelf();

        AppStart.tap(save);
        String failed = ResourceProvider.getInstance().getString(R.string.submit_feedback_fail);
        FeedbackStart.until(() -> failed.equals(latestToast()), 15000);

        assertEquals(failed, latestToast());
        assertFalse(screen.isFinishing());
    }

    /** Types the idea and adds one album picture; returns the toolbar's save button, then active. */
    private static TextView fillIn(Application app, FeedbackIdeaActivity screen, String idea) throws Exception {
        FeedbackStart.pass(300);
        AppStart.type(screen.findViewById(R.id.feedback_idea_et), idea);
        AppStart.tap(screen.findViewById(R.id.vAddPic));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog_lv);
        FeedbackStart.pass(300);
        rows.performItemClick(AppStart.shown(rows.getChildAt(1)), 1, 1);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "album_picture.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TextView save = findSave(screen.findViewById(R.id.real_tool_bar));
        FeedbackStart.until(save::isActivated, 10000);
        assertTrue("all filled in", save.isActivated());
        return save;
    }

    /** The title of the latest toast, or null. */
    private static String latestToast() {
        Toast shown = ShadowToast.getLatestToast();
        TextView title = shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.toast_layout_title);
        return title == null ? null : title.getText().toString();
    }

    /** The save button the screen adds to its toolbar. */
    private static TextView findSave(ViewGroup toolbar) {
        String label = App.getLocalizedString(R.string.trans_save);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no save button in the toolbar");
    }
}
