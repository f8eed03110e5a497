/*
 * Runs a keyword search through the repository on viewModelScope and emits one PagedResult per
 * call on a shared flow. When the search returns null or reports more pages, recommendations are
 * fetched and appended between marker items told apart by viewType. The flow keeps no replay, so a
 * result emitted while nothing collects is lost.
 */
package com.fensalin.singlite.function.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search2.SearchRepository
import home.ConfigGame
import work.util.PagedResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SearchViewModel(val repo: SearchRepository): ViewModel() {
    private val _results = MutableSharedFlow<PagedResult<ConfigGame>>()

    val results: SharedFlow<PagedResult<ConfigGame>> = _results.asSharedFlow()

    private fun isFirstPage(page: Int) = page == 0

    fun doSearch(keyword: String, page: Int, pageSize: Int = 11
    ) {
        viewModelScope.launch {
            val out = PagedResult<ConfigGame>()
            val list = mutableListOf<ConfigGame>()
            var isEmpty = false
            var hasMore = false
            val searchResults = repo.doSearchRequest(keyword, page, pageSize)
            // A null response counts as empty and still triggers the recommendation request.
            if (searchResults == null) {
                isEmpty = true
                hasMore = true
            } else {
                // Empty items on a later page leave isEmpty false, so marker type 2 is used rather
                // than 1.
                if (searchResults.items.isNullOrEmpty()) {
                    // 首页搜索结果为空
                    isEmpty = isFirstPage(page)
                } else {
                    list.addAll(searchResults.items!!)
                    isEmpty = false
                }
                hasMore = searchResults.hasMore
            }
            // 有更多内容时追加推荐列表
            if (hasMore) {
                val recommendedGames = repo.recommendGame(pageSize)
                if (!recommendedGames.isNullOrEmpty()) {
                    // Example: page 0 with no items gives markers 1, 3, then the recommendations,
                    // then 2.
                    if (isEmpty) {
                        list.add(ConfigGame().apply { viewType = 1 })
                    } else {
                        list.add(ConfigGame().apply { viewType = 2 })
                    }
                    list.add(ConfigGame().apply { viewType = 3 })
                    list.addAll(recommendedGames)
                    list.add(ConfigGame().apply { viewType = 2 })
                }
            }
            out.hasMore = hasMore
            out.items = list
            _results.emit(out)
        }
    }
}
