/*
 * Keeps a UI state flow fed from two sources: EventDispatcher events and player callbacks from the
 * app's media service. On creation it registers for event ids 200001 and 10000003. It then polls
 * every 500 ms until the media service exists, shows the head image of a current item that is
 * playing, and attaches a player listener. onCleared undoes both registrations. Every change goes
 * through update with copy, so each source only rewrites its own fields.
 */
package com.fensalin.singlite.function.squre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventbus.EventDispatcher
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.service.MediaService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DiscoverViewModel : ViewModel(), EventDispatcher.EventListener {

    data class UiState(
        val playingWorkHeadImg: String? = null,
        val isSigned: Boolean = false,
        val isTaskCenterHasTask: Boolean = false
    )

    private val _uiState = MutableStateFlow(UiState())
    private val uiState = _uiState.asStateFlow()

    private val mediaListener = MediaStateListener()

    init {
        /**
         * Only these two ids reach onEvent, and this registration must stay paired with the
         * unregister in onCleared.
         */
        EventDispatcher.getInstance().register(this, 200001, 10000003)
        viewModelScope.launch {
            // Wait until the media service is available
            while (isActive && App.getInstance().mediaService == null) {
                delay(500L)
            }
            // The loop also ends when the scope is cancelled, leaving service null, so the safe
            // calls below then do nothing.
            val service = App.getInstance().mediaService
            service?.currentItem?.let { work ->
                if (service.isPlaying) {
                    _uiState.update { it.copy(playingWorkHeadImg = work.user.headImg) }
                }
            }
            service?.addPlayerListener(mediaListener)
        }
    }

    override fun onCleared() {
        EventDispatcher.getInstance().unregister(this)
        // Skips removal when the service is null.
        App.getInstance().mediaService?.removePlayerListener(mediaListener)
    }

    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            // Both payloads use safe casts, so a missing or mistyped value leaves its field
            // unchanged; a task-center value of 0 gives false and any other Int gives true, e.g. 3
            // gives true.
            10000003 -> if (event.ignoreResult) {
                val param = event.payloadI as? Boolean
                val taskCenter = event.payloadJ as? Int
                param?.let { signed -> _uiState.update { it.copy(isSigned = signed) } }
                taskCenter?.let { tc -> _uiState.update { it.copy(isTaskCenterHasTask = tc != 0) } }
            }

            200001 -> {
                // Resets the sign and task flags together but keeps the head image.
                _uiState.update { it.copy(isSigned = false, isTaskCenterHasTask = false) }
            }
        }
    }

    private inner class MediaStateListener: MediaService.PlayerCallback {
        override fun onPlayStateChanged(playWhenReady: Boolean) {
            // MediaService passes the paused state: a pause clears the head image and playback shows
            // the current work's one.
            // With no current work the state is left unchanged.
            if (playWhenReady) {
                _uiState.update { it.copy(playingWorkHeadImg = null) }
            } else {
                val curSong = App.getInstance().mediaService.currentItem ?: return
                _uiState.update { it.copy(playingWorkHeadImg = curSong.user.headImg) }
            }
        }
    }
}
