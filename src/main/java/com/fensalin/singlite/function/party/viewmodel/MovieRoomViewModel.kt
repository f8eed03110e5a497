/*
 * Drives the movie room's bottom-bar guide. A coroutine checks whether the room player is
 * auto-sending and, if so, shows a persistent auto-send guide; otherwise it clears the guide. The
 * state lives in one StateFlow, and the loop job is tracked so that a second start is ignored and
 * the job is cancelled with the ViewModel.
 */
package com.fensalin.singlite.function.party.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.joyparty.R
import app.analytics.PartyRoomManager
import app.bottombar.BottomBarGuide
import app.ext.getStringRes
import com.fensalin.singlite.function.party.models.BottomBarGuideState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MovieRoomViewModel : ViewModel() {
    private val roomManager = PartyRoomManager
    private val _guideState = MutableStateFlow(BottomBarGuideState())
    val guideState = _guideState.asStateFlow()

    private var job: Job? = null
    fun startBottomBarGuideLoop() {
        // A call made while the loop is still active does nothing, so at most one loop runs.
        if (job?.isActive == true) {
            return
        }

        job = viewModelScope.launch {
            while (isActive) {
                // A guide already flagged as animating is left untouched, and the loop only stops.
                if (!_guideState.value.isAnimRunning) {
                    if (roomManager.roomPlayer?.isAutoSending() == true) {
                        // Setting isAnimRunning to true makes later checks skip this branch until
                        // hideGuide clears the flag.
                        _guideState.update { state ->
                            state.copy(
                                isAlwaysSHow = true,
                                guide = BottomBarGuide(2, R.string.in_auto_send_mode.getStringRes(), 1),
                                isAnimRunning = true
                            )
                        }
                        // Every branch cancels the stored job and clears the field, so a later
                        // start call can launch a fresh loop.
                        job?.cancel()
                        job = null
                    } else {
                        hideGuide()
                        job?.cancel()
                        job = null
                    }
                } else {
                    job?.cancel()
                    job = null
                }
                delay(1000)
            }
        }
    }

    /**
     * Resets all three fields together, so the guide is hidden and a later check may show it
     * again.
     */
    fun hideGuide() {
        _guideState.update { state ->
            state.copy(isAlwaysSHow = false, guide = null, isAnimRunning = false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
    }
}
