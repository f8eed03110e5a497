/*
 * Starts the app as a logged-in IM user and checks what the chat screen puts into a private
 * conversation: typed text, a picked emoji and a photo from the camera. startLoggedIn runs, in
 * this order, the launcher, the app's guest login, an account login and the IM login, waiting
 * after each step. idleUntil and settled are the waiting helpers that these tests and the chat
 * video and video preview tests poll with. conversationWith reads the IM conversation list by
 * idling the main looper after asking for it, so it can be called repeatedly inside idleUntil.
 * Each test opens its chat with its own uid and looks up only that conversation.
 */
package com.fensalin.singlite.function.im.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.billing.UserInfoManager;
import app.build.UrlConfig;
import app.im2.MessageStoreTask;
import app.im3.ImManager;
import app.login.repo.LoginRepository;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.launch.ui.SplashActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The private chat: a logged-in user opens a chat with a host of the server and sends a text. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TimIMChatActivityTest {

    /**
     * Each round moves the main looper on by 100 ms and then sleeps 20 ms of real time, which
     * gives work on other threads a chance to post back. The loop gives up without failing after
     * 10 000 ms times AppStart.BUSY (with BUSY at 3, 30 000 ms), so callers assert afterwards.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000 * AppStart.BUSY;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Whether the view is drawn where its last change put it: laid out, with no layout pending (frames come at vsync). */
    public static boolean settled(View view) {
        // A null view counts as not settled, so a poll on a view that has not been found yet
        // simply keeps going.
        return view != null && view.isLaidOut() && !view.isLayoutRequested();
    }

    /** The app's start for a user who logs in with an account: launcher, login, then the IM login the main screen makes. */
    public static Application startLoggedIn(String account) throws Exception {
        // UrlConfig.isTestEnv is raised before initUrls, so the URLs are built while it is set.
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UrlConfig.isTestEnv = true;
        UrlConfig.initUrls();
        AppStart.host(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // SplashActivity finishes itself during setup; this checks that it did before it is torn
        // down.
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy(); // what Android does with the finished launcher
        idleUntil(App::isLogin); // the app's own quick login (this device as a guest)
        // A guest login (event 200001, restricted) shuts the message store down in the chats tab (NewsFragment),
        // so the IM login below builds it anew for this app's user and database.
        MessageStoreTask.getInstance().shutdown();
        // The guest's id is kept so the wait below can tell the account login from the guest one:
        // it waits for a different id on a user who is no longer restricted.
        int guest = App.getInstance().getUserId();
        LoginRepository.getInstance().sendLoginRequest(account, "", 3, false, 0, "");
        idleUntil(() -> App.getInstance().getUserId() != guest && App.isNotRestricted());
        List<String> served = server.AppServer.log(), sent = jnistandin.ShadowJNILiveKit.asked();
        // The failure message carries the last two LiveKit requests and the last five served ones;
        // Math.max keeps subList in range when fewer were logged, so with one entry the range is 0
        // to 1.
        assertNotEquals("login as " + account + " (last sent through LiveKit: " + sent.subList(Math.max(0, sent.size() - 2), sent.size())
                + "; last served: " + served.subList(Math.max(0, served.size() - 5), served.size()) + ")", guest, App.getInstance().getUserId());
        // The IM login uses the new user id and the token UserInfoManager holds after the account
        // login, which is why it comes after the wait above.
        ImManager.getInstance().login(String.valueOf(App.getInstance().getUserId()), UserInfoManager.getInstance().getToken());
        // The method returns after this wait even if the status never reaches 1; the tests then
        // fail on their own later checks.
        idleUntil(() -> ImManager.getInstance().getLoginStatus() == 1);
        return app;
    }

    /**
     * Asks for conversations 0 to 100 and keeps those whose user id equals uid. A result that only
     * arrives after the idle below is missed, and the method answers null, which idleUntil callers
     * just poll again.
     */
    static V2TIMConversation conversationWith(String uid) {
        List<V2TIMConversation> found = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    if (uid.equals(c.getUserID())) found.add(c);
                }
            }

            // Errors are ignored: the list stays empty and the answer is null.
            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void sendTextReachesTheConversation() throws Exception {
        Application app = startLoggedIn("d5-chat-text");
        Intent intent = new Intent(app, TimIMChatActivity.class).putExtra("uid", "100001");
        TimIMChatActivity chat = Robolectric.buildActivity(TimIMChatActivity.class, intent).setup().get();
        idleUntil(() -> settled(chat.findViewById(R.id.edit_item_input)));
        // The header shows the nickname the server gives uid 100001.
        assertEquals("Mia", AppStart.read(chat.findViewById(R.id.tvNick)));

        AppStart.type(chat.findViewById(R.id.edit_item_input), "hello Mia");
        AppStart.tap(chat.findViewById(R.id.chat_bottombar_action));
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        V2TIMConversation[] conversation = new V2TIMConversation[1];
        // The wait needs both a row in the list and the conversation; assigning inside the lambda
        // keeps the found conversation for the asserts.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && (conversation[0] = conversationWith("100001")) != null);

        // Exactly one row, the sent text, in this new chat.
        assertEquals(1, list.getAdapter().getItemCount());
        // Sending also empties the input.
        assertEquals("", AppStart.read(chat.findViewById(R.id.edit_item_input)));
        assertNotNull("conversation with 100001", conversation[0]);
        V2TIMMessage last = conversation[0].getLastMessage();
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, last.getElemType());
        assertEquals("hello Mia", last.getTextElem().getText());
    }

    /** The emoji page the pager shows (its pages are laid out side by side; the shown one starts where it is scrolled to). */
    private static GridView shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            // With a pager 720 wide, the pages sit at left 0, 720, 1440 and so on; scrollX 0 picks
            // the first page and scrollX 720 the second.
            if (pages.getChildAt(i) instanceof GridView && pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return (GridView) pages.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void pickedEmojiIsSentAsItsTag() throws Exception {
        Application app = startLoggedIn("d5-chat-emoji");
        Intent intent = new Intent(app, TimIMChatActivity.class).putExtra("uid", "100002");
        TimIMChatActivity chat = Robolectric.buildActivity(TimIMChatActivity.class, intent).setup().get();
        idleUntil(() -> settled(chat.findViewById(R.id.edit_item_input)));

        AppStart.tap(chat.findViewById(R.id.chat_bottombar_emoji_btn));
        ViewPager pages = chat.findViewById(R.id.chat_bottombar_page);
        // More than five cells must be laid out for the sixth to exist before it is tapped.
        idleUntil(() -> shownPage(pages) != null && shownPage(pages).getChildCount() > 5 && settled(pages));
        GridView page = shownPage(pages);
        // performItemClick with position 5 and id 5 goes through the grid's item listener, and the
        // input then holds the emoji's text tag.
        page.performItemClick(AppStart.shown(page.getChildAt(5)), 5, 5); // the user taps the sixth emoji
        TextView input = chat.findViewById(R.id.edit_item_input);
        assertEquals("[smile=5]", AppStart.read(input));

        AppStart.tap(chat.findViewById(R.id.chat_bottombar_action));
        V2TIMConversation[] conversation = new V2TIMConversation[1];
        idleUntil(() -> (conversation[0] = conversationWith("100002")) != null);
        assertNotNull("conversation with 100002", conversation[0]);
        // The emoji leaves as a text message that carries its tag.
        assertEquals("[smile=5]", conversation[0].getLastMessage().getTextElem().getText());
    }

    @Test
    public void takenPhotoIsSentAsAnImage() throws Exception {
        Application app = startLoggedIn("f4-chat-picture");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // the user lets the app use the camera
        Intent intent = new Intent(app, TimIMChatActivity.class).putExtra("uid", "100003");
        TimIMChatActivity chat = Robolectric.buildActivity(TimIMChatActivity.class, intent).setup().get();
        idleUntil(() -> settled(chat.findViewById(R.id.edit_item_input)));

        AppStart.tap(chat.findViewById(R.id.chat_bottombar_action)); // with no text: the functions panel
        RecyclerView functions = chat.findViewById(R.id.mIMFunsInputView).findViewById(R.id.mRecyclerView);
        idleUntil(() -> functions.findViewHolderForAdapterPosition(0) != null && settled(functions));
        AppStart.tap(functions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mImageView)); // take a photo
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // The camera writes its picture where the app asked and answers OK.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A 40 by 30 bitmap compressed as JPEG at quality 90 gives the picture's bytes; the last
        // assert compares against exactly these.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        byte[] jpeg = photo.toByteArray();
        // The bytes are served at the app's own EXTRA_OUTPUT uri, so when the app handles the OK
        // result it reads these bytes from there.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg));
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, new Intent());

        V2TIMConversation[] conversation = new V2TIMConversation[1];
        // The type is checked in the wait too, so polling goes on until the last message is the
        // image.
        idleUntil(() -> (conversation[0] = conversationWith("100003")) != null
                && conversation[0].getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        assertNotNull("conversation with 100003", conversation[0]);
        V2TIMMessage last = conversation[0].getLastMessage();
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, last.getElemType());
        // The file at the image message's local path must hold the very bytes the camera returned.
        assertArrayEquals(jpeg, Files.readAllBytes(Paths.get(last.getImageElem().getPath())));
    }
}
