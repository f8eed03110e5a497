/*
 * Runs the same paged-load pattern for a hot-rooms rank list, keeping the items, the user's own
 * entry and the loading flags in a TalriLixStore. switchType resets to page 1 and replaces the
 * items, while reload appends the next page using the last stored type. Every load cancels the
 * previous job, and page advances only after a successful response.
 */
package com.fensalin.singlite.function.ranklist.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.fensalin.singlite.function.ranklist.RankRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zp.ResultUtils
import talrilix.TalriLixStore

class HotRoomsRankSinglePageViewModel(
    private val repository: RankRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Defaults to 1 when the argument is missing.
     */
    private val readTypeArg: Int
        get() = savedStateHandle.get<Int>("key_coin_income_type") ?: 1

    private val state = TalriLixStore()

    private var type = 1

    private var initialized = false
    private var loadJob: Job? = null
    private var page = 1

    fun getState(): TalriLixStore = state

    fun isTypeTwo() = type == 2

    private fun load(refresh: Boolean, rankType: Int) {
        loadJob?.cancel()
        if (refresh) {
            state.canLoadMore.value = false
            state.isLoading.value = true
            page = 1
        } else {
            // A paging request sets isEmpty to true until the completion handler clears it.
            state.isEmpty.value = true
        }

        loadJob = viewModelScope.launch {
            val currentPage = page
            val realType = readTypeArg
            val result = repository.getTalriLix(currentPage, 3, realType, rankType)

            if (ResultUtils.isSuccess(result)) {
                val bean = (result as ApiResult.Success).data.data
                bean?.let {
                    // Reads the page field, so the user's own entry is set only from the first
                    // page.
                    if (page == 1) {
                        state.setSelectedItem(it.myRank)
                    }
                    if (refresh) {
                        state.replaceItems(it.rankList)
                    } else {
                        state.addItems(it.rankList)
                    }
                    state.canLoadMore.value = !it.isEnd
                }
                page += 1
            }
        }.also { job ->
            job.invokeOnCompletion {
                // A cancelled job skips the reset and leaves the flags to the job that replaced
                // it. Both successful and failed fetches clear them.
                if (it !is CancellationException) {
                    state.isLoading.value = false
                    state.isEmpty.value = false
                }
            }
        }
    }

    fun loadInitial(rankType: Int) {
        if (!initialized) {
            initialized = true
            switchType(rankType)
        }
    }

    fun reload() {
        load(false, type)
    }

    fun switchType(rankType: Int) {
        load(true, rankType)
        this.type = rankType
    }
}
