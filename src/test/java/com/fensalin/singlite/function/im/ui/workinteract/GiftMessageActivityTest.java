/*
 * Starts the app signed in and has a second client log in and send that user a gift through the
 * server. It waits for a stored notice of type 102, then opens GiftMessageActivity and checks the
 * single listed item and the giver's name in the first row.
 */
package com.fensalin.singlite.function.im.ui.workinteract;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.GiftMessageAdapter;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppStart;

import static org.junit.Assert.assertEquals;

/** Gift messages: another user sends this one a gift; the server's IM notice is stored and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GiftMessageActivityTest {

    @Test
    public void aReceivedGiftIsListed() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("d5-gift-receiver");
        JSONObject giver = NewFriendActivityTest.otherClient("Login.login", "account", "d5-giver", "type", "3");
        // Gift id 2 with a count of 3; the listed notice is expected to report that count as
        // giftAmount and "Microphone" as the gift name.
        NewFriendActivityTest.otherClient("SendGift", "token", giver.getString("token"), "gid", "2", "num", "3",
                "toUid", String.valueOf(App.getInstance().getUserId()));

        // Polls the message store until the server's notice has been saved, so the activity has
        // something to load when it is built.
        TimIMChatActivityTest.idleUntil(() -> NewFriendActivityTest.storedNotices(102) > 0);
        GiftMessageActivity screen = Robolectric.buildActivity(GiftMessageActivity.class, new Intent(app, GiftMessageActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        TimIMChatActivityTest.idleUntil(() -> list.getAdapter() != null && ((GiftMessageAdapter) list.getAdapter()).getDataCount() > 0);

        GiftMessageAdapter adapter = (GiftMessageAdapter) list.getAdapter();
        // Exactly one notice, although the wait only asked for more than zero.
        assertEquals(1, adapter.getDataCount());
        IMLocalMessage notice = (IMLocalMessage) adapter.getItem(0);
        assertEquals(102, notice.type);
        assertEquals("Microphone", notice.getGiftData().giftName);
        assertEquals(3, notice.getGiftData().giftAmount);
        // The giver's name comes from the stored notice, so this checks that the laid-out row
        // shows that same name.
        TimIMChatActivityTest.idleUntil(() -> NewFriendActivityTest.rowText(list, 0, notice.getGiftData().userName) != null);
        assertEquals(notice.getGiftData().userName, AppStart.read(NewFriendActivityTest.rowText(list, 0, notice.getGiftData().userName)));
    }
}
