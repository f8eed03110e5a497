/*
 * A Compose screen for the user's own album is hosted here. The upload listener is registered in
 * onCreate and removed in onDestroy, so inserts reach the view model only while the activity
 * exists. Photo taps go through onPhotoClick, which reads the edit mode and the album list from
 * the view model at the moment of the tap.
 */
package com.fensalin.singlite.function.mine.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.album.picker.EditAlbumScreenKt.EditAlbumScreen
import app.eventbus.EventDispatcher
import app.model.MediaFile
import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity
import com.fensalin.singlite.function.mine.album.old.AlbumGridActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Own album to edit: the header tile adds photos (through the album grid, which picks, crops and
 * uploads them, each new photo posted as event 107, which puts it at the top here); a photo tap
 * selects it in edit mode and opens it otherwise.
 */
@AndroidEntryPoint
class EditAlbumActivity : Hilt_EditAlbumActivity() {

    /**
     * All three factories build the same intent, with no extras.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, EditAlbumActivity::class.java)

        @JvmStatic
        fun createIntent(context: Context): Intent = newIntent(context)

        @JvmStatic
        fun intent(context: Context): Intent = newIntent(context)
    }

    private val viewModel by viewModels<EditAlbumViewModel>()

    /**
     * An event whose ignoreResult is false is dropped, and a payload that is not an AlbumBean
     * throws ClassCastException.
     */
    private val uploadListener = EventDispatcher.EventListener { event ->
        if (event.ignoreResult) viewModel.insertAlbum(event.payloadI as AlbumBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventDispatcher.getInstance().register(uploadListener, 107)
        setContent {
            // The lambdas, in order, are the header tile (opens the album grid), back (finishes),
            // and photo tap.
            EditAlbumScreen(
                Modifier.fillMaxSize(), viewModel,
                { startActivity(Intent(this, AlbumGridActivity::class.java)) },
                { finish() },
                { index -> onPhotoClick(index) },
                currentComposer, 0, 0
            )
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps late events from reaching a destroyed
        // activity.
        EventDispatcher.getInstance().unregister(uploadListener)
        super.onDestroy()
    }

    private fun onPhotoClick(index: Int) {
        if (viewModel.isEditMode) {
            viewModel.toggleSelected(index)
            return
        }
        // The detail screen gets the whole album, with the tap index as its start. Tapping the
        // third of 5 photos sends 5 MediaFiles and photo_position 2.
        val albums = viewModel.albums
        startActivity(
            Intent(this, AlbumDetailActivity::class.java)
                .putExtra("photo_list", ArrayList(albums.map {
                    // Each AlbumBean maps id to mediaId, uid to userId and path to filePath.
                    MediaFile().apply {
                        mediaId = it.id
                        userId = it.uid
                        filePath = it.path
                    }
                }))
                .putExtra("photo_position", index)
        )
    }
}
