package com.fensalin.singlite.function.im.ui.chat;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.im.ui.media.MediaPickerActivity;
import com.fensalin.singlite.function.im.ui.media.VideoPreviewActivity;
import com.fensalin.singlite.function.im.ui.media.VideoPreviewActivityTest;
import com.tencent.imsdk.v2.LocalIM;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.ByteArrayInputStream;

import start.AppStart;

import static com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest.idleUntil;
import static com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video sent in a private chat, once uploaded, is a video card on the sender's side, and the same video sent back by
 * the other user a video card on the receiver's; a tap on a card opens its preview.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatVideoTest {

    /** The card of the first row shown as the given message type (5 a sent video, 6 a received one). */
    private static View card(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.getItemViewType() == type && settled(holder.itemView)) {
                return holder.itemView.findViewById(R.id.mIMFileView);
            }
        }
        return null;
    }

    /** Taps the card, which must show as a video, and answers the activity it opens. */
    private static String open(TimIMChatActivity chat, View card) throws Exception {
        AppStart.shown(AppStart.shown(card).findViewById(R.id.iv_video_player));
        AppStart.tap(card.findViewById(R.id.mImageView));
        idleUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        return shadowOf(chat).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    @Test
    public void sentVideoIsAVideoCardOnBothSides() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("h4-chat-video");
        Robolectric.setupContentProvider(VideoPreviewActivityTest.OneVideoStore.class, MediaStore.AUTHORITY);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 41),
                () -> new ByteArrayInputStream(new byte[2048])); // the video's bytes
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TimIMChatActivity chat = Robolectric.buildActivity(TimIMChatActivity.class, new Intent(app, TimIMChatActivity.class).putExtra("uid", "100004")).setup().get();
        idleUntil(() -> settled(chat.findViewById(R.id.edit_item_input)));

        AppStart.tap(chat.findViewById(R.id.chat_bottombar_action)); // with no text: the functions panel
        RecyclerView functions = chat.findViewById(R.id.mIMFunsInputView).findViewById(R.id.mRecyclerView);
        idleUntil(() -> functions.findViewHolderForAdapterPosition(1) != null && settled(functions));
        AppStart.tap(functions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mImageView)); // the album
        idleUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        RecyclerView media = picker.findViewById(R.id.rv_media);
        idleUntil(() -> media.findViewHolderForAdapterPosition(0) != null && settled(media));
        AppStart.tap(media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_select_area));
        AppStart.tap(picker.findViewById(R.id.tv_confirm));
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Uploaded and sent: the sender's card.
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        V2TIMConversation[] conversation = new V2TIMConversation[1];
        idleUntil(() -> card(list, 5) != null && (conversation[0] = TimIMChatActivityTest.conversationWith("100004")) != null);
        assertEquals(VideoPreviewActivity.class.getName(), open(chat, card(list, 5)));

        // The other user sends the same video back: the receiver's card.
        V2TIMVideoElem video = conversation[0].getLastMessage().getVideoElem();
        assertTrue(LocalIM.receiveVideo("100004", String.valueOf(App.getInstance().getUserId()), video.getVideoPath(), video.getDuration(), video.getSnapshotPath()));
        idleUntil(() -> card(list, 6) != null);
        assertEquals(VideoPreviewActivity.class.getName(), open(chat, card(list, 6)));
    }
}
