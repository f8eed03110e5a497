/*
 * Creates a help-desk ticket with one PNG through QiyuViewModel, opens FeedbackDetailActivity on
 * the returned id, and checks the bound views and the intent that a thumbnail tap starts.
 * FeedbackStart.startSignedIn prepares the signed-in app, FeedbackStart.until and pass wait for
 * asynchronous work, and AppStart.read and tap act on views. Ticket creation is awaited first,
 * because the detail screen loads a ticket that must already exist.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.model.MediaFile;
import app.util.StringHelper;
import feedback.viewmodels.QiyuViewModel;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback detail: a ticket sent with a picture is shown with its type, text and the picture's thumbnail (the
 * help desk keeps the picture); tapping the thumbnail opens the picture viewer on it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedbackDetailTest {

    @Test
    public void ticketShowsItsTextAndPicture() throws Exception {
        Application app = FeedbackStart.startSignedIn();
        // A ticket with one picture, sent as the idea form sends it.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 32x32 RGB image is encoded with desktop ImageIO, then with Base64 without line
        // breaks. It becomes the payload of a single picture entry with a file name and a type.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        JSONArray pictures = new JSONArray().put(new JSONObject().put("fileName", "screen.png").put("type", "1")
                .put("payload", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        QiyuViewModel desk = new QiyuViewModel();
        desk.createTicket("Creation", 0, "The room froze after a gift", "tester", pictures);
        FeedbackStart.until(() -> desk.getCreateResult().getValue() != null, 10000);
        // The create result carries the new ticket id as its message string. A non-numeric message
        // would make parseInt throw.
        int id = Integer.parseInt(desk.getCreateResult().getValue().message);

        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class,
                new Intent(app, FeedbackDetailActivity.class).putExtra("id", id)).setup().get();
        // A filled-in title shows that the detail answer has been bound. The extra 300 ms lets the
        // picture views settle.
        FeedbackStart.until(() -> detail.getMBinding().textTitle.getText().length() > 0, 10000);
        FeedbackStart.pass(300);

        // The server log is the failure message, so a mismatch shows the requests that were made.
        assertEquals(server.AppServer.log().toString(), "The room froze after a gift", AppStart.read(detail.getMBinding().textTitle));
        // textContent holds the type formatted through the localized feedback_type pattern. The
        // ticket text itself is in textTitle.
        assertEquals(StringHelper.formatLocale(App.getLocalizedString(R.string.feedback_type), "Creation"),
                AppStart.read(detail.getMBinding().textContent));
        assertEquals(View.VISIBLE, detail.getMBinding().layoutContainer.getVisibility());
        // One picture was sent, so only the first image slot shows and the second stays gone.
        assertEquals(View.VISIBLE, detail.getMBinding().imageFirst.getVisibility());
        assertEquals(View.GONE, detail.getMBinding().imageSecond.getVisibility());
        assertEquals(View.GONE, detail.getMBinding().textLogTitle.getVisibility()); // no reply from the desk yet

        AppStart.tap(detail.getMBinding().imageFirst);
        // Robolectric only records the started activity, and the test reads the intent back rather
        // than launching the viewer.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), viewer.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<MediaFile> shown = (ArrayList<MediaFile>) viewer.getSerializableExtra("photo_list");
        // The viewer's path ends in feedback/<id>/screen.png, so the picture is kept per ticket
        // under the file name it was sent with.
        assertTrue(shown.get(0).filePath, shown.get(0).filePath.endsWith("/feedback/" + id + "/screen.png"));
    }
}
