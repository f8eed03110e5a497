/*
 * Loads the focus song list, friend feed and recommended users through FocusService, and publishes
 * one upload's progress as a read-only StateFlow of WorksPublishView.UiState. EventDispatcher
 * events drive the changes to that state. Event 210 stores an UploadWorksTask in job, and events
 * 204, 207 and 201 act only while that task's userId matches the current user. States 1 and 4 are
 * cleared to a default UiState three seconds later on mainScope.
 */
package com.fensalin.singlite.function.discover.focus.repo

import app.common.lastKnownLatLng
import app.billing.UploadWorksTask
import app.eventbus.EventDispatcher
import app.ext.getStringRes
import app.music.DownloadRecord
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.work.ui.WorksPublishView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FocusRepository(
    private val service: FocusService,
    private val mainScope: CoroutineScope
) : EventDispatcher.EventListener {

    private val mutableUploadState = MutableStateFlow(WorksPublishView.UiState())
    val uploadState = mutableUploadState.asStateFlow()


    init {
        // These ids must match the branches in onEvent, or a branch never fires.
        EventDispatcher.getInstance().register(this, 204, 207, 210, 201, 200001)
    }

    /**
     * Reads the last known coordinates, widens them to Double and requests the list for id (0 by
     * default), leaving the remaining query parameters at the service defaults.
     */
    suspend fun fetchFriendSongList(id: Long = 0) = App.getInstance().lastKnownLatLng().let { (lat, lng) ->
        service.fetchFocusSongList(id, lat.toDouble(), lng.toDouble())
    }

    suspend fun fetchFriendFeed() = service.fetchFriendFeed()

    suspend fun fetchRecommendUsers() = service.fetchRecommendUsers()

    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            200001 -> {
                mutableUploadState.update { it.copy(state = 0) }
            }
            204 -> {
                // If no task is stored, null is compared with the current userId.
                if (job?.userId == App.getInstance().userId) {
                    // All three flags must hold; success posts 10101, shows state 1, drops the
                    // task and schedules the delayed reset.
                    if (!event.netInvalid && !event.parseError && event.success) {
                        EventDispatcher.getInstance().post(EventDispatcher.Event(10101))
                        mutableUploadState.update { it.copy(state = 1) }
                        job = null
                        resetUploadState()
                        return
                    }
                    // A missing or non-Int payloadG counts as code 0. Example: code 20000 with a
                    // message shows that message and returns with the state unchanged. Code 500
                    // with no message shows the fail title followed by "(500)". Codes 30000 and
                    // 30001 show nothing and fall through.
                    if (event.payloadJ is DownloadRecord) {
                        val code = event.payloadG as? Int ?: 0
                        val errorMsg = event.message
                        if (code == 20000 && errorMsg != null) {
                            TipToast.showMessage(App.getInstance(), errorMsg)
                            return
                        } else if (code != 20000 && code != 30001 && code != 30000) {
                            if (errorMsg.isNullOrEmpty()) {
                                TipToast.showMessage(App.getInstance(), "${getStringRes(R.string.upload_fail_title)}($code)")
                            } else {
                                TipToast.showMessage(App.getInstance(), errorMsg)
                            }
                        }
                    }
                    // Failures that reach here end in state 2, with job still set.
                    mutableUploadState.update { it.copy(state = 2) }
                }
            }
            210 -> {
                // Keeps the task so later events can be matched to its user, and moves to state 3
                // with the song.
                job = event.payloadI as UploadWorksTask?
                val song = event.payloadJ as DownloadRecord?
                mutableUploadState.update { it.copy(state = 3, mySong = song) }
                App.retryCount = 0
            }
            207 -> {
                if (job?.userId == App.getInstance().userId) {
                    // State is set to 3 again, so progress after state 0 or 2 resumes the progress
                    // display.
                    val progress = event.payloadI as Float
                    mutableUploadState.update { it.copy(state = 3, progress = progress) }
                }
            }
            201 -> {
                if (job?.userId == App.getInstance().userId) {
                    // Resets at once and forgets the task, with no delayed reset.
                    mutableUploadState.update { WorksPublishView.UiState() }
                    job = null
                }
            }
            else -> {
            }
        }
    }

    private var job: UploadWorksTask? = null

    fun cancelJob() {
        job?.resumeUpload()
    }

    /**
     * Each call starts its own timer, so a reset can overwrite a newer state 3 from an upload
     * begun within those three seconds.
     */
    private fun resetUploadState() {
        mainScope.launch {
            delay(3000)
            mutableUploadState.update { WorksPublishView.UiState() }
        }
    }

    fun finishUpload() {
        mutableUploadState.update {
            it.copy(state = 4)
        }
        resetUploadState()
    }
}
