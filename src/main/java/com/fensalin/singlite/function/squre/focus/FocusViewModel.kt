/*
 * Runs a follow-feed screen: when the user is logged in it pages through the feed of followed
 * users, and when they are not, or when that feed is empty, it shows recommended users instead.
 * All screen flags live in one MutableStateFlow of FocusState, which also holds the base class's
 * feeds list and recommendList, so the lists are edited in place while the flags are replaced
 * through copies. A refresh resets paging to page 1 and a load-more appends the next page, and
 * each cancels the job of the other before it starts. The init block calls refresh again when the
 * login state emits, and when community state reports progress 100. onEvent only flips follow
 * flags on recommended users.
 */
package com.fensalin.singlite.function.squre.focus

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel
import com.fensalin.singlite.function.work.ui.WorksPublishView
import app.community.CommunityRepository
import app.eventbus.EventDispatcher
import focus.FocusState
import focus.RecommendUserBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.repo.LoginRepository
import network.ApiResult
import zp.dataOrNull as data
import zp.isSuccess
import app.redpoint2.RedPointRepository
import app.billing.RelationManager
import app.ext.showAppToast
import app.user.repo.UserDataCenter

/**
 * Depends on feeds and feedRepository from SquareFeedViewModel, which this class reads but does
 * not create.
 */
