/*
 * Backs a follow screen: it loads the followed users' feed states, the followed users' songs and,
 * when there are no songs or no login, a list of recommended users, and exposes them through one
 * state flow. The three lists are Compose snapshot lists placed into FocusState once, so every
 * later FocusState copy keeps the same list objects. Element changes reach the UI through the
 * lists, while flags such as isRefreshing travel through uiState. Login changes from
 * LoginRepository trigger loadData, which picks the logged-in or logged-out refresh path.
 * Listeners for likes, comments, gifts and follow events patch single items, and onCleared removes
 * each of them.
 */
package com.fensalin.singlite.function.discover.focus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.function.discover.focus.repo.FocusRepository
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.discover.focus.repo.FocusSongMapperKt
import com.fensalin.singlite.function.discover.focus.ui.WorkPlayingCardState
import com.fensalin.singlite.function.squre.model.FeedComment
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository
import com.fensalin.singlite.function.work.ui.WorksPublishView

import app.eventbus.EventDispatcher

import app.gift4.GiftManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import app.login.repo.LoginRepository

import androidx.compose.runtime.mutableStateListOf

import org.json.JSONObject

import app.billing.RelationManager

import zp.isSuccess as isSuccessful

import zp.dataOrNull

import app.user.repo.UserDataCenter

import work.util.addComment
import work.util.addPraise
import work.util.removePraise

