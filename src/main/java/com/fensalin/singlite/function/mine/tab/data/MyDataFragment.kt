/*
 * Hosts a Compose data screen in a fragment, driven by the MineViewModel that belongs to the
 * parent fragment. onCreateView builds a ComposeView that collects the view model's UI state,
 * provides the own-profile flag and the uid to descendants, and routes tab, photo and trailing
 * clicks to album activities. onViewCreated then starts a collector that feeds the update flow
 * back into the same view model while the view lives.
 */
package com.fensalin.singlite.function.mine.tab.data

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.function.mine.MineViewModel
import com.fensalin.singlite.function.mine.album.EditAlbumActivity
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity
import com.fensalin.singlite.function.mine.tab.album.AlbumActivity
import app.ui.compose.ComposeFlags
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.lists.DataScreen
import app.lists.MyDataTab
import app.model.MediaFile
import theme.AppColors

@AndroidEntryPoint
class MyDataFragment : Hilt_MyDataFragment() {

    /**
     * The parent fragment owns this view model, so the instance is shared with anything else
     * scoped to that parent. requireParentFragment throws if this fragment is not nested in
     * another fragment.
     */
    private val mineViewModel: MineViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Feeds every value of the view model's update flow back into the view model.
    private fun collect() {
        // The coroutine runs in the view lifecycle scope, so collection stops when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                mineViewModel.updateFlow.collect {
                    mineViewModel.onUpdate(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(inflater.context).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val dataUiState by mineViewModel.uiState.collectAsState()
            // Descendants read these values as composition locals. A null user yields uid 0.
            CompositionLocalProvider(
                ComposeFlags.getBooleanState() provides dataUiState.isMe,
                ComposeFlags.getIntState() provides (dataUiState.user?.uid ?: 0)
            ) {
                DataScreen(modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.pageBackground)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .padding(horizontal = 10.dp)
                    .padding(top = 11.dp),
                    viewModel = mineViewModel, onTabClick = { type ->
                        when (type) {
                            MyDataTab.Album -> {
                                // The album id is read at click time. On the user's own profile
                                // the editor opens whether or not an id exists. For other profiles
                                // a null id makes the click do nothing.
                                val albumId = mineViewModel.albumId.value
                                if (dataUiState.isMe) {
                                    context.startActivity(
                                        EditAlbumActivity.newIntent(context)
                                    )
                                } else if (albumId != null) {
                                    context.startActivity(
                                        AlbumActivity.newIntent(context, albumId)
                                    )
                                }
                            }

                            else -> {}
                        }
                    }, onPhotoClick = { position ->
                        val albumId = mineViewModel.albumId.value ?: 0
                        startActivity(
                            Intent(context, AlbumDetailActivity::class.java)
                                .putExtra(
                                    "photo_list",
                                    ArrayList(mineViewModel.photoList.urls.map {
                                        // Each photo URL becomes a MediaFile whose userId holds
                                        // the album id, or 0 when none is set. The list and the
                                        // clicked index travel as the "photo_list" and
                                        // "photo_position" extras.
                                        MediaFile().apply {
                                            this.userId = albumId; this.filePath = it
                                        }
                                    })
                                )
                                .putExtra("photo_position", position)
                        )
                    }) {
                    // This trailing lambda given to DataScreen opens the album editor only on the
                    // user's own profile.
                    if (dataUiState.isMe) {
                        context.startActivity(EditAlbumActivity.newIntent(context))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector starts here because viewLifecycleOwner can be accessed only once the view
        // exists.
        collect()
    }

    companion object {
        /**
         * Creates the fragment without an arguments bundle, since all its data comes from the
         * parent's view model.
         */
        fun newInstance() = MyDataFragment()
    }
}
