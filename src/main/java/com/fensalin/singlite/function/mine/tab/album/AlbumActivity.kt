/*
 * The album_id extra is read, an album flow is taken from the view model and a fetch starts, and
 * then AlbumScreen renders whatever the flow emits. A photo tap turns the currently shown list
 * into MediaFiles and opens the detail screen at that index.
 */
package com.fensalin.singlite.function.mine.tab.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.album.ui.AlbumScreenKt.AlbumScreen
import app.model.MediaFile
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import g0.ComposerShim

/**
 * Another user's album ("album_id" is that user's uid), read only: a tap opens the photo.
 */
@AndroidEntryPoint
class AlbumActivity : Hilt_AlbumActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, albumId: Int): Intent =
            Intent(context, AlbumActivity::class.java).putExtra("album_id", albumId)
    }

    private val albumViewModel by viewModels<AlbumViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives uid 0.
        val albumId = intent.getIntExtra("album_id", 0)
        // The flow is obtained once, outside composition, so recomposition never requests a new
        // flow or restarts collection.
        val albumFlow = albumViewModel.observeAlbums(albumId)
        // This runs on every onCreate, so a recreated activity fetches again.
        albumViewModel.fetchAlbum(albumId)
        setContent {
            // The screen first renders with no photos, until the flow emits.
            val albums by albumFlow.collectAsState(initial = emptyList())
            val color = remember { Color(0xFFF8F7FA) }
            // The header action does nothing here, since the album is read only; the next lambdas
            // are photo tap and back.
            AlbumScreen(
                Modifier.fillMaxSize().background(color).padding(horizontal = 20.dp),
                albums,
                { Unit },
                { index ->
                    startActivity(
                        Intent(this, AlbumDetailActivity::class.java)
                            .putExtra("photo_list", ArrayList(albums.map {
                                // The mapping matches the own-album screen: id, uid and path
                                // become mediaId, userId and filePath.
                                MediaFile().apply {
                                    mediaId = it.id
                                    userId = it.uid
                                    filePath = it.path
                                }
                            }))
                            .putExtra("photo_position", index)
                    )
                    Unit
                },
                { finish(); Unit },
                ComposerShim.of(currentComposer), 0, 0
            )
        }
    }
}
