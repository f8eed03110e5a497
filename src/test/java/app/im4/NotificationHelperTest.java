/*
 * Two tests check notifications in a signed-in app. In the first, an IM text received while the
 * app is in the background must raise exactly one notification. That notification's content intent
 * must open the chat with the sender, which then shows the sender's nickname. In the second, two
 * picture pushes posted back to back must both appear with their own titles. Each test signs in
 * under its own label and waits with TimIMChatActivityTest.idleUntil until the notification
 * manager's shadow holds the expected notifications.
 */
package app.im4;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest;
import com.tencent.imsdk.v2.LocalIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import analytics.NotificationHelper;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A private message that arrives while the app is in the background is notified; the notification opens its chat. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NotificationHelperTest {

    @Test
    public void backgroundMessageNotificationOpensItsChat() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("d5-notified");
        // The app must be in the background here, the state in which the message is expected to be
        // notified.
        assertFalse(App.getInstance().isAppForeground());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Mia (the server's first host) writes to this user through IM.
        LocalIM.receiveText("100001", String.valueOf(App.getInstance().getUserId()), "are you there?");
        // Waits until at least one notification has been posted.
        TimIMChatActivityTest.idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one is allowed, so a second notification for the same message fails here.
        assertEquals(1, shown.size());
        // Sending the content intent records the started activity on the application's shadow,
        // which the next line reads.
        shown.get(0).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TimIMChatActivity.class.getName(), opened.getComponent().getClassName());
        // The chat is opened for the sender's uid, passed as the string extra "uid".
        assertEquals("100001", opened.getStringExtra("uid"));

        // The activity is built from the intent the notification sent, so it gets the same extras.
        TimIMChatActivity chat = Robolectric.buildActivity(TimIMChatActivity.class, opened).setup().get();
        TextView nick = chat.findViewById(R.id.tvNick);
        // The wait ends only when the nickname reads Mia and settled returns true for the view,
        // and AppStart.read then reads its text.
        TimIMChatActivityTest.idleUntil(() -> "Mia".contentEquals(nick.getText()) && TimIMChatActivityTest.settled(nick));
        assertEquals("Mia", AppStart.read(nick));
    }

    @Test
    public void twoPushesWithPicturesEachShowTheirOwnText() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("d5-pushed");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications posted earlier stay on the manager, so counts are taken relative to this
        // starting size.
        int before = shadowOf(manager).getAllNotifications().size();

        // The second push comes while the first one's picture is still loading.
        String picture = server.AppServer.baseUrl() + "media/push/picture.png";
        // Both calls are made with no idling between them.
        NotificationHelper.showPushNotification(picture, "Concert tonight", "Join the room at eight", "Concert", "{}", 0, "r1", "", "", 0, 0);
        NotificationHelper.showPushNotification(picture, "New gift", "A rose for you", "Gift", "{}", 0, "r2", "", "", 0, 0);
        // Waits for at least two notifications beyond the starting count.
        TimIMChatActivityTest.idleUntil(() -> shadowOf(manager).getAllNotifications().size() >= before + 2);

        List<String> titles = new ArrayList<>();
        // Titles of every notification are collected, and the assertion message lists them all on
        // failure.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        // Both titles must be present, so a second push replacing the first one's text leaves one
        // missing.
        assertTrue("shown: " + titles, titles.contains("Concert tonight") && titles.contains("New gift"));
    }
}
