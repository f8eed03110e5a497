/*
 * Checks that a video picked from the chat's album opens in the preview screen, which plays and
 * pauses it. OneVideoStore is registered as the provider for MediaStore.AUTHORITY, so the picker
 * finds one mp4 video. The test then walks from the chat's functions panel to the picker, back to
 * the chat list and on to the preview. Each screen the app starts is built from the intent it
 * started with, and the picker's result is handed back to the chat by hand. The chat video test
 * registers the same provider.
 */
package com.fensalin.singlite.function.im.ui.media;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;

import start.AppStart;

import static com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest.idleUntil;
import static com.fensalin.singlite.function.im.ui.chat.TimIMChatActivityTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video preview: a user sends a video from the chat's album, taps it, and play/pause plays and pauses it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoPreviewActivityTest {

    /** The device's media store, holding one short mp4 video and no pictures. */
    public static class OneVideoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever the uri or projection, the cursor has these five columns. A query whose
            // arguments include video/mp4 gets the single row; any other query, such as one for
            // images, gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "date_added", "duration"});
            if (args != null && Arrays.asList(args).contains("video/mp4")) {
                // The _id 41 reappears below: the preview's video uri must be the external files
                // uri with 41 appended.
                cursor.addRow(new Object[]{41L, "/storage/emulated/0/DCIM/party.mp4", 2048L, 1700000000L, 12000L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The store only answers queries: no type, and inserts, deletes and updates change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedVideoPlaysAndPausesInThePreview() throws Exception {
        Application app = TimIMChatActivityTest.startLoggedIn("c4-chat-video");
        // The provider is registered before the chat and the picker open, so the picker's query
        // finds it.
        Robolectric.setupContentProvider(OneVideoStore.class, MediaStore.AUTHORITY);
        // The user lets the app read and save pictures and videos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, TimIMChatActivity.class).putExtra("uid", "100004");
        TimIMChatActivity chat = Robolectric.buildActivity(TimIMChatActivity.class, intent).setup().get();
        idleUntil(() -> settled(chat.findViewById(R.id.edit_item_input)));

        AppStart.tap(chat.findViewById(R.id.chat_bottombar_action)); // with no text: the functions panel
        RecyclerView functions = chat.findViewById(R.id.mIMFunsInputView).findViewById(R.id.mRecyclerView);
        // Position 1 of the functions panel is the album; position 0 is the camera the photo test
        // taps.
        idleUntil(() -> functions.findViewHolderForAdapterPosition(1) != null && settled(functions));
        AppStart.tap(functions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mImageView)); // the album
        idleUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), pick.getComponent().getClassName());

        // The picker lists the video; the user selects it and confirms.
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        RecyclerView media = picker.findViewById(R.id.rv_media);
        idleUntil(() -> media.findViewHolderForAdapterPosition(0) != null && settled(media));
        // The selection area marks the video as chosen, and the confirm button then finishes the
        // picker with it.
        AppStart.tap(media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_select_area));
        AppStart.tap(picker.findViewById(R.id.tv_confirm));
        assertTrue(picker.isFinishing());
        // The picker's result code and intent go back to the chat with the same request intent, as
        // Android does when the picker returns.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The video shows in the chat; the user taps it and the preview plays it.
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        // Position 0 holds the only message in this chat, the sent video.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null && settled(list.findViewHolderForAdapterPosition(0).itemView));
        View card = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mIMFileView);
        AppStart.tap(card.findViewById(R.id.mImageView));
        idleUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(VideoPreviewActivity.class.getName(), open.getComponent().getClassName());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, open).setup().get();
        VideoView player = preview.findViewById(R.id.mVideoView);
        // Waits until the player has been given a uri before comparing it.
        idleUntil(() -> shadowOf(player).getVideoURIString() != null);
        assertEquals(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 41).toString(), shadowOf(player).getVideoURIString());

        // Play/pause starts the video, then pauses it.
        View playPause = preview.findViewById(R.id.iv_play_pause);
        idleUntil(() -> settled(playPause));
        // The first tap plays the video, selects the button and hides the large play icon; the
        // second pauses it, clears the selection and shows the icon again.
        AppStart.tap(playPause);
        assertTrue(player.isPlaying());
        assertTrue(playPause.isSelected());
        assertEquals(View.GONE, preview.findViewById(R.id.iv_play).getVisibility());
        AppStart.tap(playPause);
        assertFalse(player.isPlaying());
        assertFalse(playPause.isSelected());
        AppStart.shown(preview.findViewById(R.id.iv_play));
    }
}
