/*
 * Runs room matching and room lookup through the repository inside the view model's coroutine
 * scope, then republishes each result on a read-only shared flow. Both flows keep no replay and no
 * buffer, so emit waits for active collectors, and a result emitted while none collect is dropped.
 */
package com.fensalin.singlite.function.game.match

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.GameRepository
import com.fensalin.singlite.function.game.model.GameInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GameMatchViewModel(private val repo: GameRepository) : ViewModel() {
    private val matchResultSource = MutableSharedFlow<Int>()
    val matchResult: SharedFlow<Int> = matchResultSource.asSharedFlow()

    private val roomInfoSource = MutableSharedFlow<GameInfo>()
    val roomInfo: SharedFlow<GameInfo> = roomInfoSource.asSharedFlow()

    fun doMatchRoom(paramsString: String) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so overlapping calls may emit in either order.
            repo.matchRoom(paramsString).let { room_id ->
                matchResultSource.emit(room_id)
            }
        }
    }

    fun searchGameRoom(gid: String, rid: String) {
        viewModelScope.launch {
            repo.searchGameRoom(gid, rid).let { gameInfo ->
                roomInfoSource.emit(gameInfo)
            }
        }
    }
}
