/*
 * Exposes a state flow holding the latest published moment summary, and passes red-point flows
 * through from RedPointRepository. init collects publish progress, and each value at exactly 100
 * stores its summary after one second; clearMomentSummary resets it to null.
 */
package com.fensalin.singlite.function.squre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.CommunityRepository
import app.redpoint2.RedPointRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import publish.MomentSummary
import redpoint.RedPointInfo

class SquareViewModel(
    private val communityRepo: CommunityRepository,
    private val redPointRepo: RedPointRepository
) : ViewModel() {

    data class UIState(
        val momentSummary: MomentSummary? = null
    )

    private val _uiState = MutableStateFlow(UIState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // 发布进度收集
            launch {
                communityRepo.state.collectLatest { progress ->
                    if (progress.progress == 100) {
                        // This launch is a child of the outer launch, not of the collectLatest
                        // block, so a newer progress value does not cancel a pending update;
                        // values such as 99 are ignored.
                        launch {
                            delay(1000)
                            _uiState.update { state ->
                                state.copy(momentSummary = progress.summary)
                            }
                        }
                    }
                }
            }
        }
    }

    fun observeMoments(id: Int): Flow<RedPointInfo> {
        // Returns the repository flow unchanged, not tied to viewModelScope.
        return redPointRepo.getRedPointFlow(id)
    }

    fun clearMomentSummary() {
        _uiState.update {
            it.copy(momentSummary = null)
        }
    }
}
