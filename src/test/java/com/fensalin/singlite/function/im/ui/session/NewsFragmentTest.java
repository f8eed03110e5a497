/*
 * Drives the app on Robolectric against the local test server. One test prepares an account over
 * HTTP, starts the app with TimIMChatActivityTest.startLoggedIn and passes a text to
 * LocalIM.receiveText. It then switches MainActivity to its third tab and polls the session list
 * until the sender's row is bound, taps the row and checks the chat intent that was started.
 * Values found inside the polling lambdas travel out through one-element arrays, since a lambda
 * can capture only effectively final locals. The second test checks MessageConverter's summary for
 * a bare custom message on its own.
 */
package com.fensalin.singlite.function.im.ui.session;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.adapter.SessionListAdapter;
import app.im3.MessageConverter;
import app.model.ResourceItem;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.tencent.imsdk.v2.LocalIM;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.InputStream;
import java.net.URL;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat session list: a message from a host shows as her session in the chats tab, and tapping it opens the chat. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NewsFragmentTest {

    @Test
    public void aReceivedMessageIsListedAndOpensItsChat() throws Exception {
        // The server must be running before the login request below goes to its base URL.
        server.AppServer.start();
        // The account was made on another device before, so this login is not its first (no region page).
        try (InputStream in = new URL(server.AppServer.baseUrl() + "index.php?action=Login.login&type=3&account=f4-sessions").openStream()) {
            // The body is read to the end only so that the login request completes; its content is
            // not used.
            in.readAllBytes();
        }
        Application app = TimIMChatActivityTest.startLoggedIn("f4-sessions");
        // The sender is "100001" and the recipient is the signed-in user's id; the row and the
        // chat intent below are matched against the same "100001".
        LocalIM.receiveText("100001", String.valueOf(App.getInstance().getUserId()), "see you tonight");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The nav view's first child holds the tab buttons, so child 2 is the third tab.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.nav)).getChildAt(0);
        TimIMChatActivityTest.idleUntil(() -> TimIMChatActivityTest.settled(bar.getChildAt(2)));
        AppStart.tap(bar.getChildAt(2)); // the chats tab
        ViewPager2 pager = main.findViewById(R.id.vp);
        TimIMChatActivityTest.idleUntil(() -> pager.getCurrentItem() == 2);
        // Reports the tab switch if the wait ended without it.
        assertEquals(2, pager.getCurrentItem());

        // One-element arrays let the polling lambda hand the list and the found row back out.
        RecyclerView[] list = new RecyclerView[1];
        int[] row = {-1};
        TimIMChatActivityTest.idleUntil(() -> {
            android.view.View sessions = main.findViewById(R.id.frConversation); // the chats tab's session list
            list[0] = sessions == null ? null : sessions.findViewById(R.id.mRecyclerView);
            if (list[0] == null || !(list[0].getAdapter() instanceof SessionListAdapter)) return false;
            SessionListAdapter adapter = (SessionListAdapter) list[0].getAdapter();
            for (int i = 0; i < adapter.getDataCount(); i++) {
                ResourceItem item = adapter.getItem(i);
                // Every row is scanned and row[0] is not reset between polls, so if two rows
                // match, the later index wins.
                if (item.kind == 0 && "100001".equals(item.resName)) row[0] = i;
            }
            if (row[0] < 0) return false;
            list[0].scrollToPosition(row[0]); // the user scrolls down to it
            // scrollToPosition only requests a layout, so this stays false until a later poll,
            // after the looper has laid the row out.
            return list[0].findViewHolderForAdapterPosition(row[0]) != null;
        });
        assertTrue("Mia's session is listed", row[0] >= 0);
        android.view.View[] row0 = new android.view.View[1];
        TimIMChatActivityTest.idleUntil(() -> { // the row as the list shows it now (a refresh of the list binds it anew)
            RecyclerView.ViewHolder holder = list[0].findViewHolderForAdapterPosition(row[0]);
            row0[0] = holder == null ? null : holder.itemView;
            // The holder is looked up again on each poll, and the row must be shown with its
            // nickname equal to the expected text and settled.
            return row0[0] != null && row0[0].isShown() && "Mia".contentEquals(((TextView) row0[0].findViewById(R.id.mUserNickTextView)).getText())
                    && TimIMChatActivityTest.settled(row0[0].findViewById(R.id.mUserNickTextView));
        });
        android.view.View shown = row0[0];
        assertEquals("Mia", AppStart.read(shown.findViewById(R.id.mUserNickTextView)));
        assertEquals("see you tonight", AppStart.read(shown.findViewById(R.id.tvContent)));

        // Started activities are recorded on the application's shadow, which is where the chat
        // intent is read from.
        AppStart.tap(shown);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Intents come off the queue oldest first, and any others are skipped. If none matches,
        // opened ends null and the next assertion fails with a NullPointerException.
        while (opened != null && !TimIMChatActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(TimIMChatActivity.class.getName(), opened.getComponent().getClassName());
        // The chat is opened for the sender, who is carried in the "uid" extra.
        assertEquals("100001", opened.getStringExtra("uid"));
    }

    /** A session whose last message is a custom one without extension bytes lists with no summary text. */
    @Test
    public void aCustomMessageWithoutExtensionHasAnEmptySummary() {
        // The data is a single space, the description is empty and the third argument is null; no
        // server or login is involved in this test.
        V2TIMMessage last = V2TIMManager.getMessageManager().createCustomMessage(" ".getBytes(), "", null);
        assertEquals("", MessageConverter.getMessageSummary(last));
    }
}
