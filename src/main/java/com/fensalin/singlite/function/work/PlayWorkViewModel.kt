/*
 * Backs a play-work screen by mirroring the shared media service's current song into one
 * PlayWorkState flow, together with the song's owner, follow flag, like flag and a paged comment
 * list. Player callbacks, repository like events, gift results and EventDispatcher events all feed
 * uiState, and each is matched against the shown work or user id before it changes anything. Each
 * network coroutine raises loadingItems before it starts and lowers it in invokeOnCompletion, so
 * the count tracks requests in flight. init registers every listener and starts or adopts
 * playback, and onCleared removes those listeners.
 */
package com.fensalin.singlite.function.work

import app.util.ActivityStack
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import zp.dataOrNull
import zp.isSuccess
import com.fensalin.singlite.App
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.deprecate.bean.user.toUserBean
import com.fensalin.singlite.deprecate.service.MediaService
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.WorkComments
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository
import com.fensalin.singlite.haloapplication.JoyBean
import work.util.toWorkBean
import dialog.showPreSpecialDialog
import app.eventbus.EventDispatcher
import app.gift4.GiftManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.runAfterLogin
import app.music.Work
import org.json.JSONObject
import app.billing.RelationManager
import app.lucky.CounterHolder
import app.lucky.SharedIntHolder
import event.DismissEvent as DialogMessage
import event.MainData
import app.user.repo.UserDataCenter

