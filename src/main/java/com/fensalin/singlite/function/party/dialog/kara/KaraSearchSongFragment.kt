/*
 * Runs a paged keyword search over the songbook in the party dialog and lets a tapped song order
 * the mic. search() resets the offset and asks for a first page of ten, and scrolling to the end
 * asks for the next ten with the same keyword. Results come back through the searchResults flow,
 * whose collector replaces or appends the adapter data and moves start forward. search() needs the
 * view to be created first, because it uses adapter and songViewModel.
 */
package com.fensalin.singlite.function.party.dialog.kara

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.databinding.SearchResultBinding
import app.music.Song
import app.analytics.PartyRoomActions
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter
import accompany.viewmodel.SongbookViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KaraSearchSongFragment : Hilt_KaraSearchSongFragment() {

    private lateinit var binding: SearchResultBinding

    @Inject
    lateinit var viewModel: PartyRoomActions
    private lateinit var songViewModel: SongbookViewModel
    private lateinit var adapter: SongbookAdapter

    /**
     * Offset of the next page: the returned start plus the returned list size, so start 10 with 10
     * items gives 20.
     */
    private var start = 0
    private var keyword = ""

    fun search(keyword: String) {
        this.keyword = keyword
        start = 0
        // An empty keyword clears the list without a request, and the empty view is not updated
        // here.
        if (keyword.isEmpty()) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        } else {
            songViewModel.searchSongByKeyword(keyword, start, 10)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, and it must be set before search() or
        // loadNextPage() run.
        songViewModel = ViewModelProvider(this)[SongbookViewModel::class.java]
        setupViews()
        collectSongs()
    }

    private fun collectSongs() {
        viewLifecycleOwner.lifecycleScope.launch {
            songViewModel.searchResults.collect { dto ->
                if (dto.error.isNullOrEmpty()) {
                    val size = dto.list?.size ?: 0
                    start = dto.start + size
                    // Results with start 0 belong to a new search, so the old results are dropped
                    // first.
                    if (dto.start == 0) adapter.data.clear()
                    dto.list?.let { adapter.addData(it) }
                    // Load-more stays on only when the count returned equals dto.length; for
                    // example, 10 of 10 keeps it on, while 7 turns it off.
                    adapter.setHasMore(dto.length == size)
                } else if (dto.start > 0) {
                    adapter.loadMoreFail()
                }
                adapter.notifyDataSetChanged()
                if (adapter.data.isEmpty()) {
                    binding.emptyView.show()
                } else {
                    binding.emptyView.hide()
                }
            }
        }
    }

    private fun setupViews() {
        adapter = SearchSongAdapter(requireContext(), ArrayList()).apply {
            disableItemAnimations(binding.recyclerView)
            setViewStyle(3)
            setOnLoadMoreListener {
                loadNextPage()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
    }

    private fun loadNextPage() {
        songViewModel.searchSongByKeyword(keyword, start, 10)
    }

    inner class SearchSongAdapter(
        context: Context,
        list: ArrayList<Song>,
    ) :
        SongbookAdapter(context, list, 6) {

        /**
         * As an inner class it can reach the fragment's injected PartyRoomActions.
         */
        override fun onSongReady(song: Song) {
            viewModel.orderMic(song)
        }
    }
}
