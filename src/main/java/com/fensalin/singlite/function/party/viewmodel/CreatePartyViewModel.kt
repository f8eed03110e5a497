/*
 * Backs the party-creation screen. It exposes the repository's create-room and loading flows, and
 * keeps its own UI state with a suggested room name and anonymous topics. fetchCreateInfo fills
 * that state from two concurrent requests. checkCanCreate can turn off the canCreate flag.
 * createRoom hands the form to the repository, and its outcome is seen on getCreateRoomState
 * rather than returned.
 */
package com.fensalin.singlite.function.party.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.runAfterLogin
import com.fensalin.singlite.App
import room.api.PartyRepository
import app.login.repo.LoginRepository
import zp.ResultUtils
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.function.party.models.AnonymousTopic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class CreatePartyViewModel(private val partyRepo: PartyRepository, private val loginRepo: LoginRepository) : ViewModel() {
    private val createRoomState = partyRepo.createRoomState
    private val loadingState = loginRepo.loadingState

    /**
     * Starts with no name and an empty topic list. Each fetch changes only its own field through
     * copy inside update, so the two concurrent updates don't overwrite each other.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    data class UiState(
        val randomName: String? = null,
        val topics: List<AnonymousTopic> = listOf()
    )

    fun getCreateRoomState(): SharedFlow<Pair<PartyRoom?, String?>> = createRoomState
    fun getRandomRoomName() {
        viewModelScope.launch {
            val channelResult = partyRepo.fetchRandomName()
            channelResult.also {
                // Only a success whose data is non-null changes the state. Failures and null
                // payloads leave the previous name in place.
                ResultUtils.onSuccess(it) { success ->
                    val data = success.value.data
                    if (data != null) {
                        _uiState.update { state ->
                            state.copy(randomName = data.name)
                        }
                    }
                }
            }
        }
    }

    fun fetchRoomsTopic() {
        viewModelScope.launch {
            val channelResult = partyRepo.fetchAnonymous()
            channelResult.also {
                ResultUtils.onSuccess(it) { success ->
                    val topic = success.value.data
                    if (topic != null) {
                        _uiState.update { state ->
                            state.copy(topics = topic.list ?: listOf())
                        }
                    }
                }
            }
        }
    }

    fun getLoadingState(): StateFlow<Boolean> = loadingState

    /**
     * Starts true and is only ever set to false here. Nothing in this class sets it back.
     */
    private val canCreateFlow = MutableStateFlow(true)
    val canCreate: StateFlow<Boolean> = canCreateFlow.asStateFlow()

    // The default name and the anonymous topics the dialog shows.
    fun fetchCreateInfo() {
        getRandomRoomName()
        fetchRoomsTopic()
    }

    // A restricted (not logged-in) user may not create a room: the login runs instead.
    fun checkCanCreate() {
        if (!App.isNotRestricted()) {
            canCreateFlow.value = false
            runAfterLogin {}
        }
    }

    fun createRoom(
        name: String,
        passWordId: Int,
        lang: Int,
        needApprovement: Int,
        password: String? = null,
        cover: File? = null,
        bottle: Int? = null,
        isOpenAnonymous: Boolean
    ) {
        // Returns nothing. The created room and the accompanying string arrive later as a pair on
        // getCreateRoomState.
        partyRepo.createRoom(name, passWordId, lang, needApprovement, password, cover, bottle, isOpenAnonymous)
    }
}
