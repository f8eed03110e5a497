/*
 * Drives a paged list of coin-spending ranks. switchType starts a fresh load from page 1, and
 * reload fetches the next page. Each load cancels the previous job, then launches a coroutine that
 * calls the repository and writes the results into a shared CoinRankViewModel state holder. The
 * page counter, the current type and the job reference are shared across calls, and loadInitial
 * runs switchType only the first time it is called.
 */
package com.fensalin.singlite.function.ranklist.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.fensalin.singlite.deprecate.bean.user.UserInfoConvertKt.toUserBean
import com.fensalin.singlite.function.ranklist.RankRepository
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.MyRank
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ranklist.CoinRankMapper
import zp.ResultUtils
import app.billing.UserInfoManager

class CoinConsumeRankSinglePageViewModel(
    private val repository: RankRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to 1 when the saved-state argument is absent, and is read again on every load.
     */
    private val readConsumeTypeArg: Int
        get() = savedStateHandle.get<Int>("key_coin_consume_type") ?: 1

    private val state = CoinRankViewModel()

    fun getState(): CoinRankViewModel = state

    fun isTypeTwo() = type == 2

    private var type = 1

    private var initialized = false
    private var loadJob: Job? = null
    private var page = 1

    /**
     * Only one request runs at a time, so calling switchType while a page fetch is pending
     * discards that fetch's results.
     */
    private fun load(refresh: Boolean, consumeType: Int) {
        loadJob?.cancel()
        if (refresh) {
            state.hasMoreFlow.value = false
            state.loadingFlow.value = true
            page = 1
        } else {
            state.refreshingFlow.value = true
        }

        loadJob = viewModelScope.launch {
            // Captured before the suspend call. page itself advances only after a success, so a
            // failed fetch is retried for the same page on the next reload.
            val currentPage = page
            val realType = readConsumeTypeArg
            val result = repository.getCoinRank(currentPage, 2, realType, consumeType)

            if (ResultUtils.isSuccess(result)) {
                val bean = (result as ApiResult.Success).data.data
                bean?.let {
                    // Checks the field rather than currentPage, so the user's own row is set only
                    // from the first page. A rank of -1 is stored as null.
                    if (page == 1) {
                        val myRank = it.myRank
                        state.setMyRank(
                            MyRank(
                                toUserBean(UserInfoManager.getInstance().selfUser),
                                if (myRank?.rank == -1) null else myRank?.rank,
                                myRank?.score,
                            )
                        )
                    }
                    if (refresh) {
                        state.replaceRanks(CoinRankMapper.toCoinRankItems(it))
                    } else {
                        state.appendRanks(CoinRankMapper.toCoinRankItems(it))
                    }
                    state.hasMoreFlow.value = !it.isEnd
                }
                page += 1
            }
        }.also { job ->
            job.invokeOnCompletion {
                // The identity check stops a cancelled earlier job from clearing flags that now
                // belong to the job that replaced it.
                if (loadJob === job) {
                    state.loadingFlow.value = false
                    state.refreshingFlow.value = false
                }
            }
        }
    }

    fun loadInitial(consumeType: Int) {
        if (!initialized) {
            initialized = true
            switchType(consumeType)
        }
    }

    fun reload() {
        load(false, type)
    }

    fun switchType(consumeType: Int) {
        load(true, consumeType)
        // type is stored after the load starts, but load takes consumeType directly, so this order
        // does not change the request.
        this.type = consumeType
    }
}
