/*
 * Backs the room settings screen by passing edits (role, bulletin, name, theme, cover, seats)
 * either to the active room call held by PartyRoomManager or to PartyRepository. It exposes
 * repository flows as they are and keeps its own state flows for themes and role-user counts.
 * One-shot UI events travel through a shared flow and are emitted in coroutines on viewModelScope.
 * The instance listens to EventDispatcher for event 108 from init until onCleared.
 */
package com.fensalin.singlite.function.party.room.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.party.models.RoleUsersDTO
import com.fensalin.singlite.function.party.models.RoomTheme
import app.eventbus.EventDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.util.LogUtil
import party.api.PartyApiService
import app.analytics.PartyRoomManager
import app.party.state3.PartyRoomState
import app.party.state3.PartyFlowProvider
import app.party.state3.SharedStateProvider
import party.room.setting.CombineTag
import room.api.PartyRepository
import zp.onFailure
import zp.onSuccess
import java.io.File

class RoomSettingViewModel(
    private val partyRepository: PartyRepository,
    private val service: PartyApiService,
) : ViewModel(), EventDispatcher.EventListener {
    /**
     * Has no replay or buffer, so an event emitted while nothing collects eventState is dropped
     * rather than queued.
     */
    private val eventFlow = MutableSharedFlow<RoomEditEvent>()
    val eventState = eventFlow.asSharedFlow()
    private val partyHolder = PartyRoomManager
    val changePicState = partyRepository.changePicState
    val dialogHolder = partyHolder.getPartyDialogHolder()
    val membersState = partyRepository.tagListState

    // Every tag update triggers a reload of the room info for the current room
    val roomInfoResponses = partyRepository.updateTagState.onEach {
        // Runs only while some collector subscribes to roomInfoResponses, since onEach is lazy; it
        // passes myRole, so the uid sent is the room's partySeq, or 0 with no room call.
        loadRoomInfo(uid = myRole)
    }

    /**
     * Eagerly starts collecting fetchTagState at construction, with null until the first fetch;
     * the map that follows makes roomInfo a plain Flow, so a null response yields null info.
     */
    val roomInfo = partyRepository.fetchTagState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly, null
    ).map { it?.response_data }

    private val combinedState = combine(
        membersState,
        roomInfo
    ) { response, info ->
        CombineTag(response.response_data, info)
    }


    private val themesFlow = MutableStateFlow<List<RoomTheme>>(emptyList())
    val themesState = themesFlow.asStateFlow()

    private val roleUsersFlow = MutableStateFlow<RoleUsersDTO?>(null)
    val roleUsersState = roleUsersFlow.asStateFlow()

    init {
        // Registers for the same id that onEvent handles; onCleared removes the registration so
        // the dispatcher stops calling into a cleared ViewModel.
        EventDispatcher.getInstance().register(this, 108)
    }

    /**
     * Launching lets non-suspending callers such as onEvent and handleIntent emit events.
     */
    private fun emitEvent(event: RoomEditEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Falls back to 0 when PartyRoomManager has no active room call.
     */
    val myRole: Int
        get() = partyHolder.roomCall?.partySeq ?: 0


    fun handleIntent(intent: RoomEditState) {
        when (intent) {
            is RoomEditState.IdleState -> emitEvent(RoomEditEvent.DismissEvent.INSTANCE)
        }
    }

    fun setRole(uid: Int, role: Int) {
        val log = "setRole,uid=$uid,role=$role"
        if (log.isNotEmpty()) LogUtil.debug("partyUserLog", log)
        // When no room call exists the change is skipped without any event or error reaching the
        // UI.
        partyHolder.roomCall?.setRole(uid, role)
    }

    fun setRoleRemote(uid: Int, role: Int) {
        // Unlike setRole this goes through the repository; its updateTagState emission is what
        // roomInfoResponses reacts to by reloading room info.
        partyRepository.updateTag(viewModelScope, uid, role)
    }

    fun checkPermission(uid: Int) =
        partyHolder.roomCall?.canUseEffectQ(uid) ?: false

    fun setBulletin(bulletin: String) {
        val log = "changeBulletin=$bulletin"
        if (log.isNotEmpty()) LogUtil.debug("partyUserLog", log)
        partyHolder.roomCall?.changeBulletin(bulletin)
    }

    fun uploadCover(uid: Int, cover: File) {
        partyRepository.changeRoomCover(uid, cover)
    }

    fun renameRoom(name: String) {
        val log = "changeRoomName"
        if (log.isNotEmpty()) LogUtil.debug("partyUserLog", log)
        partyHolder.roomCall?.changeRoomName(name)
    }

    fun changeTheme(id: Int) {
        val log = "changeRoomTheme,id=$id"
        if (log.isNotEmpty()) LogUtil.debug("partyUserLog", log)
        viewModelScope.launch {
            // Stays null on success, on a null result, or with no room call, so a TextEvent is
            // emitted in every case and carries text only on failure.
            var text: String? = null
            partyHolder.roomCall?.let { room ->
                room.applyRoomTheme(id)
                    ?.onFailure { text = it.error.message }
            }
            emitEvent(RoomEditEvent.TextEvent(text))
        }
    }

    fun configureParty(receiver: (SharedStateProvider) -> Unit) {
        partyHolder.withExtraState(receiver)
    }

    fun collectEvent(receiver: PartyFlowProvider.() -> Unit) {
        partyHolder.useEventHolder(receiver)
    }

    fun configureAudio(receiver: PartyRoomState.() -> Unit) {
        partyHolder.collectRoomData(receiver)
    }


    override fun onCleared() {
        super.onCleared()
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            // event 108 carries a File payload
            108 -> (event.payloadI as File?)?.takeIf { it.exists() }
                ?.let(RoomEditEvent::FileEvent)?.let(::emitEvent)
        }
    }


    fun refreshRoomInfo() {
        viewModelScope.launch { partyRepository.fetchAnonymous() }
    }

    fun updateSeat(
        state: Int,
        op: Int,
        session: Int,
        pwd: Int
    ) {
        partyHolder.roomCall
            ?.fetchSeatInfo(viewModelScope, state, op, session, pwd)
    }

    fun fetchRoleUsersCount() {
        viewModelScope.launch {
            // Only success updates roleUsersFlow; on failure the previous value, initially null,
            // remains.
            service.getRoleUsersCount(myRole)
                .onSuccess { roleUsersFlow.value = it.value.data }
        }
    }

    fun fetchRoomTheme() {
        val log = "fetchRoomTheme"
        if (log.isNotEmpty()) LogUtil.debug("partyUserLog", log)
        viewModelScope.launch {
            partyHolder.roomCall
                ?.fetchRoomThemes()
                ?.onSuccess {
                    // Null theme data becomes an empty list, so themesState always holds a list.
                    themesFlow.value = it.value.data ?: emptyList()
                }
        }
    }

    fun loadRoomInfo(uid: Int) {
        // The result comes back through fetchTagState, which feeds roomInfo.
        partyRepository.fetchTag(viewModelScope, uid)
    }
}
