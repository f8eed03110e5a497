/*
 * Keeps an observable Compose list of square feed entries in step with changes reported by two
 * repositories and an event dispatcher. Listeners registered in init find an entry by song id
 * (work repository) or by feed id (square repository). They then swap in a copied DTO with new
 * comment previews, counts or like state, or remove the entry. Follow events update isFocused on
 * every entry by the matching user. The action methods only forward to repositories or
 * RelationManager, and onCleared undoes every registration made in init.
 */
package com.fensalin.singlite.function.squre.comm

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository
import com.fensalin.singlite.function.squre.model.Feed
import com.fensalin.singlite.function.squre.model.FeedComment
import com.fensalin.singlite.function.squre.model.FeedDTO
import com.fensalin.singlite.function.squre.model.MomentComment
import app.eventbus.EventDispatcher
import app.feed2.FeedCommentConverter
import kotlin.math.max
import momentcomment.MomentCommentConverter
import app.billing.RelationManager
import square.SquareRepository

abstract class SquareFeedViewModel : ViewModel() {

    private val recommendRepository = WorkRepository.getInstance()
    val feedRepository = SquareRepository.getInstance()
    /**
     * Entries are replaced by index with copies rather than mutated in place, so the snapshot list
     * registers each change.
     */
    val feeds = mutableStateListOf<FeedDTO>()

    private val commentListener = object : WorkRepository.CommentCallback {

        override fun onCommentChanged(id: Long, comment: CommentBean, replyComment: CommentBean?) {
            // Replies are ignored, so neither the preview nor the count changes for them.
            if (replyComment != null) return

            // Only the first entry whose song id matches is updated; if nothing matches, nothing
            // changes.
            val index = feeds.indexOfFirst { it.feed?.data?.song?.id == id }
            if (index == -1) return

            val oldCount = feeds[index].statistic?.commentCount ?: 0
            // The preview holds at most two comments: the new one first, then the previous last
            // one. For example, previews [A, B] plus new C become [C, B].
            val lastComment = feeds[index].feed?.data?.comments?.lastOrNull()
            val newComments = mutableListOf<FeedComment>()
                .apply {
                    add(FeedCommentConverter.toFeedComment(comment))
                    lastComment?.let { add(it) }
                }

            // A null feed, data or statistic stays null after the copy, so that part is left as it
            // was.
            feeds[index] = feeds[index].copy(
                feed = feeds[index].feed?.copy(data = feeds[index].feed?.data?.copy(comments = newComments)),
                statistic = feeds[index].statistic?.copy(commentCount = oldCount + 1))
        }
    }

    private val likeListener = object : WorkRepository.LikeListener {

        override fun onLikeChanged(id: Long, isLiked: Boolean) {
            val index = feeds.indexOfFirst { it.feed?.data?.song?.id == id }
            if (index == -1) return

            // A missing statistic counts as 0. An unlike is clamped at zero: 0 stays 0, while a
            // like turns 4 into 5.
            val oldLikeCount = feeds[index].statistic?.likeCount ?: 0
            // The first copy parameter of interact becomes 1 when liked and 0 otherwise.
            feeds[index] = feeds[index].copy(
                statistic = feeds[index].statistic?.copy(
                    likeCount = if (isLiked) (oldLikeCount + 1) else max(oldLikeCount - 1, 0)),
                interact = feeds[index].interact?.copy(if (isLiked) 1 else 0))
        }
    }

    private val removeListener = object : WorkRepository.DeleteListener {

        override fun onDeleted(id: Long) {
            val index = feeds.indexOfFirst { it.feed?.data?.song?.id == id }
            if (index == -1) return

            feeds.removeAt(index)
        }
    }

