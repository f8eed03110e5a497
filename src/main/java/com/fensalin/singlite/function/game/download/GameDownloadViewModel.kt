/*
 * Drives a game resource download screen, reading the game info and a uri from saved navigation
 * state. downloadGameRes asks the downloader for the file, and each progress report replaces the
 * load state with Loading counts. If the returned file exists, the uri is emitted on readyFlow;
 * otherwise the state becomes Failed.
 */
package com.fensalin.singlite.function.game.download

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.game.model.GameInfo
import net.ProgressCallback
import net.ProgressInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GameDownloadViewModel(
    savedStateHandle: SavedStateHandle,
    private val downloader: GameResDownloader
) : ViewModel() {
    /**
     * Both keys must be in the saved state, or construction throws.
     */
    val gameInfo: GameInfo = savedStateHandle.get<GameInfo>("gameInfo")!!
    val uri: String = savedStateHandle.get<String>("uri")!!

    private val _state = MutableStateFlow(UIState(gameInfo))
    val state: StateFlow<UIState> = _state

    /**
     * With no replay buffer, an emission made while nothing collects is dropped.
     */
    private val readyEvent = MutableSharedFlow<String>()
    val readyFlow = readyEvent.asSharedFlow()

    var timestamp = 0L
        private set

    fun downloadGameRes() {
        viewModelScope.launch {
            val res = downloader.getGameResFile(
                gameInfo.path,
                object : ProgressCallback(gameInfo.path) {
                    override fun onProgress(i: ProgressInfo?) {
                        // Null reports are skipped, keeping the previous counts.
                        i ?: return
                        _state.update {
                            it.copy(loadState = DownloadStatus.Loading(i.current, i.total))
                        }
                    }
                }
            )

            // A null result and a missing file both end in Failed.
            if (res?.exists() == true) {
                launch {
                    readyEvent.emit(uri)
                }
            } else {
                _state.update {
                    it.copy(loadState = DownloadStatus.Failed)
                }
            }
        }
    }

    fun recordTimestamp() {
        timestamp = System.currentTimeMillis()
    }

    data class UIState(
        val gameInfo: GameInfo,
        val loadState: DownloadStatus = DownloadStatus.Loading(0L, 0L)
    )

    sealed class DownloadStatus {
        data class Loading(val current: Long, val total: Long) : DownloadStatus()
        object Failed : DownloadStatus()
    }

}
