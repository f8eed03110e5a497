/*
 * Pages through a user's received gifts, ten at a time, into Compose state that the UI reads.
 * onLoadMore runs once from init and again whenever the UI asks for more. It reads the uid from
 * SavedStateHandle and launches a repository call. On success it advances the offset, appends the
 * items and decides whether more pages remain. The loading flag is set before the launch and
 * cleared when the job completes.
 */
package com.fensalin.singlite.function.mine.gift

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.mine.repo.MineRepository
import com.fensalin.singlite.function.mine.repo.MineService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiResult
import zp.ResultUtils

class ReceiveGiftViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val mineRepository: MineRepository
) : ViewModel() {
    /**
     * Paging cursor. It advances by 10 after each successful page, even when the body carries no
     * data.
     */
    private var offset = 0
    private var loadJob: Job? = null
    /**
     * Becomes false once a page returns fewer than 10 items, after which onLoadMore returns at
     * once.
     */
    private var hasMore = true

    class GiftListState {
        private val loadingState = mutableStateOf(false)
        private val gifts = mutableStateListOf<MineService.ReceivedGiftSingleBean>()
        /**
         * Read-only view of the same snapshot list, so the UI recomposes as pages are appended.
         */
        val giftsView: List<MineService.ReceivedGiftSingleBean> = gifts
        fun addGifts(list: List<MineService.ReceivedGiftSingleBean>) {
            this.gifts.addAll(list)
        }

        fun setLoading(loading: Boolean) {
            updateLoading(loading)
        }

        private fun updateLoading(loadingState:Boolean) {
            this.loadingState.value = loadingState
        }

        val isLoading: Boolean
            get() = loadingState.value
    }

    val giftState = GiftListState()

    init {
        onLoadMore()
    }

    fun onLoadMore() {
        if (!hasMore) {
            return
        }
        // Skips the request while a page is still loading, so rapid scroll triggers don't fetch
        // the same offset twice.
        if (loadJob?.isActive == true) return
        // Without a "uid" argument nothing is loaded, and the loading flag is left untouched.
        val uid = savedStateHandle.get<Int>("uid") ?: return
        loadJob?.cancel()
        giftState.setLoading(true)
        loadJob = viewModelScope.launch {
            val gifts = mineRepository.getGiftRecords(uid, offset, 10)
            if (ResultUtils.isSuccess(gifts)) {
                offset += 10
                val receivedGiftBean = (gifts as ApiResult.Success).body.data ?: return@launch
                giftState.addGifts(receivedGiftBean.list)
                // Example: a page of 10 keeps paging open, while a page of 7 marks the list as
                // finished.
                hasMore = receivedGiftBean.list.size >= 10
            }
        }.apply {
            // Runs on success, failure or cancellation alike, so the loading indicator is always
            // cleared.
            invokeOnCompletion {
                giftState.setLoading(false)
            }
        }
    }

    companion object
}
