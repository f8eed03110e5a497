/*
 * Shows the current user's albums inside a Compose view hosted by a fragment, with the user id
 * taken from the parent fragment's view model. Two flows are driven by the same user-id stream.
 * One observes the stored albums for display. The other, started once the view exists, triggers a
 * fetch each time a non-null id arrives. Taps either open the album editor (own profile only) or
 * open a detail screen with the whole album list.
 */
package com.fensalin.singlite.function.mine.tab.album

import app.album.ui.AlbumScreenKt.AlbumScreen
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.function.mine.MineViewModel
import com.fensalin.singlite.function.mine.album.EditAlbumActivity
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.model.MediaFile
import g0.ComposerShim

@AndroidEntryPoint
class AlbumFragment : Hilt_AlbumFragment() {

    companion object

    /**
     * Scoped to the parent fragment, so this fragment shares the parent's user id and isMe state
     * instead of creating its own copy.
     */
    private val mineViewModel by viewModels<MineViewModel>({ requireParentFragment() })

    private val albumViewModel by viewModels<AlbumViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // flatMapLatest drops the previous album observation whenever a new id arrives, and a null
        // id is observed as 0.
        val albumFlow = mineViewModel.uidFlow.flatMapLatest { userId ->
            albumViewModel.observeAlbums(userId ?: 0)
        }
        return ComposeView(inflater.context).apply {
            // Ties the composition to the view lifecycle, which is shorter than the fragment's, so
            // it is disposed together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Shows an empty list until the album flow first emits.
                val albums by albumFlow.collectAsState(initial = emptyList(), context = Dispatchers.Main)
                val color = remember { Color(0xFFF8F7FA) }
                AlbumScreen(
                    Modifier
                        .fillMaxWidth()
                        .background(color)
                        .padding(horizontal = 20.dp)
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    albums,
                    {
                        // Tapping add does nothing when the profile being viewed is not the user's
                        // own.
                        if (mineViewModel.isMe) {
                            startActivity(EditAlbumActivity.createIntent(requireContext()))
                        }
                        Unit
                    },
                    { index ->
                        startActivity(
                            Intent(requireActivity(), AlbumDetailActivity::class.java)
                                .putExtra("photo_list", ArrayList(albums.map {
                                    // Each album becomes a MediaFile carrying its id, uid and
                                    // path; the full list is sent along with the tapped index.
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
                    null, ComposerShim.of(currentComposer), 0, 16
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only while the view exists, and null ids are skipped here, unlike the observation
        // above.
        viewLifecycleOwner.lifecycleScope.launch {
            mineViewModel.uidFlow.filterNotNull().collect {
                albumViewModel.fetchAlbum(it)
            }
        }
    }
}