class FocusViewModel(
    private val userDataCenter: UserDataCenter,
    private val loginRepo: LoginRepository,
    private val communityRepo: CommunityRepository,
    private val redPointRepo: RedPointRepository,
) : SquareFeedViewModel() {

    /**
     * A Compose snapshot list that is handed to the initial state, so replacing an element (as
     * onEvent does) is enough for the UI to see the change.
     */
    private val recommendList = mutableStateListOf<RecommendUserBean>()
    fun getUiStateFlow(): StateFlow<FocusState> {
        return uiStateFlow
    }

    fun getPublishState(): StateFlow<WorksPublishView.UiState> {
        return publishState
    }

    private val publishState = feedRepository.uploadState
    /**
     * Property order matters here: feeds and recommendList must already exist, and recommendList
     * is declared above for that reason.
     */
    private val uiState = MutableStateFlow(
        FocusState(null, false, false, false, false, true, false, 0L, feeds, recommendList)
    )

    private val uiStateFlow = uiState.asStateFlow()
    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null
    /**
     * The last feed page that loaded, counted from 1; loadMore requests page + 1 and only moves it
     * forward on success.
     */
    private var page = 1

    /**
     * Each call stores a new wall-clock value, so collectors always see a change even on repeated
     * taps; the logged-out refresh resets it to 0.
     */
    fun updateTimestamp() {
        uiState.update { it.copy(forceScrollTopMil = System.currentTimeMillis()) }
    }

    /**
     * clearRed only applies on the logged-in path; a logged-out refresh never consumes the red
     * point.
     */
    fun refresh(clearRed: Boolean) {
        if (loginRepo.loadingState.value) {
            if (clearRed) {
                clearRedPoint()
            }
            refreshDataWhenLogin()
        } else {
            refreshDataWhenUnLogin()
        }
    }

    private val recommendFlow = communityRepo.state


    private fun clearRedPoint() {
        redPointRepo.consumeRedPoint(103)
    }

    /**
     * Sets canLoadMore to false until the result arrives, so a loadMore call in the meantime
     * returns at its first guard.
     */
    private fun refreshDataWhenLogin() {
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        page = 1
        uiState.update { it.copy(refreshing = true, loadingMore = false, canLoadMore = false) }
        refreshJob = viewModelScope.launch {
            val result = feedRepository.getFocusFeeds(page, 10)
            if (result.isSuccess()) {
                // A success without data ends the job and leaves both lists as they were, but the
                // completion handler still clears refreshing.
                val dto = result.data() ?: return@launch
                val list = dto.list ?: emptyList()
                // The follow flag is recomputed from RelationManager on each item; a feed with no
                // user is looked up as uid 0.
                val collect = list.map { feed ->
                    feed.copy(
                        isFocused = RelationManager.getInstance()
                            .isFocused(feed.user?.uid ?: 0)
                    )
                }
                // For example, finished 1 gives canLoadMore false, while finished 0 or a missing
                // pageInfo gives true, as long as the list is not empty.
                val finished = dto.pageInfo?.finished == 1
                // The old feed is cleared only after a successful response, so a failed refresh
                // keeps what was already shown.
                feeds.clear()
                feeds.addAll(collect)
                if (feeds.isEmpty()) {
                    // Nothing followed yet: show recommended users instead
                    val result = feedRepository.fetchRecommendUsers()
                    val data = result.data() ?: emptyList()
                    recommendList.clear()
                    recommendList.addAll(data.map {
                        toRecommendItem(it)
                    })
                    uiState.update {
                        it.copy(canLoadMore = false)
                    }
                } else {
                    uiState.update {
                        it.copy(canLoadMore = !finished)
                    }
                }

            }
        }
        // This handler runs whenever the job ends, including early return, failure and
        // cancellation; the refreshing and firstLoading flags are cleared unless a newer
        // refresh has replaced this job.
        val job = refreshJob
        refreshJob?.invokeOnCompletion {
            if (refreshJob === job) {
                uiState.update { it.copy(refreshing = false, firstLoading = false) }
            }
        }
    }


    /**
     * No feed request is made here; a failed recommendation call gives an empty list, so the
     * screen ends up with no feed and no recommendations.
     */
    private fun refreshDataWhenUnLogin() {
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        page = 1
        uiState.update {
            it.copy(
                refreshing = true,
                loadingMore = false,
                canLoadMore = false,
                forceScrollTopMil = 0L
            )
        }
        refreshJob = viewModelScope.launch {
            val result = feedRepository.fetchRecommendUsers()
            val data = result.data() ?: emptyList()
            val map = data.map { toRecommendItem(it) }
            feeds.clear()
            recommendList.clear()
            recommendList.addAll(map)
        }
        val job = refreshJob
        refreshJob?.invokeOnCompletion {
            // The identity check stops a cancelled, older refresh from clearing the flags that a
            // newer refresh has just set.
            if (refreshJob === job) {
                uiState.update { it.copy(refreshing = false, firstLoading = false) }
            }
        }
    }

    /**
     * Takes the follow status of each recommended user from RelationManager at build time and
     * keeps the songs as its work list.
     */
    private fun toRecommendItem(recommendData: FocusService.RecommendData): RecommendUserBean {
        return RecommendUserBean(
            UserBeanWithFocus(
                recommendData.user,
                RelationManager.getInstance().isFocused(recommendData.user.uid)
            ),
            recommendData.songs
        )
    }


    /**
     * The two guards drop calls while paging is closed or a load-more is already running.
     * Cancelling refreshJob without replacing it lets its completion handler still pass its
     * identity check, so refreshing is cleared.
     */
    fun loadMore() {
        if (!uiStateFlow.value.canLoadMore) return
        if (loadMoreJob?.isActive == true) return
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        // When the state says logged out, paging stops completely until the next refresh.
        if (!uiStateFlow.value.login) {
            uiState.update { it.copy(refreshing = false, loadingMore = false, canLoadMore = false) }
            return
        }
        uiState.update { it.copy(refreshing = false, loadingMore = true) }
        loadMoreJob = viewModelScope.launch {
            // Example: after a refresh page is 1, so this asks for page 2 and sets page to 2 on
            // success; on failure page stays at 1, so the same page is requested again.
            val result = feedRepository.getFocusFeeds(page + 1, 10)
            if (result.isSuccess()) {
                val dto = result.data() ?: return@launch
                val finished = dto.pageInfo?.finished == 1
                val list = dto.list ?: emptyList()
                val collect = list.map { feed ->
                    feed.copy(
                        isFocused = RelationManager.getInstance()
                            .isFocused(feed.user?.uid ?: 0)
                    )
                }
                // Appended after the existing items instead of replacing them, unlike in refresh.
                feeds.addAll(collect)
                page++
                uiState.update {
                    it.copy(canLoadMore = !finished)
                }
            } else {
                // Every non-success result is read as ApiResult.Failure to get its message.
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }
        // loadingMore is cleared however the job ends, including when a later refresh cancels it.
        loadMoreJob?.invokeOnCompletion {
            uiState.update { it.copy(loadingMore = false) }
        }
    }


    /**
     * Only forwards to feedRepository; the upload's progress reaches the UI through
     * getPublishState.
     */
    fun refreshRepo() {
        feedRepository.cancelUpload()
    }

    fun resetFeed() {
        feedRepository.retryUpload()
    }

    /**
     * Both ids are handled the same way apart from the flag value. payloadH is cast to Int and
     * used as a uid, and only the first recommended user with that uid is replaced by a copy with
     * isFocus set. An unknown uid changes nothing.
     */
    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            10000001 -> {
                if (event.message == null) {
                    val focusUserId = event.payloadH as Int
                    val indexOfFirst =
                        recommendList.indexOfFirst { it.userBeanWithFocus.userBean.uid == focusUserId }
                    if (indexOfFirst != -1) {
                        val curData = recommendList[indexOfFirst]
                        recommendList[indexOfFirst] =
                            curData.copy(
                                curData.userBeanWithFocus.copy(
                                    isFocus = true
                                ), curData.workList
                            )
                    }

                }
            }

            10000002 -> {
                if (event.message == null) {
                    val focusUserId = event.payloadH as Int
                    val indexOfFirst =
                        recommendList.indexOfFirst { it.userBeanWithFocus.userBean.uid == focusUserId }
                    if (indexOfFirst != -1) {
                        val curData = recommendList[indexOfFirst]
                        recommendList[indexOfFirst] =
                            curData.copy(
                                curData.userBeanWithFocus.copy(
                                    isFocus = false
                                ), curData.workList
                            )
                    }

                }
            }
        }
    }

    /**
     * Placed after all the property initializers, so recommendFlow and the lists already exist
     * when these collectors start.
     */
    init {
        viewModelScope.launch {
            launch {
                // On each login emission, the current one included, both lists are emptied and
                // reloaded, and the login flag that loadMore checks is set right after refresh
                // starts its job.
                loginRepo.loadingState.collect { isLogin ->
                    feeds.clear()
                    recommendList.clear()
                    refresh(false)
                    uiState.update { it.copy(canLoadMore = false, login = isLogin) }
                }
            }

            launch {
                userDataCenter.userFlow.collect { user ->
                    uiState.update { it.copy(myUserBean = user) }
                }
            }

            // A state that reaches progress 100 starts a full refresh; collectLatest drops the
            // handling of an older state when a newer one arrives.
            launch {
                recommendFlow.collectLatest { state ->
                    if (state.progress == 100) {
                        refresh(false)
                    }
                }
            }

        }

    }

    companion object
}

/** FocusState is a Java class: the named copy this view model calls, over its positional copy. */
private fun FocusState.copy(
    myUserBean: com.fensalin.singlite.datacenter.bean.UserBean? = this.myUserBean,
    refreshing: Boolean = this.refreshing,
    loadingMore: Boolean = this.loadingMore,
    canLoadMore: Boolean = this.canLoadMore,
    firstLoading: Boolean = this.firstLoad,
    login: Boolean = this.login,
    forceScrollTopMil: Long = this.forceScrollTopMil,
): FocusState = copy(myUserBean, refreshing, loadingMore, canLoadMore, loading, firstLoading, login,
    forceScrollTopMil, feedList, recommendUserBeanList)
