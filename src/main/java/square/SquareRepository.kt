/*
 * Keeps the upload banner state for works and passes feed, comment and recommendation calls
 * through to the network services. Event-dispatcher upload events are turned into a UiState flow
 * that views collect through uploadState. Event 210 records the active UploadWorksTask, and the
 * progress, cancel and result events that follow act only while that task belongs to the logged-in
 * user. Delete, like, unlike and comment calls run in the injected scope, and registered callbacks
 * hear about them only after the server confirms.
 */
package square

import app.billing.UploadWorksTask
import app.eventbus.EventDispatcher
import app.eventbus.EventDispatcher.Event
import app.ext.getStringRes
import app.ext.showAppToast
import app.music.DownloadRecord
import app.square.SquareService as SquareApi
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.squre.model.MomentComment
import com.fensalin.singlite.function.work.ui.WorksPublishView.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import zp.onFailure
import zp.onSuccess
import dagger.hilt.android.EntryPointAccessors

/**
 * Every fire-and-forget request and every delayed reset is launched in the injected scope, so
 * cancelling that scope drops any pending callbacks and the UI reset.
 */
class SquareRepository(
        private val focusService: FocusService,
        private val service: SquareApi,
        private val scope: CoroutineScope
        ) :
    EventDispatcher.EventListener {

    /**
     * Callback methods run inside the repository's coroutines, and only after the server's
     * response data is true.
     */
    interface Callback {
        fun onDeleted(feedId: Long)
        fun onLikeChanged(feedId: Long, newValue: Boolean)
        fun onCommentPosted(feedId: Long, type: Int, commentId: Long, replyId: Long,
                            replyType: Int, comment: MomentComment)
    }

    interface SquareRepositoryEntryPoint {
        fun squareRepository(): SquareRepository
    }

    /**
     * Event 210 sets this task, and event 201 or a successful 204 clears it. Events 207, 201 and
     * 204 compare its user id with the current user's id, so while it is null those events are
     * dropped unless the current id is also null.
     */
    private var currentUpload: UploadWorksTask? = null
    /**
     * 作品上传状态
     * 事件监听器在本地监听到上传状态后，会更新[_uploadState],
     * 通过[uploadState]开放给view更新UI
     */
    private val _uploadState = MutableStateFlow(UiState())
    val uploadState = _uploadState.asStateFlow()

    /**
     * 广播监听
     */
    init {
        // Registering here makes the listener live from construction, and these ids must match the
        // branches in onEvent.
        EventDispatcher.getInstance().register(this, 204, 207, 210, 201, 200001)
    }

    /**
     * Nothing stops the same callback being added twice. A duplicate is notified twice, and one
     * remove call takes out only one entry.
     */
    private val callbacks = mutableListOf<Callback>()

    // Hides the upload view after a short delay
    private fun resetUploadState() {
        // Each call starts its own coroutine, so two calls within three seconds give two resets.
        // The reset replaces the whole state, which drops mySong and progress as well.
        scope.launch {
            delay(3_000)
            _uploadState.update { UiState() }
        }
    }

    override fun onEvent(event: Event) {
        when (event.id) {
            // Only the visibility changes here, so currentUpload and progress stay as they are.
            200001 -> {
                _uploadState.update { it.copy(state = STATE_INVISIBLE) }
            }
            210 -> {
                // Both payloads are cast as nullable types, so a null passes through, but a
                // payload of another type throws.
                currentUpload = event.payloadI as UploadWorksTask?
                val r = event.payloadJ as DownloadRecord?
                _uploadState.update { it.copy(state = STATE_UPLOADING, mySong = r) }
                App.retryCount = 0
            }
            207 -> {
                if (currentUpload?.userId != App.getContext().userId) {
                    return
                }
                // The cast is not nullable, so a missing or non-Float progress payload throws.
                val progress = event.payloadI as Float
                _uploadState.update { it.copy(state = STATE_UPLOADING, progress = progress) }
            }
            201 -> {
                if (currentUpload?.userId != App.getContext().userId) {
                    return
                }
                // Clears the banner at once with no delayed reset.
                _uploadState.update { UiState() }
                currentUpload = null
            }
            204 -> {
                if (currentUpload?.userId != App.getContext().userId) {
                    return
                }

                // Success needs all three flags. It then announces event 10101, shows the finished
                // state and schedules a hide three seconds later.
                if (!event.netInvalid && !event.parseError && event.success) {
                    EventDispatcher.getInstance().post(Event(10101))
                    _uploadState.update { it.copy(state = STATE_FINISHED) }
                    currentUpload = null
                    resetUploadState()
                    return
                }

                // A toast appears only when payloadJ is a DownloadRecord, and a payloadG that is
                // not an Int counts as code 0. For example, code 0 with an empty message shows the
                // upload-failure title followed by "(0)".
                val r = event.payloadJ
                if (r is DownloadRecord) {
                    val code = event.payloadG as? Int ?: 0
                    val message = event.message
                        when {
                            (code == 20000 && message != null) -> {
                                // Code 20000 with a message shows that message and returns before
                                // the failed state is set, so the banner keeps its previous state.
                                TipToast.showMessage(App.getContext(), message)
                                return
                            }
                            (code == 20000).not() && (code == 30001).not() && (code == 30000).not() -> {
                                if (event.message.isNullOrEmpty()) {
                                    TipToast.showMessage(
                                        App.getContext(),
                                        getStringRes(R.string.upload_fail_title) + "(${code})"
                                    )
                                } else {
                                    TipToast.showMessage(
                                        App.getContext(),
                                        event.message
                                    )
                                }
                            }
                        }
                }
                // Codes 30000 and 30001, and code 20000 with no message, reach this point with no
                // toast. The failed state is never reset on a timer.
                _uploadState.update { it.copy(state = STATE_FAILED) }
            }
        }
    }

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    //推荐用户列表
    suspend fun fetchRecommendUsers() = focusService.fetchRecommendUsers()

    //发现页
     suspend fun getHotFeeds(page: Int,pageSize: Int) = service.getHotFeeds(page,pageSize)

     suspend fun getFocusFeeds(page: Int,pageSize: Int) = service.getFocusFeeds(page,pageSize)

     suspend fun getFeedDetails(feedId: Long, type: Int) = service.getFeedDetails(feedId, type)

     suspend fun getPersonalMoments(userId: Int,page: Int,pageSize: Int) =
        service.getPersonalMoments(userId,page,pageSize)

     /**
      * Nothing handles a failure here, so a rejected delete is silent and no callback fires.
      */
     fun deleteFeed(feedId: Long, type: Int) {
        scope.launch {
            service.deleteFeed(feedId, type)
                .onSuccess { result ->
                    if (result.body.data == true) {
                        callbacks.forEach { callback ->
                            callback.onDeleted(feedId)
                        }
                    }
                }
        }
    }

    /**
     * A failure shows the error message as a toast, while a response whose data is not true does
     * neither.
     */
    fun praiseFeed(feedId: Long, type: Int) {
        scope.launch {
            service.likeFeed(feedId, type)
                .onSuccess { result ->
                    if (result.body.data == true) {
                        callbacks.forEach { callback ->
                            callback.onLikeChanged(feedId, true)
                        }
                    }
                }.onFailure { err ->
                    showAppToast(err.error.message)
                }
        }
    }

    // 取消点赞
    fun dislikeFeed(feedId: Long, type: Int) {
        scope.launch {
            service.unlikeFeed(feedId, type)
                .onSuccess { result ->
                    if (result.body.data == true) {
                        callbacks.forEach { callback ->
                            callback.onLikeChanged(feedId, false)
                        }
                    }
                }.onFailure { err ->
                    showAppToast(err.error.message)
                }
        }
    }

    /**
     * Does nothing when no upload task is being tracked.
     */
    fun cancelUpload() {
        currentUpload?.resumeUpload()
    }

    /**
     * The retry state lasts only until the three-second reset returns the banner to the default
     * UiState.
     */
    fun retryUpload() {
        _uploadState.update { it.copy(state = STATE_RETRY) }
        resetUploadState()
    }

    /**
     * commentId is never sent to the service. It only goes back to the callbacks, together with
     * the comment the server returns, which must be present for any callback to fire.
     */
    fun postComments(
            feedId: Long,
            type: Int,
            comment: String,
            commentId: Long,
            replyId: Long,
            userName: String?,
            replyType: Int
    ) {
        scope.launch {
            service.postComment(feedId, type, comment, replyId, userName, replyType)
                    .onSuccess { result ->
                        if (result.body.data?.result == true) {
                            result.body.data?.comment?.let { postedComment ->
                                callbacks.forEach { callback ->
                                    callback.onCommentPosted(feedId, type, commentId, replyId, replyType, postedComment)
                                }
                            }
                        }
                    }.onFailure { err ->
                        showAppToast(err.error.message)
                    }
        }
    }

    //拉取 评论数据
    suspend fun getComments(
        feedId: Long,
        page: Int,
        pageNumber: Int,
        userId: Long
    ) = service.getComments(feedId, page, pageNumber, userId)

    //拉取回复数据
    suspend fun getReplyComments(
        feedId: Long,
        type: Int,
        page: Int,
        userId: Long,
        fid: Long
    ) = service.getReplyComments(feedId, type, userId, fid, page)

    /**
     * These codes are the values stored in UiState.state, and their numbers do not follow the
     * order of the upload flow.
     */
    companion object {
        private const val STATE_INVISIBLE = 0
        private const val STATE_UPLOADING = 3
        private const val STATE_FINISHED = 1
        private const val STATE_FAILED = 2
        private const val STATE_RETRY = 4

        // Reaches the Hilt graph through the application context, so code that is not injected can
        // get the repository once App has a context.
        fun getInstance(): SquareRepository {
            val applicationContext = App.getContext().applicationContext
            return EntryPointAccessors.fromApplication(applicationContext, SquareRepositoryEntryPoint::class.java).squareRepository()
        }
    }
}
