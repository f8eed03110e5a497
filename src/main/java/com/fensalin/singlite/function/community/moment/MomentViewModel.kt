/*
 * Backs a single moment's detail screen: it loads the moment named by the saved-state id, then
 * pages its top-level comments and expands or collapses each comment's replies. Screen state lives
 * in one MutableStateFlow of MomentState, which also holds the feeds list and the local comments
 * snapshot list, so edits to those lists reach the UI without a new state object. fetchDetail must
 * put the moment into feeds before loadMoment can do anything, because loadMoment reads the first
 * feed from state. Comments posted through onComment are inserted locally instead of reloading the
 * list.
 */
package com.fensalin.singlite.function.community.moment

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import network.ApiResult
import zp.dataOrNull
import zp.isSuccess
import com.fensalin.singlite.function.squre.comm.SquareFeedViewModel
import com.fensalin.singlite.function.squre.model.MomentComment
import app.ext.replaceAll
import app.ext.showAppToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing.RelationManager
import app.user.repo.UserDataCenter

class MomentViewModel(
    private val userDataCenter: UserDataCenter,
    savedStateHandle: SavedStateHandle,
) : SquareFeedViewModel() {

    companion object

    private var loadJob: Job? = null
    private var expandJob: Job? = null
    /**
     * Id of the last comment on the newest page, sent as the paging cursor; 0 asks for the first
     * page.
     */
    private var cursor: Long = 0L

    private val comments: SnapshotStateList<MomentComment> = mutableStateListOf()
    /**
     * Positionally: no user yet, not loading more, cannot load more, not loading, first load still
     * pending, then the two live lists.
     */
    private val uiStateFlow = MutableStateFlow(MomentState(null, false, false, false, true, feeds, comments))
    val uiState: StateFlow<MomentState> = uiStateFlow.asStateFlow()

    /**
     * Falls back to 0 when the saved state has no "id" entry.
     */
    private val momentId: Long = savedStateHandle["id"] ?: 0L

    init {
        viewModelScope.launch {
            // Keep the current user in the UI state
            launch {
                // Runs for the whole life of viewModelScope, so every later user emission replaces
                // myUserBean.
                userDataCenter.userFlow.collect {
                    uiStateFlow.update { s -> s.copy(myUserBean = it) }
                }
            }
        }
        fetchDetail()
    }

    private fun fetchDetail() {
        viewModelScope.launch {
            val result = feedRepository.getFeedDetails(momentId, 2)
            if (result.isSuccess()) {
                val dto = result.dataOrNull() ?: return@launch
                val relationManager = RelationManager.getInstance()
                // A moment with no user is checked for focus under owner id 0.
                val ownerId = dto.user?.uid ?: 0
                feeds.replaceAll(dto.copy(isFocused = relationManager.isFocused(ownerId)))
                // Starts the first comment page only now, once the moment is in feeds for
                // loadMoment to find.
                loadMoment(true)
            } else {
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }.invokeOnCompletion {
            // Runs on success, failure, a null payload or cancellation alike, so the first-load
            // flag is always cleared.
            uiStateFlow.update { it.copy(isFirstLoad = false) }
        }
    }

    fun loadMoment(reset: Boolean) {
        // Without a loaded moment there is nothing to page, so the call does nothing.
        val item = MomentStateKt.firstFeed(uiState.value) ?: return

        // A reset always proceeds; a plain "load more" is dropped when no more pages exist or one
        // is already in flight.
        if (reset) {
            cursor = 0L
            uiStateFlow.update { it.copy(isLoadingMore = false, canLoadMore = false) }
        } else if (!uiStateFlow.value.canLoadMore || uiStateFlow.value.isLoadingMore) {
            return
        }
        // Cancelled only once a new load starts: the list's end item asks for more each time it is composed, and that
        // ask, with nothing more to load, must not drop the first page still on its way.
        loadJob?.cancel()
        uiStateFlow.update { it.copy(isLoadingMore = true) }

        loadJob = viewModelScope.launch {
            val result = feedRepository.getComments(item.feed?.id ?: 0L, 2, 10, cursor)

            if (result.isSuccess()) {
                val data = (result as ApiResult.Success).data
                val data1 = data.data
                val list = data1?.comments ?: emptyList()
                val remainingCount = data1?.remainingCount ?: 0
                // For example, 10 comments with remainingCount 4 gives true; remainingCount 0, or
                // an empty page with any count, gives false and stops paging.
                val hasMore = remainingCount > 0 && list.isNotEmpty()

                if (reset) {
                    // Cleared only after the reply arrives, so the old comments stay visible
                    // during a reload.
                    comments.clear()
                }
                comments.addAll(list)

                if (hasMore) {
                    // The cursor advances only while more pages remain; otherwise it keeps its
                    // last value.
                    cursor = list.last().id
                }

                uiStateFlow.update { it.copy(canLoadMore = hasMore) }
            } else {
                uiStateFlow.update { it.copy(canLoadMore = false) }
            }
        }.apply {
            invokeOnCompletion {
                // Runs after success, failure or cancellation.
                uiStateFlow.update { it.copy(isLoadingMore = false) }
            }
        }
    }

    /**
     * A parentId of 0 marks a top-level comment, which is put at the head of the list; a reply
     * goes to the head of its parent's replies, raises replyNum by one and expands the parent. If
     * the parent is not in the list, only the base class handles it.
     */
    override fun onComment(feedId: Long, feedType: Int, parentId: Long, ownerId: Long, position: Int, comment: MomentComment) {
        super.onComment(feedId, feedType, parentId, ownerId, position, comment)
        if (parentId != 0L) {
            val index = comments.indexOfFirst { it.id == parentId }
            if (index == -1) return

            val parent = comments[index]
            val subComments = parent.subComments ?: emptyList()
            val updatedSubComments = listOf(comment) + subComments
            comments[index] = parent.copy(
                replyNum = parent.replyNum + 1,
                isExpandReplyComment = true,
                subComments = updatedSubComments
            )
        } else {
            comments.add(0, comment)
        }
    }

    fun clickExpandOrPack(rootComment: MomentComment) {
        val dto = MomentStateKt.firstFeed(uiState.value) ?: return
        val index = comments.indexOfFirst { it.id == rootComment.id }
        if (index == -1) return

        // Collapses only when every reply is cached, e.g. replyNum 3 with 3 cached; with 2 of 3
        // cached, the code falls through and fetches the next page.
        if (rootComment.isExpandReplyComment && rootComment.subComments?.size == rootComment.replyNum) {
            comments[index] = rootComment.copy(isExpandReplyComment = false)
            return
        }

        // A collapsed comment with cached replies is just expanded again, with no request.
        if (!rootComment.isExpandReplyComment && (rootComment.subComments?.size ?: 0) > 0) {
            comments[index] = rootComment.copy(isExpandReplyComment = true)
            return
        }

        val existingSubComments = rootComment.subComments ?: emptyList()
        // The last cached reply's id is the page cursor; 0 when nothing is cached.
        val cursor = existingSubComments.lastOrNull()?.id ?: 0L

        // One expand request at a time: starting one cancels any pending request, even one for
        // another comment.
        expandJob?.cancel()
        expandJob = viewModelScope.launch {
            // A failed request or empty payload leaves the comment unchanged.
            val data = feedRepository.getReplyComments(dto.feed?.id ?: 0L, 2, 10, rootComment.id, cursor).dataOrNull() ?: return@launch

            // Looked up again, because the list may have changed while the request ran.
            val indexNow = comments.indexOfFirst { it.id == rootComment.id }
            if (indexNow == -1) return@launch

            val currentRoot = comments[indexNow]
            val currentSubComments = currentRoot.subComments ?: emptyList()
            val remoteComments = data.comments ?: emptyList()
            // The new page goes after the replies already cached.
            val newSubComments = currentSubComments + remoteComments

            comments[indexNow] = currentRoot.copy(
                isExpandReplyComment = true,
                subComments = newSubComments
            )
        }
    }
}

/** MomentState is a Java class: the named copy this view model calls, over its positional copy. */
private fun MomentState.copy(
    myUserBean: com.fensalin.singlite.datacenter.bean.UserBean? = this.myUserBean,
    isLoadingMore: Boolean = this.isLoadingMore,
    canLoadMore: Boolean = this.canLoadMore,
    isFirstLoad: Boolean = this.isFirstLoad,
): MomentState = copy(myUserBean, isLoadingMore, canLoadMore, isLoading, isFirstLoad, feedList, comments)
