/*
 * Drives the recommended square feed for its screen: a state flow carries the current user,
 * refresh and load-more flags, a scroll-to-top timestamp and the shared feed list. Construction
 * starts collecting the user data center's user into that state. refreshData fetches page 1 and
 * replaces the feeds, while loadMore fetches the next page and appends. Each fetched feed's
 * isFocused is set from RelationManager. The two calls share currentPage and two jobs: a refresh
 * cancels both jobs, and loadMore cancels any refresh.
 */
package com.fensalin.singlite.function.squre.recommend

import androidx.lifecycle.viewModelScope
import network.ApiResult
import zp.dataOrNull
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing.RelationManager
import zp.isSuccess
import recommend.RecommendState
import app.ext.showAppToast
import app.user.repo.UserDataCenter

class RecommendViewModel(
    private val userDataCenter: UserDataCenter
) : SquareFeedViewModel() {

    companion object

    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null

    /**
     * Positional order is myUser, isRefreshing, isLoadingMore, canLoadMore, isLoading,
     * isFirstLoad, forceScrollTopMil, feedList. canLoadMore starts false, so loadMore does nothing
     * until a refresh succeeds.
     */
    private val mutableState = MutableStateFlow(RecommendState(null, false, false, false, false, true, 0L, feeds))

    val uiState = mutableState.asStateFlow()

    private var currentPage = 1


    init {
        viewModelScope.launch {
            launch {
                userDataCenter.userFlow.collect { cacheUser ->
                    mutableState.update { it.copy(myUser = cacheUser) }
                }
            }
        }
    }

    fun updateTimestamp() {
        // A fresh millisecond value changes the state each call, so observers see every request to
        // scroll to the top.
        mutableState.update { it.copy(forceScrollTopMil = System.currentTimeMillis()) }
    }

    fun loadMore() {
        val state = uiState.value
        // For example, after a refresh whose pageInfo.finished is 1, canLoadMore is false and the
        // call returns here.
        if (!state.canLoadMore) return
        if (loadMoreJob?.isActive == true) return
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        mutableState.update { it.copy(isRefreshing = false, isLoadingMore = true) }
        loadMoreJob = viewModelScope.launch {
            val result = feedRepository.getHotFeeds(currentPage + 1, 10)
            if (result.isSuccess()) {
                result
                    .dataOrNull()
                    ?.let { response ->
                        val isLastPage = response.pageInfo?.finished == 1
                        response.list
                            .orEmpty()
                            .map {
                                it.copy(
                                    isFocused = RelationManager.getInstance().isFocused(it.user?.uid ?: 0)
                                )
                            }
                            .let { feeds.addAll(it) }
                        // The page advances only on success with data, so a failed call retries
                        // the same page next time.
                        currentPage += 1
                        mutableState.update { it.copy(canLoadMore = !isLastPage) }
                    }
            } else {
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }.also { job ->
            job.invokeOnCompletion {
                // Runs on success, failure or cancel, so the flag never stays set.
                mutableState.update { it.copy(isLoadingMore = false) }
            }
        }
    }

    fun refreshData() {
        // Reset before the request, so the follow-up loadMore asks for page 2.
        currentPage = 1
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        mutableState.update { it.copy(isRefreshing = true, isLoadingMore = false, canLoadMore = false) }
        refreshJob = viewModelScope.launch {
            val result = feedRepository.getHotFeeds(currentPage, 10)
            if (result.isSuccess()) {
                result
                    .dataOrNull()
                    ?.let { response ->
                        val isLastPage = response.pageInfo?.finished == 1
                        response.list
                            .orEmpty()
                            .map {
                                it.copy(
                                    isFocused = RelationManager.getInstance().isFocused(it.user?.uid ?: 0)
                                )
                            }
                            .let {
                                // The list is cleared only after a successful fetch, so a failed
                                // refresh keeps the old feeds.
                                feeds.clear()
                                feeds.addAll(it)
                            }
                        mutableState.update { it.copy(canLoadMore = !isLastPage) }
                    }
            } else {
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }
        val job = refreshJob
        job?.invokeOnCompletion {
            // The identity check stops a cancelled older refresh from clearing isRefreshing while
            // a newer refresh is still running.
            if (refreshJob === job) mutableState.update { it.copy(isRefreshing = false, isFirstLoad = false) }
        }
    }
}

/** RecommendState is a Java class: the named copy this view model calls, over its positional copy. */
private fun RecommendState.copy(
    myUser: com.fensalin.singlite.datacenter.bean.UserBean? = this.myUser,
    isRefreshing: Boolean = this.isRefreshing,
    isLoadingMore: Boolean = this.isLoadingMore,
    canLoadMore: Boolean = this.canLoadMore,
    isFirstLoad: Boolean = this.isFirstLoad,
    forceScrollTopMil: Long = this.forceScrollTopMil,
): RecommendState =
    copy(myUser, isRefreshing, isLoadingMore, canLoadMore, isLoading, isFirstLoad, forceScrollTopMil, feedList)
