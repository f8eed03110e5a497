/*
 * Pages one user's personal feed into the feeds list inherited from SquareFeedViewModel, and
 * publishes the user bean, the loading flags and a progress value through a single WorkListUiState
 * flow. refreshData fetches page 1 and replaces feeds, while loadMoreData appends the next page.
 * Both return quietly until userId is set, and each cancels any running refresh or load-more job
 * before it starts. Bus events with the refresh id, registered in init and removed in onCleared,
 * trigger refreshData.
 */
package com.fensalin.singlite.function.mine.tab.work

import androidx.lifecycle.viewModelScope
import network.ApiResult
import zp.ResultUtils.successDataOrNull
import zp.ResultUtils
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel
import com.fensalin.singlite.function.squre.model.PersonalFeedDTO
import app.eventbus.EventDispatcher
import app.ext.showAppToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing.RelationManager
import app.user.repo.UserDataCenter
import app.work.WorkListUiState

class WorkListViewModel(
    private val userDataCenter: UserDataCenter,
) : SquareFeedViewModel() {

    companion object {
        private const val PAGE_SIZE = 10
        private const val BUS_REFRESH_WORK_ID = 204
    }


    /**
     * Last page loaded successfully; refreshData resets it to 1 before fetching.
     */
    private var currentPage = 1
    /**
     * Every update passes the same feedList reference, so the items reach the UI only through the
     * in-place changes to feeds.
     */
    private val mutableState = MutableStateFlow(
        WorkListUiState(null, false, false, false, false, 0L, feeds)
    )
    val state = mutableState.asStateFlow()
    var userId: Int? = null

    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null

    // Reloads the first page when a work refresh event arrives
    private val busListener = EventDispatcher.EventListener { event ->
        if (event.id == BUS_REFRESH_WORK_ID && event.ignoreResult) refreshData()
    }

    init {
        viewModelScope.launch {
            launch {
                // The collection runs until viewModelScope is cancelled, copying each emitted user
                // into myUserBean and keeping every other field.
                userDataCenter.userFlow.collect {
                    mutableState.update { state ->
                        state.copy(it, state.isRefreshing, state.canLoadMore, state.isLoadingMore, state.isFirstLoad, state.forceScrollTopMil, state.feedList)
                    }
                }
            }
        }
        EventDispatcher.getInstance().register(busListener, BUS_REFRESH_WORK_ID)
    }

    override fun onCleared() {
        EventDispatcher.getInstance().unregister(busListener)
    }

    fun loadMoreData() {
        val uid = userId ?: return
        // loadMoreData sets isLoadingMore and clears isRefreshing before the request.
        if (!state.value.canLoadMore) return
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        mutableState.update { it.copy(it.myUserBean, false, it.canLoadMore, true, it.isFirstLoad, it.forceScrollTopMil, it.feedList) }

        val newJob = viewModelScope.launch {
            val result = feedRepository.getPersonalMoments(uid, currentPage + 1, PAGE_SIZE)
            if (ResultUtils.isSuccess(result)) {
                val data: PersonalFeedDTO = successDataOrNull(result) ?: return@launch
                // A finished value of 1 marks the last page and turns canLoadMore off, while a
                // missing pageInfo counts as 0, which leaves loading more enabled.
                val finished = data.pageInfo?.finished ?: 0
                val list = data.list ?: listOf()
                feeds.addAll(list.map {
                    // Items without a user are checked against uid 0.
                    val uid = it.user?.uid ?: 0
                    it.copy(isFocused = RelationManager.getInstance().isFocused(uid))
                })
                // The page advances only after a successful response, so a failed load retries the
                // same page next time.
                currentPage++
                mutableState.update { it.copy(it.myUserBean, it.isRefreshing, finished != 1, it.isLoadingMore, it.isFirstLoad, it.forceScrollTopMil, it.feedList) }
            } else {
                // Any non-success result is cast to ApiResult.Failure, and its message is shown as
                // a toast.
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }
        newJob.invokeOnCompletion {
            // The flag is cleared on success, on failure and on cancellation.
            mutableState.update { it.copy(it.myUserBean, it.isRefreshing, it.canLoadMore, false, it.isFirstLoad, it.forceScrollTopMil, it.feedList) }
        }
        loadMoreJob = newJob
    }

    fun refreshData() {
        val uid = userId ?: return
        currentPage = 1
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        // canLoadMore stays off until the response decides it.
        mutableState.update { it.copy(it.myUserBean, true, false, false, it.isFirstLoad, it.forceScrollTopMil, it.feedList) }

        val newJob = viewModelScope.launch {
            val result = feedRepository.getPersonalMoments(uid, currentPage, PAGE_SIZE)
            if (ResultUtils.isSuccess(result)) {
                val data: PersonalFeedDTO = successDataOrNull(result) ?: return@launch
                val finished = data.pageInfo?.finished ?: 0
                val list = data.list ?: listOf()
                // The list is cleared only after a successful response, so a failed refresh keeps
                // the items already shown.
                feeds.clear()
                feeds.addAll(list.map {
                    val uid = it.user?.uid ?: 0
                    it.copy(isFocused = RelationManager.getInstance().isFocused(uid))
                })
                mutableState.update { it.copy(it.myUserBean, it.isRefreshing, finished != 1, it.isLoadingMore, it.isFirstLoad, it.forceScrollTopMil, it.feedList) }
            } else {
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }
        refreshJob = newJob
        newJob.invokeOnCompletion {
            // A replaced refresh completes as cancelled and must not clear the isRefreshing flag
            // of the newer refresh.
            if (refreshJob !== newJob) return@invokeOnCompletion
            mutableState.update { it.copy(it.myUserBean, false, it.canLoadMore, it.isLoadingMore, it.isFirstLoad, it.forceScrollTopMil, it.feedList) }
        }
    }

    fun updateProgress(progress: Long) {
        // The progress value is written into forceScrollTopMil.
        mutableState.update { it.copy(it.myUserBean, it.isRefreshing, it.canLoadMore, it.isLoadingMore, it.isFirstLoad, progress, it.feedList) }
    }
}
