/*
 * One account uploads a work through the server, and a second account praises it and comments on
 * it. Once notices of types 101 and 103 are stored, InteractMessageActivity must list exactly
 * those two. The row of the type-101 notice carries the comment text and a reply control. The
 * reply sent through the screen's input bar is checked by asking the server for replies under that
 * comment's id.
 */
package com.fensalin.singlite.function.im.ui.workinteract;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.InteractMessageAdapter;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Interact messages: a listener praises and comments on this user's work; both notices are listed, each saying what happened, and the comment is answered. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractMessageActivityTest {

    @Test
    public void aCommentOnMyWorkIsListedAndAnswered() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("f4-interact-singer");
        // A work this user recorded earlier (song 1), and a listener who likes it and says so.
        String work = NewFriendActivityTest.otherClient("UploadSong", "token", App.getInstance().getToken(), "musicId", "1").getString("sid");
        // The listener is a separate server account, logged in over HTTP; its token signs the
        // praise and the comment.
        JSONObject fan = NewFriendActivityTest.otherClient("Login.login", "account", "f4-listener", "type", "3");
        NewFriendActivityTest.otherClient("Praise", "token", fan.getString("token"), "sid", work);
        NewFriendActivityTest.otherClient("PostComment", "token", fan.getString("token"), "songId", work, "comment", "lovely voice");
        // Both the comment notice (101) and the like notice (103) must be stored before the screen
        // is built.
        TimIMChatActivityTest.idleUntil(() -> NewFriendActivityTest.storedNotices(101) > 0 && NewFriendActivityTest.storedNotices(103) > 0);

        InteractMessageActivity screen = Robolectric.buildActivity(InteractMessageActivity.class, new Intent(app, InteractMessageActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        TimIMChatActivityTest.idleUntil(() -> list.getAdapter() != null && ((InteractMessageAdapter) list.getAdapter()).getDataCount() == 2);
        InteractMessageAdapter adapter = (InteractMessageAdapter) list.getAdapter();
        assertEquals(2, adapter.getDataCount());
        // The order of the two rows is not fixed: if row 0 holds type 101 the comment is at 0,
        // otherwise at 1. For types [103, 101], comment is 1 and the like is at 0.
        int comment = adapter.getItem(0).type == 101 ? 0 : 1;
        IMLocalMessage notice = adapter.getItem(comment);
        assertEquals(103, adapter.getItem(1 - comment).type);
        assertEquals("lovely voice", notice.getWorkComment().commentText);
        // The comment's author id must be the listener's uid from its login response.
        assertEquals(fan.getInt("uid"), notice.getWorkComment().userId);

        // The singer taps the comment's reply and answers it.
        TimIMChatActivityTest.idleUntil(() -> list.findViewHolderForAdapterPosition(comment) != null);
        assertEquals("That comment is: lovely voice", AppStart.read(list.findViewHolderForAdapterPosition(comment).itemView.findViewById(R.id.tv_desc)));
        // the like's notice says what happened
        TimIMChatActivityTest.idleUntil(() -> list.findViewHolderForAdapterPosition(1 - comment) != null);
        assertEquals("Liked your work", AppStart.read(list.findViewHolderForAdapterPosition(1 - comment).itemView.findViewById(R.id.tv_desc)));
        // The reply control sits in the comment's row; the input bar it brings up is waited for
        // before typing.
        AppStart.tap(list.findViewHolderForAdapterPosition(comment).itemView.findViewById(R.id.tv_reply));
        TimIMChatActivityTest.idleUntil(() -> TimIMChatActivityTest.settled(screen.findViewById(R.id.edit_item_input)));
        AppStart.type(screen.findViewById(R.id.edit_item_input), "thank you");
        AppStart.tap(screen.findViewById(R.id.chat_bottombar_action));
        JSONObject[] replies = new JSONObject[1];
        TimIMChatActivityTest.idleUntil(() -> {
            try {
                // Asks the server, as the listener, for replies under the comment's root id until
                // at least one exists; any failure of the request or the parsing is rethrown as an
                // AssertionError.
                replies[0] = NewFriendActivityTest.otherClient("GetReplyComment", "token", fan.getString("token"), "sid", work,
                        "root_id", notice.getWorkComment().commentId);
                return replies[0].getJSONArray("comments").length() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONArray answered = replies[0].getJSONArray("comments");
        // Exactly one reply, and its JSON must contain the typed text; the whole object is the
        // failure message.
        assertEquals(1, answered.length());
        assertTrue(answered.getJSONObject(0).toString(), answered.getJSONObject(0).toString().contains("thank you"));
    }
}
