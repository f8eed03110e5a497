/*
 * Lists songs through the songbook base fragment inside the party dialog, and picking one orders
 * the mic through the injected PartyRoomActions. The list is refreshed each time the songbook view
 * model emits a new song count.
 */
package com.fensalin.singlite.function.party.dialog.kara

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.music.Song
import app.analytics.PartyRoomActions
import accompany.viewmodel.SongbookViewModel
import com.fensalin.singlite.function.accompany.ui.DownloadedAccompaniesFragment as BaseSongbookFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KaraMySongFragment : Hilt_KaraMySongFragment() {

    private val songViewModel by viewModels<SongbookViewModel>()

    @Inject
    lateinit var viewModel: PartyRoomActions

    override fun getSpanCount(): Int = 5
    override fun getExtraCount(): Int = 3

    override fun onSongSelected(song: Song) {
        // The chosen song goes straight to the party room to order the mic, with no extra step in
        // this fragment.
        viewModel.orderMic(song)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the list whenever the song count changes
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
            // if loader is null, each emission is ignored.
            songViewModel.songCountFlow.collectLatest {
                loader?.onRefresh()
            }
        }
    }
}
