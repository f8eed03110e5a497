/*
 * Holds the helpers the other notice tests share as well as its own test. otherClient calls the
 * server over HTTP as a second client, storedNotices counts one notice type in the app's database
 * from a worker thread, and rowText searches a laid-out list row for a text view showing given
 * text. The test starts the app signed in and has another account follow that user. It then waits
 * for a stored notice of type 11000 and checks that NewFriendActivity lists that one notice with
 * the follower's id and name.
 */
package com.fensalin.singlite.function.im.ui.workinteract;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.NewFriendAdapter;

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

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import start.AppStart;

import static org.junit.Assert.assertEquals;

/** New friends: another user follows this one; the server's IM notice is stored and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NewFriendActivityTest {

    /** Another client of the server (not this app): one action, answered with its response_data (null when that is no object). */
    static JSONObject otherClient(String action, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(server.AppServer.baseUrl()).append("index.php?action=").append(action);
        // Arguments come in key, value pairs; values are URL-encoded and keys are not. ("Focus",
        // "token", "t", "singerUid", "7") gives index.php?action=Focus&token=t&singerUid=7, and an
        // odd count of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            // A body that is not JSON throws JSONException; a missing or non-object response_data
            // gives null.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("response_data");
        }
    }

    /** How many notices of a type the app's message store holds for the user (read off the main thread, as Room wants). */
    static int storedNotices(int type) {
        try {
            // The Future's get blocks this thread until the query on the worker thread finishes,
            // and it rethrows the query's failure wrapped in an ExecutionException.
            return Executors.newSingleThreadExecutor().submit(() -> App.getInstance().getDatabase().getMarkDao()
                    .getMessagesBeforeTime(Long.MAX_VALUE, 20, type, App.getInstance().getUserId()).size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text view of a row, laid out in the list, that holds this text (null while none does); read it through AppStart. */
    static TextView rowText(RecyclerView list, int position, String text) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null while the position has no view holder, for example before it is laid out.
        return row == null ? null : holding(row.itemView, text);
    }

    /**
     * Searches depth-first, children in order, and returns the first text view whose whole text
     * equals the wanted text; partial matches do not count.
     */
    private static TextView holding(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = holding(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFollowerIsListed() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("d5-new-friend");
        JSONObject fan = otherClient("Login.login", "account", "d5-fan", "type", "3");
        otherClient("Focus", "token", fan.getString("token"), "singerUid", String.valueOf(App.getInstance().getUserId()));

        // Waits until the follow's notice is stored, so the activity's first load finds it.
        TimIMChatActivityTest.idleUntil(() -> storedNotices(11000) > 0);
        NewFriendActivity screen = Robolectric.buildActivity(NewFriendActivity.class, new Intent(app, NewFriendActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        TimIMChatActivityTest.idleUntil(() -> list.getAdapter() != null && ((NewFriendAdapter) list.getAdapter()).getDataCount() > 0);

        NewFriendAdapter adapter = (NewFriendAdapter) list.getAdapter();
        // Exactly one listed notice, although the wait only asked for more than zero.
        assertEquals(1, adapter.getDataCount());
        IMLocalMessage notice = adapter.getItem(0);
        assertEquals(11000, notice.type);
        assertEquals(fan.getInt("uid"), notice.getNewFriendData().userId);
        TimIMChatActivityTest.idleUntil(() -> rowText(list, 0, notice.getNewFriendData().name) != null);
        assertEquals(notice.getNewFriendData().name, AppStart.read(rowText(list, 0, notice.getNewFriendData().name)));
    }
}