class PlayWorkViewModel(savedStateHandle: SavedStateHandle) : ViewModel(),
    EventDispatcher.EventListener {
    private val recommendRepo: WorkRepository = WorkRepository.getInstance()
    /**
     * Each job holds the latest coroutine of its kind so a new call can cancel the older one
     * before replacing it.
     */
    private var praiseJob: Job? = null
    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null
    /**
     * No replay and no buffer, so an emit made while nothing is collecting is lost rather than
     * delivered later.
     */
    private val dismissEvents: MutableSharedFlow<MainData> = MutableSharedFlow()

    /**
     * This same instance is put into the state below and then edited in place, so the list
     * reference in PlayWorkState never changes and readers see edits through snapshot state rather
     * than through new uiState values.
     */
    private val commentBeanList = mutableStateListOf<CommentBean>()
    /**
     * Set from whether the last fetched page was non-empty; loadMoreComments does nothing while it
     * is false.
     */
    private var hasMoreComments = false

    data class PlayWorkState(
        val isMe: Boolean = false,
        val workBean: WorkBean? = null,
        val showController: Boolean = false,
        val userBean: UserBean? = null,
        val isFocus: Boolean = false,
        val isShowAllDesc: Boolean = false,
        val commentBeanList: List<CommentBean> = emptyList(),
        val loadingItems: Int = 0,
        val isExpandComment: Boolean = false,
        val myHeadUrl: String = ""
    )

    private val uiState = MutableStateFlow(PlayWorkState(commentBeanList = commentBeanList))
    val stateFlow = uiState.asStateFlow()

    val dismissFlow: SharedFlow<MainData> = dismissEvents.asSharedFlow()

    /**
     * All three callbacks send a non-null song to handleSongState, so ready, changed and prepared
     * each trigger a full reload of comments and like status.
     */
    private val call = object : MediaService.PlayerCallback {
        override fun onSongReady(song: Work?) {
            song?.let { handleSongState(it) }
        }

        override fun onSongChanged(song: Work?) {
            song?.let { handleSongState(it) }
        }

        override fun onSongPrepared(song: Work?) {
            song?.let { handleSongState(it) }
        }
    }

    /**
     * A song with no user gives a null userBean and checks uid 0 for focus; isMe needs a logged-in
     * user whose uid equals the owner's.
     */
    private fun handleSongState(song: Work) {
        val bean = song.toWorkBean()
        val user = song.user?.toUserBean()
        val isFocus = RelationManager.getInstance().isFocused(song.user?.uid ?: 0)
        val me = UserDataCenter.getInstance().userFlow.value
        uiState.update {
            it.copy(isMe = me != null && song.user?.uid == me.uid, workBean = bean, userBean = user, isFocus = isFocus)
        }
        refreshComments(song.id.toLong())
        praiseWork(song.id.toLong())
    }


    /**
     * Reads the shown work once and bumps only if its id still equals songId, so a post finishing
     * after a song switch leaves the count alone; for example 5 becomes 6.
     */
    private fun incrementCommentCount(songId: Long) {
        uiState.value.workBean?.takeIf { it.id == songId }?.let { bean ->
            uiState.update { it.copy(workBean = bean.copy(commentCount = bean.commentCount + 1)) }
        }
    }

    /**
     * Pages replies after the last loaded reply id, or 0 when none is loaded; returns null without
     * touching loadingItems when no work is shown.
     */
    private fun loadReplyComments(commentBean: CommentBean) = uiState.value.workBean?.let { bean ->
        uiState.update { it.copy(loadingItems = it.loadingItems + 1) }
        (viewModelScope.launch {
            val result = recommendRepo.fetchCommentReplies(
                songId = bean.id,
                commentId = commentBean.commentDetail.id,
                replyId = commentBean.replyComments?.lastOrNull()?.commentDetail?.id ?: 0
            ).dataOrNull() ?: return@launch
            // The comment is looked up again after the suspend, because refreshComments may have
            // cleared the list meanwhile; a missing id drops the result.
            val index = commentBeanList.indexOfFirst { it.commentDetail.id == commentBean.commentDetail.id }
            if (index == -1) return@launch
            val target = commentBeanList[index]
            // Appends in order, so loaded replies [a] plus fetched [b, c] give [a, b, c], and the
            // expanded flag is set only on success.
            commentBeanList[index] = target.copy(
                replyComments = (target.replyComments ?: emptyList()) + result.comments,
                isExpandReplyComment = true
            )
        }).invokeOnCompletion {
            uiState.update { it.copy(loadingItems = it.loadingItems - 1) }
        }
    }

    private fun refreshComments(songId: Long) {
        // Cleared before the launch so the previous song's comments disappear at once, and both
        // jobs are cancelled so an old page cannot land in the fresh list.
        commentBeanList.clear()
        hasMoreComments = false
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        uiState.update { it.copy(loadingItems = it.loadingItems + 1, isExpandComment = false) }
        refreshJob = viewModelScope.launch {
            val response = recommendRepo.fetchComments(songId)
            response.takeIf { it.isSuccess() }?.let { success ->
                val data = ((success as ApiResult.Success<*>).data as JoyBean<*>).data as WorkComments?
                val comments = data?.comments ?: emptyList()
                // An empty first page leaves hasMoreComments false, so paging stays off for this
                // song.
                hasMoreComments = comments.isNotEmpty()
                commentBeanList.addAll(comments)
            }
        }.also { job -> job.invokeOnCompletion { uiState.update { it.copy(loadingItems = it.loadingItems - 1) } } }
    }

    /**
     * Collapses an expanded comment locally; a collapsed one expands only after loadReplyComments
     * fetches more replies.
     */
    fun toggleReplyExpand(commentBean: CommentBean) {
        val index = commentBeanList.indexOfFirst { it.commentDetail.id == commentBean.commentDetail.id }
        if (index == -1) return
        val target = commentBeanList[index]
        if (target.isExpandReplyComment) {
            // Collapse back to the first reply only
            commentBeanList[index] = target.copy(
                replyComments = target.replyComments?.firstOrNull()?.let { listOf(it) },
                isExpandReplyComment = false
            )
        } else {
            loadReplyComments(commentBean)
        }
    }

    fun toggleController() = uiState.update { it.copy(showController = !it.showController) }

    /**
     * Everything runs only once logged in; isFocus itself is not changed here but in onEvent, for
     * the same ids passed to focus and unfocus.
     */
    fun toggleFollow() {
        runAfterLogin {
            uiState.value.userBean?.let { user ->
                if (RelationManager.getInstance().isFocused(user.uid)) {
                    // Unfollowing waits for the dialog's confirm block, and nothing happens when
                    // there is no top activity.
                    ActivityStack.getTopActivity()?.let { activity ->
                        activity.showPreSpecialDialog {
                            CounterHolder.setValue(4)
                            RelationManager.getInstance().unfocus(user.uid, 10000002)
                        }
                    }
                } else {
                    SharedIntHolder.setValue(4)
                    RelationManager.getInstance().focus(user.uid, 10000001)
                }
            }
        }
    }

    /**
     * A top-level comment is posted with empty reply content and reply id 0.
     */
    fun commentOnWork(workBean: WorkBean, comment: String) {
        uiState.update { it.copy(loadingItems = it.loadingItems + 1) }
        viewModelScope.launch {
            val response = recommendRepo.postComment(
                workId = workBean.id,
                content = comment,
                replyContent = "",
                replyCommentId = 0
            )
            // The new comment goes to the top of the list and the count rises, only if the same
            // work is still shown.
            response.dataOrNull()?.let { result ->
                if (result.result) {
                    if (uiState.value.workBean?.id == workBean.id) commentBeanList.add(0, result.comment)
                    // The repository is notified even when another work is now shown;
                    // incrementCommentCount applies its own id check.
                    recommendRepo.notifyComment(workBean.id, result.comment)
                    incrementCommentCount(workBean.id)
                }
            }
        }.also { job -> job.invokeOnCompletion { uiState.update { it.copy(loadingItems = it.loadingItems - 1) } } }
    }

    /**
     * Undoes each registration made in init; the coroutines end with viewModelScope itself.
     */
    override fun onCleared() {
        recommendRepo.removeLikeListener(likeListener)
        EventDispatcher.getInstance().unregister(this)
        App.getInstance().mediaService.removePlayerListener(call)
        GiftManager.getInstance().removeListener(commentListener)
    }

    fun dismiss() {
        // Launched because emit suspends and this is called from plain code such as onEvent.
        viewModelScope.launch { dismissEvents.emit(DialogMessage) }
    }

    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            // Follow succeeded
            10000001 -> if (event.message == null) {
                // The payload id must match the shown user, so events about other users leave
                // isFocus unchanged.
                val userId = event.payloadH as Int
                uiState.value.userBean?.takeIf { it.uid == userId }?.let {
                    uiState.update { s -> s.copy(isFocus = true) }
                }
            }

            // Unfollow succeeded
            10000002 -> if (event.message == null) {
                val userId = event.payloadH as Int
                uiState.value.userBean?.takeIf { it.uid == userId }?.let {
                    uiState.update { s -> s.copy(isFocus = false) }
                }
            }

            // Any event with this id only emits on dismissFlow.
            200002 -> dismiss()
        }
    }

    fun loadMoreComments() {
        // Paging stops once a page came back empty or the first page was empty.
        if (!hasMoreComments) return
        val bean = uiState.value.workBean ?: return
        uiState.update { it.copy(loadingItems = it.loadingItems + 1) }
        loadMoreJob?.cancel()
        loadMoreJob = viewModelScope.launch {
            // Uses the last loaded comment id as the maxId cursor; an empty list ends the
            // coroutine, and the completion handler still lowers the counter raised before launch.
            val lastComment = commentBeanList.lastOrNull() ?: return@launch
            val response = recommendRepo.fetchComments(bean.id, maxId = lastComment.commentDetail.id)
            response.dataOrNull()?.let { result ->
                commentBeanList.addAll(result.comments)
                // Pages are appended in arrival order, and an empty page turns paging off.
                hasMoreComments = result.comments.isNotEmpty()
            }
        }.also { job -> job.invokeOnCompletion { uiState.update { it.copy(loadingItems = it.loadingItems - 1) } } }
    }

    fun toggleExpandComment() {
        uiState.update { it.copy(isExpandComment = !it.isExpandComment) }
    }

    fun showAllDesc() {
        uiState.update { it.copy(isShowAllDesc = true) }
    }

    fun onLikeClick() {
        runAfterLogin {
            uiState.value.workBean?.let {
                // Only the repository call is made here; the shown like flag and count change
                // through likeListener.
                if (it.hasLike) recommendRepo.dislike(it) else recommendRepo.praise(it)
            }
        }
    }

    /**
     * The new reply is attached under rootCommentBean, while its reply id, content and uid come
     * from replyComment, which may be a nested reply.
     */
    fun replyToComment(workBean: WorkBean, comment: String, rootCommentBean: CommentBean, replyComment: CommentBean, replyName: String?) {
        uiState.update { it.copy(loadingItems = it.loadingItems + 1) }
        viewModelScope.launch {
            val response = recommendRepo.postComment(
                workId = workBean.id,
                content = comment,
                replyContent = replyComment.commentDetail.content,
                replyCommentId = replyComment.commentDetail.id,
                replyName = replyName,
                replyUid = replyComment.sender?.uid
            )
            response.dataOrNull()?.takeIf { it.result }?.let { result ->
                recommendRepo.notifyReply(workBean.id, result.comment, rootCommentBean)
                // Looked up after the suspend since the list may have been refreshed; replyNum 2
                // with replies [x] becomes 3 with [new, x].
                val index = commentBeanList.indexOfFirst { it.commentDetail.id == rootCommentBean.commentDetail.id }
                if (index == -1) return@launch
                val target = commentBeanList[index]
                commentBeanList[index] = target.copy(
                    replyNum = target.replyNum + 1,
                    replyComments = listOf(result.comment) + (target.replyComments ?: emptyList())
                )
                incrementCommentCount(workBean.id)
            }
        }.also { job -> job.invokeOnCompletion { uiState.update { it.copy(loadingItems = it.loadingItems - 1) } } }
    }

    /**
     * hasLike is true only when the fetch returns exactly true, so a failed request shows the work
     * as not liked; a state without a work stays without one.
     */
    private fun praiseWork(songId: Long) {
        praiseJob?.cancel()
        uiState.update { it.copy(loadingItems = it.loadingItems + 1) }
        praiseJob = viewModelScope.launch {
            uiState.update { state ->
                val newWork = state.workBean?.let { work ->
                    work.copy(hasLike = recommendRepo.fetchLikeStatus(songId).dataOrNull() == true)
                }
                state.copy(workBean = newWork)
            }
        }.also { job -> job.invokeOnCompletion { uiState.update { it.copy(loadingItems = it.loadingItems - 1) } } }
    }

    /**
     * Adjusts praiseCount by one in the reported direction for the shown work only; 10 with
     * isLiked true gives 11.
     */
    private val likeListener = object : WorkRepository.LikeListener {
        override fun onLikeChanged(songId: Long, isLiked: Boolean) {
            uiState.value.workBean?.takeIf { it.id == songId }?.let { work ->
                uiState.update { it.copy(workBean = work.copy(hasLike = isLiked, praiseCount = work.praiseCount + if (isLiked) 1 else -1)) }
            }
        }
    }

    private val commentListener = object : GiftManager.GiftListener {
        override fun onSendResult(result: Int, obj: JSONObject?, giftId: Int, giftCount: Int, goldCost: Int, songCost: Int) {
            // Only result 0 with a payload counts; optLong gives 0 when "songId" is absent, which
            // matches no shown work unless its id is 0.
            if (result == 0 && obj != null) {
                val songId = obj.optLong("songId")
                uiState.value.workBean?.takeIf { it.id == songId }?.let { work ->
                    uiState.update { it.copy(workBean = work.copy(giftCount = work.giftCount + giftCount)) }
                }
            }
        }
    }

    init {
        // Missing entries fall back to an empty list, subscribe mode off and position 0.
        val songIds = savedStateHandle.get<List<Long>>("\u4f5c\u54c1id\u5217\u8868") ?: emptyList()
        val isSubscribe = savedStateHandle.get<Boolean>("\u8ba2\u9605\u6a21\u5f0f\u6807\u8bb0") ?: false
        val index = savedStateHandle.get<Int>("\u4f5c\u54c1\u64ad\u653e\u4f4d\u7f6e") ?: 0
        recommendRepo.addLikeListener(likeListener)
        GiftManager.getInstance().addListener(commentListener)
        val service = App.getInstance().mediaService
        // The player listener is added before loadCurrentSong so callbacks raised by that load
        // reach call.
        service.addPlayerListener(call)
        if (isSubscribe) {
            // Keep showing whatever is already playing
            service.currentItem?.let {
                handleSongState(it)
            }
        } else {
            // Replace the play queue with the given works and start at the given position
            service.clearQueue()
            service.setPausedByUser(false)
            service.decreaseSystemVolume()
            // Ids are narrowed with toInt, which keeps only the low 32 bits of each Long.
            val list = ArrayList<Int>()
            songIds.forEach {
                list.add(it.toInt())
            }
            service.addToQueue(list)
            service.setQueueIndex(index)
            service.loadCurrentSong()
        }
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                // Skips null users, maps a missing head image to an empty string and drops
                // repeats, so the state changes only when the URL differs.
                UserDataCenter.getInstance().userFlow.filterNotNull().map { it.headImg ?: "" }.distinctUntilChanged().collect { myHeadUrl ->
                    uiState.update { it.copy(myHeadUrl = myHeadUrl) }
                }
            }
        }
        // Registered for exactly the three ids that onEvent handles.
        EventDispatcher.getInstance().register(this, 10000001, 10000002, 200002)
    }
}