    /**
     * Square repository callbacks match entries by feed id, not by song id.
     */
    private val momentListener = object : SquareRepository.Callback {

        override fun onLikeChanged(id: Long, isLiked: Boolean) {
            val index = feeds.indexOfFirst { it.feed?.id == id }
            if (index == -1) return

            val oldLikeCount = feeds[index].statistic?.likeCount ?: 0
            feeds[index] = feeds[index].copy(
                statistic = feeds[index].statistic?.copy(likeCount = if (isLiked) (oldLikeCount + 1) else max(oldLikeCount - 1, 0)),
                interact = feeds[index].interact?.copy(if (isLiked) 1 else 0))
        }

        override fun onDeleted(id: Long) {
            val index = feeds.indexOfFirst { it.feed?.id == id }
            if (index == -1) return

            feeds.removeAt(index)
        }

        override fun onCommentPosted(id: Long, type: Int, resourceId: Long, resourceSectionId: Long, replyResourceType: Int, momentComment: MomentComment) {
            // Other resourceId values skip the list update but still reach onComment below.
            if (resourceId == 0L) {
                // 只有评论内容才放入solo head.
                val index = feeds.indexOfFirst { it.feed?.id == id }
                if (index != -1) {
                    val oldCount = feeds[index].statistic?.commentCount ?: 0
                    val lastComment = feeds[index].feed?.data?.comments?.lastOrNull()
                    val newComments = mutableListOf<FeedComment>()
                        .apply {
                            add(MomentCommentConverter.convert(momentComment))
                            lastComment?.let { add(it) }
                        }

                    feeds[index] = feeds[index].copy(
                        feed = feeds[index].feed?.copy(data = feeds[index].feed?.data?.copy(comments = newComments)),
                        statistic = feeds[index].statistic?.copy(commentCount = oldCount + 1))
                }
            }
            // Called for every posted comment, even when no entry matched.
            onComment(id, type, resourceId, resourceSectionId, replyResourceType, momentComment)
        }
    }

    /**
     * Held in a field so the same instance can be passed to unregister in onCleared.
     */
    private val eventListener = EventDispatcher.EventListener { event -> handleEvent(event) }

    init {
        recommendRepository.addCommentCallback(commentListener)
        recommendRepository.addLikeListener(likeListener)
        recommendRepository.addDeleteListener(removeListener)
        feedRepository.addCallback(momentListener)
        // Only these four ids reach handleEvent: 3103 and 10000001 set isFocused to true, 3203 and
        // 10000002 set it to false.
        EventDispatcher.getInstance().register(eventListener, 3203, 3103, 10000001, 10000002)
    }

    private fun handleEvent(event: EventDispatcher.Event) {
        // Events with ignoreResult false return early, so onEvent never sees them.
        if (!event.ignoreResult) return

        // 关注列表
        val isFocused = when (event.id) {
            3103, 10000001 -> true
            10000002, 3203 -> false
            else -> return
        }

        // Requires payloadH to be an Int account id; the cast throws otherwise.
        val accountId = event.payloadH as Int
        // The list iterator's set updates every entry by that user in one pass, unlike the
        // listeners, which change only the first match.
        feeds.listIterator().apply {
            while (hasNext()) {
                val feed = next()
                if (feed.user != null && feed.user.uid == accountId) {
                    set(feed.copy(isFocused = isFocused))
                }
            }
        }

        // Reached only for the four registered ids, after isFocused has been updated.
        onEvent(event)
    }

    protected open fun onEvent(event: EventDispatcher.Event) {}

    protected open fun onComment(id: Long, type: Int, resourceId: Long, resourceSectionId: Long, replyResourceType: Int, momentComment: MomentComment) {}

    fun sendComment(
        id: Long,
        type: Int,
        content: String,
        resourceId: Long,
        resourceType: Long,
        resourceSectionId: String?, // the replied-to text; FeedFragment passes null for a first-level comment
        replyResourceType: Int
    ) {
        // Does not touch feeds; the preview and count change only when
        // momentListener.onCommentPosted fires.
        feedRepository.postComments(id, type, content, resourceId, resourceType, resourceSectionId, replyResourceType)
    }

    fun collectWork(work: WorkBean) {
        recommendRepository.praise(work)
    }

    fun dislikeWork(work: WorkBean) {
        recommendRepository.dislike(work)
    }

    fun reportFeed(feed: Feed) {
        feedRepository.praiseFeed(feed.id, feed.type)
    }

    fun dislikeSong(songId: Long) {
        recommendRepository.deleteSong(songId)
    }


    fun favoriteFeed(feed: Feed) {
        feedRepository.deleteFeed(feed.id, feed.type)
    }

    fun unfavoriteFeed(feed: Feed) {
        feedRepository.dislikeFeed(feed.id, feed.type)
    }

    fun notifyUserFollow(accountId: Int) {
        // Uses 10000001, the same id that handleEvent maps to isFocused = true.
        RelationManager.getInstance().focus(accountId, 10000001)
    }

    fun notifyUserUnfollow(accountId: Int) {
        // Uses 10000002, which handleEvent maps to isFocused = false.
        RelationManager.getInstance().unfocus(accountId, 10000002)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes each listener added in init, so none remains registered after the ViewModel is
        // cleared.
        EventDispatcher.getInstance().unregister(eventListener)
        recommendRepository.removeCommentCallback(commentListener)
        recommendRepository.removeLikeListener(likeListener)
        recommendRepository.removeDeleteListener(removeListener)
        feedRepository.removeCallback(momentListener)
    }
}
