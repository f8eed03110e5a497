/*
 * Wraps the work service for likes, deletion, comments and replies, and sends successful results
 * out to registered listeners. Calls that return data are suspend functions that hand back the
 * ApiResult unchanged. praise, dislike and deleteSong instead launch in the injected scope and
 * return at once, so callers learn the outcome only through their listeners. Comment changes are
 * not fetched: callers post through postComment and then announce the comment themselves with
 * notifyComment or notifyReply. Listener lists are plain mutable lists, so each add needs a
 * matching remove.
 */
package com.fensalin.singlite.function.discover.recommend.repo

import network.ApiResult
import zp.ResultUtils
import com.fensalin.singlite.App
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.PostCommentResult
import com.fensalin.singlite.function.common.functionmodule.work.bean.WorkComments
import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService
import com.fensalin.singlite.haloapplication.JoyBean
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WorkRepository(private val service: RecommendService, private val workService: WorkService, private val scope: CoroutineScope) {
    companion object {
        /**
         * Lets code without injection reach the repository through the Hilt entry point on the
         * application context. Whether every call gets the same instance depends on how the
         * binding is scoped.
         */
        @JvmStatic
        fun getInstance(): WorkRepository {
            val context = App.getContext().applicationContext
            return EntryPointAccessors.fromApplication(context, WorkRepository.RepositoryEntryPoint::class.java)
                .getWorkRepository()
        }
    }

    /**
     * Shared by praise and dislike. The same listener may be added more than once and is then
     * called once per add; remove drops one occurrence.
     */
    private val likeListeners: MutableList<LikeListener> = mutableListOf()
    private val deleteListeners: MutableList<DeleteListener> = mutableListOf()
    fun addLikeListener(callback: LikeListener) {
        likeListeners.add(callback)
    }

    fun addDeleteListener(callback: DeleteListener) {
        deleteListeners.add(callback)
    }


    /**
     * Returns the raw result without notifying any listener.
     */
    suspend fun fetchLikeStatus(workId: Long): ApiResult<JoyBean<Boolean>> {
        return workService.checkPraise(workId)
    }

    /**
     * Listeners hear of the deletion only on success. A failed result calls no listener, and
     * nothing reaches the caller.
     */
    fun deleteSong(workId: Long) {
        scope.launch {
            val result = workService.deleteSong(workId)
            if (ResultUtils.isSuccess(result)) {
                for (listener in deleteListeners) {
                    listener.onDeleted(workId)
                }
            }
        }
    }

    /**
     * Listeners hear false only if the call succeeds and its data is exactly true. Null or false
     * data leaves them unnotified.
     */
    fun dislike(workBean: WorkBean) {
        scope.launch {
            val result = workService.deleteLike(workBean.id)
            ResultUtils.onSuccess(result) { response ->
                if (response.value.data == true) {
                    for (listener in likeListeners) {
                        listener.onLikeChanged(workBean.id, false)
                    }
                }
            }
        }
    }

    interface DeleteListener {
        fun onDeleted(workId: Long)
    }

    interface RepositoryEntryPoint {
        fun getWorkRepository(): WorkRepository
    }

    fun interface LikeListener {
        fun onLikeChanged(workId: Long, isLiked: Boolean)
    }

    interface CommentCallback {
        fun onCommentChanged(songId: Long, newComment: CommentBean, oldComment: CommentBean?)
    }

    private val commentCallbacks: MutableList<CommentCallback> = mutableListOf()
    fun addCommentCallback(callback: CommentCallback) {
        commentCallbacks.add(callback)
    }

    fun removeCommentCallback(callback: CommentCallback) {
        commentCallbacks.remove(callback)
    }

    fun removeLikeListener(callback: LikeListener) {
        likeListeners.remove(callback)
    }

    fun removeDeleteListener(callback: DeleteListener) {
        deleteListeners.remove(callback)
    }

    /**
     * emojiId and maxId (the last loaded comment's id, the paging cursor) default to 0 and are
     * passed unchanged to the service.
     */
    suspend fun fetchComments(
        workId: Long,
        emojiId: Int = 0,
        maxId: Int = 0,
    ): ApiResult<JoyBean<WorkComments>> {
        return workService.getComment(workId, emojiId, maxId)
    }


    /** Replies to the root comment [commentId], after the reply [replyId] (0 for the first page). */
    suspend fun fetchCommentReplies(
        songId: Long, commentId: Int, replyId: Int,
    ): ApiResult<JoyBean<WorkComments>> {
        return workService.getReplyComment(songId, commentId, replyId)
    }

    /**
     * Broadcasts locally with no network call. The null old comment marks a top-level comment,
     * where notifyReply passes the root comment instead.
     */
    fun notifyComment(songId: Long, commentBean: CommentBean) {
        for (i in commentCallbacks.indices) {
            commentCallbacks[i].onCommentChanged(songId, commentBean, null)
        }
    }

    fun notifyReply(songId: Long, commentBean: CommentBean, rootCommentBean: CommentBean) {
        for (i in commentCallbacks.indices) {
            commentCallbacks[i].onCommentChanged(songId, commentBean, rootCommentBean)
        }
    }

    /**
     * Null replyContent, replyName and content are sent as empty strings, and ext is always 0.
     * replyCommentId and replyUid go through as given, null included.
     */
    suspend fun postComment(
        workId: Long,
        content: String?,
        replyContent: String? = "",
        replyCommentId: Int? = null,
        replyName: String? = null,
        type: Int = 0,
        replyUid: Int? = null

    ): ApiResult<JoyBean<PostCommentResult>> {
        return workService.postComment(
            replyContent ?: "",
            replyCommentId,
            replyName ?: "",
            content ?: "",
            type,
            ext = 0,
            songId = workId,
            toUid = replyUid
        )
    }

    /**
     * Unlike dislike, any successful result notifies listeners with true without checking the
     * response data. type is passed through unchanged.
     */
    fun praise(workBean: WorkBean, type: Int = 0) {
        scope.launch {
            val result = workService.praise(workBean.id, type)
            ResultUtils.onSuccess(result) {
                for (listener in likeListeners) {
                    listener.onLikeChanged(workBean.id, true)
                }
            }
        }
    }
}