class FocusViewModel(
    private val repo: FocusRepository,
    private val userDataCenter: UserDataCenter,
    private val loginRepo: LoginRepository,
    private val workRepo: WorkRepository
) : ViewModel() {
    /**
     * Only one refresh or load-more runs at a time: refreshDataWhenLogin, refreshDataWhenUnLogin
     * and loadMoreData each cancel both jobs before starting their own.
     */
    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null

    /**
     * The UI observes element assignment on these snapshot lists, so every handler replaces an
     * item with a copy rather than changing it in place.
     */
    private val recommendUserBeanList = mutableStateListOf<RecommendUserBean>()
    private val userBeanWithFeedStateList = mutableStateListOf<FocusService.UserWithFeedState>()
    private val focusedWorkPlayingStateList = mutableStateListOf<WorkPlayingCardState>()
    private val _uiState = MutableStateFlow(
        FocusState(
            recommendUserBeanList = recommendUserBeanList,
            userBeanWithFeedStateList = userBeanWithFeedStateList,
            focusedWorkPlayingStateList = focusedWorkPlayingStateList
        )
    )
    val uiState = _uiState.asStateFlow()
    /**
     * Passed straight through from the repository's uploadState without any mapping.
     */
    val publishEvents: StateFlow<WorksPublishView.UiState?> = repo.uploadState

    //关注/取消关注事件，同步推荐用户的关注状态
    private val userStateListener = EventDispatcher.EventListener { event ->
        if (event.id == 10000001) {
            if (event.message == null) {
                val uid = event.payloadH as Int
                val index = recommendUserBeanList.indexOfFirst { it.userBeanWithFocus.userBean.uid == uid }
                // A uid that is not among the recommended users is ignored.
                if (index != -1) {
                    val recommendUserBean = recommendUserBeanList[index]
                    recommendUserBeanList[index] =
                        recommendUserBean.copy(userBeanWithFocus = recommendUserBean.userBeanWithFocus.copy(isFocus = true))
                }
            }
        } else if (event.id == 10000002) {
            if (event.message == null) {
                val uid = event.payloadH as Int
                val index = recommendUserBeanList.indexOfFirst { it.userBeanWithFocus.userBean.uid == uid }
                if (index != -1) {
                    val recommendUserBean = recommendUserBeanList[index]
                    recommendUserBeanList[index] =
                        recommendUserBean.copy(userBeanWithFocus = recommendUserBean.userBeanWithFocus.copy(isFocus = false))
                }
            }
        }
    }

    private val likeStateListener = object : WorkRepository.LikeListener {
        /**
         * 点赞状态改变后的回调
         *
         * @param workId 被修改点赞状态的作品id
         * @param like 点赞状态
         */
        override fun onLikeChanged(workId: Long, like: Boolean) {
            // For a work found in the list, addPraise or removePraise builds the updated WorkBean.
            // A workId that is not in the list leaves everything unchanged.
            if (like) {
                focusedWorkPlayingStateList.indexOfFirst { it.workBean.id == workId }.takeIf {
                    it != -1
                }?.let {
                    focusedWorkPlayingStateList[it] =
                        focusedWorkPlayingStateList[it].copy(workBean = focusedWorkPlayingStateList[it].workBean.addPraise())
                }
            } else {
                focusedWorkPlayingStateList.indexOfFirst { it.workBean.id == workId }.takeIf {
                    it != -1
                }?.let {
                    focusedWorkPlayingStateList[it] =
                        focusedWorkPlayingStateList[it].copy(workBean = focusedWorkPlayingStateList[it].workBean.removePraise())
                }
            }
        }
    }

    private val commentListener = object : WorkRepository.CommentCallback {
        override fun onCommentChanged(
            workId: Long,
            commentBean: CommentBean,
            children: CommentBean?
        ) {
            // Replies, which carry a non-null children, are skipped, so only top-level comments
            // change the count.
            if (children != null) {
                return
            }
            focusedWorkPlayingStateList.indexOfFirst { it.workBean.id == workId }.takeIf { it != -1 }
                ?.let {
                    val cPlayingWorkState = focusedWorkPlayingStateList[it]
                    val commentList = cPlayingWorkState.commentList
                    val cWorkBean: WorkBean = cPlayingWorkState.workBean
                    // The work's count goes through addComment, and its cached comment list is
                    // reset to empty.
                    focusedWorkPlayingStateList[it] = focusedWorkPlayingStateList[it].copy(workBean = cWorkBean.addComment(),
                        commentList = ArrayList())
                }
        }

    }

    private val giftListener = object : GiftManager.GiftListener {
        override fun onSendResult(errorack: Int, json: JSONObject?, a1: Int, a2: Int, a3: Int, a4: Int) {
            //修改礼物数量
            if (errorack == 0 && json != null) {
                val songId = json.optLong("songId")
                val index = focusedWorkPlayingStateList.indexOfFirst { it.workBean.id == songId }
                if (index == -1) {
                    return
                }
                val playingWorkState = focusedWorkPlayingStateList[index]
                val cWorkBean: WorkBean = playingWorkState.workBean
                // Each successful send adds exactly one to giftCount, so 7 becomes 8.
                focusedWorkPlayingStateList[index] =
                    focusedWorkPlayingStateList[index].copy(workBean = cWorkBean.copy(giftCount = cWorkBean.giftCount + 1))
            }
        }
    }

    private fun refreshDataWhenLogin() {
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        // Clearing canLoadMore here means it stays false unless the song request below returns
        // data.
        _uiState.update {
            it.copy(
                isLoadingMore = false,
                canLoadMore = false,
                isRefreshing = true
            )
        }
        refreshJob = viewModelScope.launch {
            // Both requests start concurrently inside refreshJob. A failed request becomes null
            // through dataOrNull instead of throwing.
            val friendFeedDeferred = async {
                repo.fetchFriendFeed().dataOrNull()
            }
            val friendSongDeferred = async {
                repo.fetchFriendSongList().dataOrNull()
            }
            val feedData = friendFeedDeferred.await()
            if (feedData != null) {
                userDataCenter.insertUserBeans(feedData.user)
                val feedMap = feedData.list.associateBy { it.uid }
                // Users are paired with their feed state by uid, in user order, and users without
                // a state are dropped. For example, users 1, 2 and 3 with states for 1 and 3 give
                // two entries, 1 then 3. If two states share a uid, associateBy keeps the last
                // one.
                val cPlayingDataArray = feedData.user.mapNotNull { user ->
                    val state = feedMap[user.uid]
                    if (state == null) {
                        return@mapNotNull null
                    }
                    return@mapNotNull FocusService.UserWithFeedState(user, state)
                }
                // When the feed request fails, the previous feed list is kept as it was.
                userBeanWithFeedStateList.clear()
                userBeanWithFeedStateList.addAll(cPlayingDataArray)
            }
            val focusData = friendSongDeferred.await()
            focusData?.run {
                val work = FocusSongMapperKt.toFocusItems(focusData)
                _uiState.update {
                    it.copy(
                        canLoadMore = work.isNotEmpty()
                    )
                }
                focusedWorkPlayingStateList.clear()
                focusedWorkPlayingStateList.addAll(work)
            }
            // Recommended users are fetched only when the song response is missing or has no
            // songs. A failed recommendation request empties the list.
            if (focusData?.song.isNullOrEmpty()) {
                val recommendUsers = repo.fetchRecommendUsers().dataOrNull()?.map {
                    it.toRecommendUser()
                } ?: emptyList()
                recommendUserBeanList.clear()
                recommendUserBeanList.addAll(recommendUsers)
            }
        }
        // invokeOnCompletion runs on normal end, failure or cancellation, so isRefreshing is set
        // back to false in each case.
        refreshJob?.invokeOnCompletion {
            _uiState.update {
                it.copy(
                    isRefreshing = false
                )
            }
        }
    }

    /**
     * The follow flag is read from RelationManager at mapping time. Later follow changes reach the
     * list only through userStateListener.
     */
    private fun FocusService.RecommendData.toRecommendUser(): RecommendUserBean {
        return RecommendUserBean(
            UserBeanWithFocus(
                this.user,
                RelationManager.getInstance().isFocused(this.user.uid)
            ),
            this.songs
        )
    }

    private fun refreshDataWhenUnLogin() {
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        _uiState.update {
            it.copy(
                isLoadingMore = false,
                canLoadMore = false,
                isRefreshing = true
            )
        }
        refreshJob = viewModelScope.launch {
            // The feed and song lists are cleared only after the recommendation request returns,
            // so they keep showing until then.
            val recommendUsers = repo.fetchRecommendUsers().dataOrNull()?.map {
                it.toRecommendUser()
            } ?: emptyList()
            userBeanWithFeedStateList.clear()
            focusedWorkPlayingStateList.clear()
            recommendUserBeanList.clear()
            recommendUserBeanList.addAll(recommendUsers)
        }
        refreshJob?.invokeOnCompletion {
            _uiState.update {
                it.copy(
                    isRefreshing = false
                )
            }
        }
    }

    init {
        // Each registration here is matched by a removal in onCleared.
        workRepo.addCommentCallback(commentListener)
        workRepo.addLikeListener(likeStateListener)
        GiftManager.getInstance().addListener(giftListener)
        viewModelScope.launch {
            launch {
                // Each login value emitted clears the song and recommendation lists and reloads.
                // isLogin is updated after loadData, which reads loadingState.value itself to
                // choose a path.
                loginRepo.loadingState.collect { isLogin ->
                    focusedWorkPlayingStateList.clear()
                    recommendUserBeanList.clear()
                    loadData()
                    _uiState.update { it.copy(isLogin = isLogin, canLoadMore = false) }
                }
            }
            launch {
                // Keeps myUserBean in step with the current user held by userDataCenter.
                userDataCenter.userFlow.collect { user ->
                    _uiState.update { it.copy(myUserBean = user) }
                }
            }
        }
        // Registers for both follow event ids, which setUserFollowed passes to RelationManager.
        EventDispatcher.getInstance().register(userStateListener, 10000001, 10000002)
    }

    /**
     * Removes the listeners added in init so the repositories and singletons stop calling into a
     * cleared view model.
     */
    override fun onCleared() {
        EventDispatcher.getInstance().unregister(userStateListener)
        workRepo.removeLikeListener(likeStateListener)
        workRepo.removeCommentCallback(commentListener)
        GiftManager.getInstance().removeListener(giftListener)
    }

    /**
     * Reads the current login value, so it can also be called directly for a manual refresh.
     */
    fun loadData() {
        if (loginRepo.loadingState.value) {
            refreshDataWhenLogin()
        } else {
            refreshDataWhenUnLogin()
        }
    }

    fun refreshRepo() {
        repo.cancelJob()
    }

    fun clearRepoCache() {
        repo.finishUpload()
    }

    /**
     * The id passed along with the uid is the one userStateListener checks. This is how a follow
     * or unfollow comes back to flip isFocus in the recommended list.
     */
    fun setUserFollowed(uid: Int, isFocused: Boolean) {
        if (isFocused) {
            RelationManager.getInstance().focus(uid, 10000001)
        } else {
            RelationManager.getInstance().unfocus(uid, 10000002)
        }
    }

    fun addWork(workBean: WorkBean) {
        workRepo.dislike(workBean)
    }

    /**
     * isLoading is set before the request, and the completion handler clears it however the
     * coroutine ends.
     */
    fun postComment(workId: Long, content: String) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // A failed request or a false result leaves the list unchanged.
            val postCommentResult = workRepo.postComment(workId, content).dataOrNull() ?: return@launch
            if (!postCommentResult.result) {
                return@launch
            }
            val index = focusedWorkPlayingStateList.indexOfFirst { it.workBean.id == workId }
            if (index == -1) {
                return@launch
            }
            val cPlayingWorkState = focusedWorkPlayingStateList[index]
            val cWorkBean: WorkBean = cPlayingWorkState.workBean
            // 更新评论数量
            focusedWorkPlayingStateList[index] = cPlayingWorkState.copy(
                commentList = ArrayList(),
                workBean = cWorkBean.copy(commentCount = cWorkBean.commentCount + 1)
            )
        }.invokeOnCompletion { _uiState.update { it.copy(isLoading = false) } }
    }

    fun favoriteWork(workBean: WorkBean) {
        workRepo.praise(workBean)
    }

    fun loadMoreData() {
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        _uiState.update {
            it.copy(
                isRefreshing = false,
                isLoadingMore = true
            )
        }
        loadMoreJob = viewModelScope.launch {
            // The last loaded work's id is the paging cursor passed to fetchFriendSongList. With
            // no items there is nothing to page from, so loading more stops.
            val focusedWork = focusedWorkPlayingStateList.lastOrNull()
            if (focusedWork == null) {//没有更多数据
                _uiState.update {
                    it.copy(
                        canLoadMore = false
                    )
                }
                return@launch
            }
            val itemsResult = repo.fetchFriendSongList(focusedWork.workBean.id)
            if (itemsResult.isSuccessful()) {
                // A success with no data ends quietly and leaves canLoadMore unchanged.
                val focusListData = itemsResult.dataOrNull() ?: return@launch
                userDataCenter.insertUserBeans(focusListData.user)
                val items = FocusSongMapperKt.toFocusItems(focusListData)
                _uiState.update {
                    it.copy(
                        canLoadMore = items.isNotEmpty()
                    )
                }
                focusedWorkPlayingStateList.addAll(items)
            }
        }
        loadMoreJob?.invokeOnCompletion { _uiState.update { it.copy(isLoadingMore = false) } }
    }

    /**
     * The three list fields hold the view model's snapshot lists rather than copies, so their
     * contents change without a new FocusState being emitted.
     */
    data class FocusState(
        //设置当前用户
        val myUserBean: UserBean? = null,
        //是否处于刷新状态
        val isRefreshing: Boolean = false,
        //是否处于加载更多状态
        val isLoadingMore: Boolean = false,
        //是否可以加载更多
        val canLoadMore: Boolean = false,
        //是否登录
        val isLogin: Boolean = false,
        //推荐用户列表
        val recommendUserBeanList: List<RecommendUserBean>,
        //关注用户状态列表
        val userBeanWithFeedStateList: List<FocusService.UserWithFeedState>,
        //播放中卡片状态列表
        val focusedWorkPlayingStateList: List<WorkPlayingCardState>,
        //是否处于评论提交中
        val isLoading: Boolean = false,
    )

    /**
     * A recommended user with a follow flag, together with that user's works for display.
     */
    data class RecommendUserBean(val userBeanWithFocus: UserBeanWithFocus, val workList: List<WorkBean>)
}

/** WorkPlayingCardState is a Java class: the named copy this view model calls, over its positional copy. */
private fun WorkPlayingCardState.copy(
    workBean: WorkBean = this.workBean,
    commentList: List<FeedComment> = this.commentList,
): WorkPlayingCardState =
    copy(userBean, workBean, isFocused, isOwner, hasLike, likeCount, commentCount, commentList)
