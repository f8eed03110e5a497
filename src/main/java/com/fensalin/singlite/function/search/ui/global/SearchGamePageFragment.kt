/*
 * Shows game search results for a keyword as a paged list with pull-to-refresh. A caller passes
 * the keyword to search, which marks a reload as pending. The load starts only once the page is
 * also visible, so a search made while hidden waits for onVisibilityChanged. Each page that
 * SearchViewModel emits on results either replaces the list or is appended to it, and then the
 * page counter moves forward.
 */
package com.fensalin.singlite.function.search.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchAnalytics
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.search.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ViewNoListDataRefreshFillBinding
import app.ext.getStringRes
import app.party.adapter.GameListAdapter
import home.ConfigGame
import kotlinx.coroutines.launch
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType

@AndroidEntryPoint
class SearchGamePageFragment : Hilt_SearchGamePageFragment() {
    /**
     * Index of the next page to request. It is reset to 0 by search and by refresh, and raised by
     * one for each result received, so after the first page arrives it is 1.
     */
    private var page: Int = 0
    private var binding: ViewNoListDataRefreshFillBinding? = null
    private var adapter: GameListAdapter? = null
    private var trackSearch: Boolean = false
    /**
     * Set by search and cleared once its load starts, so later visibility changes do not reload
     * the same keyword again.
     */
    private var needsReload: Boolean = false
    private var isUserVisible: Boolean = false

    private val viewModel: SearchViewModel by viewModels()
    private var keyword: String = ""

    private fun setupSwipeRefresh() {
        binding?.refreshLayout?.setOnRefreshListener {
            page = 0
            loadData()
        }
    }
    
    private fun isOnFirstPage(): Boolean = page == 0

    private fun collectSearchResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.results.collect { pagingResult ->
                    binding?.loadingView?.hide()
                    binding?.refreshLayout?.isRefreshing = false
                    val configGames = pagingResult.items
                    adapter?.setHasMore(pagingResult.hasMore)
                    // Page 0 means a new search or a refresh, so the old list is replaced instead
                    // of extended.
                    if (isOnFirstPage()) {
                        adapter?.setItems(configGames)
                    } else {
                        adapter?.appendItems(configGames, pagingResult.hasMore)
                    }
                    
                    if (adapter?.getDataCount() == 0) {
                        binding?.emptyView?.showSearchEmpty()
                    } else {
                        binding?.emptyView?.hide()
                    }
                    
                    // Counting here makes the next load-more call ask for page 1, then 2, and so
                    // on.
                    page++
                }
            }
        }
    }

    private fun loadIfReady() {
        // Both conditions must hold: a pending search with no visibility waits, and visibility
        // with no pending search does nothing.
        if (needsReload && isUserVisible) {
            binding?.loadingView?.show()
            loadData()
            SearchAnalytics.INSTANCE.logReturn(11, trackSearch)
            needsReload = false
        }
    }

    private fun loadData() {
        // A blank keyword never reaches the view model. Clearing the spinners here stops them
        // waiting for a result that will not come.
        if (keyword.isEmpty()) {
            binding?.emptyView?.showSearchEmpty()
            binding?.loadingView?.hide()
            binding?.refreshLayout?.isRefreshing = false
        } else {
            viewModel.doSearch(keyword, page)
        }
    }

    private fun setupAdapter() {
        adapter = GameListAdapter(requireContext()).apply {
            setOnItemClickListener({ _, position ->
                val game = this@SearchGamePageFragment.adapter?.getItem(position) as ConfigGame?
                    ?: return@setOnItemClickListener
                // Only entries with view type 0 and a non-null jumpUrl open a link. Other clicks
                // are ignored.
                if (game.viewType == 0) {
                    game.jumpUrl?.let { uri ->
                        AppUriHelper.handleUri(MusicSourceType(uri))
                    }
                }
            }, null)
            // Uses the current page counter, which the results collector has already moved past
            // the last loaded page.
            setOnLoadMoreListener { loadData() }
        }
        binding?.listView?.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
            adapter = this@SearchGamePageFragment.adapter
        }
    }

    fun search(keyword: String, trackSearch: Boolean) {
        needsReload = true
        this.keyword = keyword
        this.trackSearch = trackSearch
        page = 0
        loadIfReady()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        isUserVisible = visible
        loadIfReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewNoListDataRefreshFillBinding.inflate(inflater)
        binding?.emptyView?.setNoDataText(getStringRes(R.string.no_game_about_this))
        binding?.loadingView?.hide()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.loadingView?.hide()
        adapter?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeRefresh()
        setupAdapter()
        // Runs after setupAdapter so that results arriving right away find the adapter in place.
        // The collector is tied to the view lifecycle and stops with the view.
        collectSearchResults()
    }
}
