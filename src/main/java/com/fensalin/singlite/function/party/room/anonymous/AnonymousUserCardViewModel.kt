/*
 * Backs a card for one anonymous room user. The uid and the mute and lock flags come from saved
 * arguments, and the user is loaded asynchronously into a state flow. Each action reads that user
 * and forwards a call to the room manager. Until the load succeeds the user stays null, so every
 * action that needs it returns without effect.
 */
package com.fensalin.singlite.function.party.room.anonymous

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.models.AnonymousUser
import com.fensalin.singlite.function.party.models.toObleRexUserInfo
import app.ext.getStringRes
import app.ext.showAppToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.PartyRoomManager
import app.party.state3.PartyFlowProvider
import app.party.state3.PartyRoomState
import app.party.tracking.RoomEventTracker
import app.party.state.AnonymousUserCardUIState

internal class AnonymousUserCardViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val roomManager = PartyRoomManager
    private val uiState = MutableStateFlow(AnonymousUserCardUIState())
    val stateFlow: StateFlow<AnonymousUserCardUIState> = uiState.asStateFlow()
    /**
     * Missing keys fall back to false. Both flags are read once here and never changed afterwards,
     * so toggleLock and toggleMute always pick their branch from these saved values.
     */
    private val isMuted: Boolean = savedStateHandle["isMuted"] ?: false
    private val isLocked: Boolean = savedStateHandle["isLocked"] ?: false
    /**
     * A missing uid becomes 0, which init treats as no user to load.
     */
    private val uid: Int = savedStateHandle.get<Int>("uid") ?: 0
    private val userActions = RoomEventTracker()

    init {
        // Starts with no user and the saved flags; later copies pass user, isMuted and isLocked in
        // the same positional order.
        uiState.update { it.copy(null, isMuted, isLocked) }
        if (uid > 0) {
            fetchUser(uid)
        }
    }

    private fun fetchUser(userId: Int) {
        // Runs on viewModelScope, so it is cancelled with the view model; if roomAudio or the
        // lookup is null, the state keeps a null user.
        viewModelScope.launch {
            roomManager.roomAudio?.getAnonymousUsers(userId)?.let { anonymousUser ->
                uiState.update { it.copy(anonymousUser, it.isMuted, it.isLocked) }
            }
        }
    }

    fun toggleClap() {
        val user = uiState.value.user ?: return
        // When isClap is 1 the clap is cancelled; otherwise one is sent with the break-anonymous
        // flag. The tracker receives true for a cancel and false for a new clap.
        if (user.isClap == 1) {
            roomManager.roomAudio?.cancelClap(user.uid)
            userActions.trackPat(user.uid, true)
        } else {
            roomManager.roomAudio?.clapUser(user.uid, user.isBreakAnonymous == 1)
            userActions.trackPat(user.uid, false)
        }
    }

    fun registerListener(receiver: (PartyFlowProvider) -> Unit) {
        roomManager.useEventHolder(receiver)
    }

    fun registerMessageListener(receiver: (PartyRoomState) -> Unit) {
        roomManager.withViewModel(receiver)
    }

    fun getHostUid(): Int {
        return roomManager.movieFeature?.hostId ?: 0
    }

    fun getOnlineCount(): Int {
        return roomManager.roomCall?.selfId ?: 0
    }

    fun getUserInfo(): UserModel? {
        val user = uiState.value.user ?: return null
        return roomManager.roomCall?.getUserByUid(user.uid)
    }

    fun toggleHost(isHost: Boolean) {
        val user = uiState.value.user ?: return
        val hostId = roomManager.movieFeature?.hostId ?: 0
        // Not host with a host already set shows a toast, and not host with hostId 0 invites the
        // user as guest. When isHost is true, the call acts only if hostId equals this uid, so
        // isHost true, hostId 5, uid 7 does nothing.
        if (!isHost && hostId > 0) {
            showAppToast(getStringRes(R.string.host_has_user))
        } else if (!isHost) {
            roomManager.movieFeature?.inviteGuest(user.uid)
        } else if (hostId == user.uid) {
            roomManager.movieFeature?.inviteHost(user.uid)
        }
    }

    fun toggleLock() {
        val user = uiState.value.user ?: return
        if (isLocked) {
            roomManager.roomCall?.setRole(user.uid, 10)
        } else {
            roomManager.roomCall?.setRole(user.uid, 3000)
        }
    }

    fun toggleMute() {
        val user = uiState.value.user ?: return
        if (isMuted) {
            roomManager.roomCall?.setRole(user.uid, 10)
        } else {
            roomManager.roomCall?.setRole(user.uid, 2000)
        }
    }

    fun resetBreakAnonymous() {
        val user = uiState.value.user ?: return
        uiState.update { it.copy(user.copy(isBreakAnonymous = 0), it.isMuted, it.isLocked) }
    }

    fun setBreakAnonymous() {
        val user = uiState.value.user ?: return
        uiState.update { it.copy(user.copy(isBreakAnonymous = 1), it.isMuted, it.isLocked) }
    }

    fun toggleSpeakBan(speakAllowed: Boolean) {
        val user = uiState.value.user ?: return
        // The uid is first resolved through the room call's user list; if that lookup is null, no
        // role is set.
        val otherUser = roomManager.roomCall?.getUserByUid(user.uid)
        if (otherUser != null) {
            roomManager.roomCall?.setRole(otherUser.uid, if (speakAllowed) 10 else 400)
        }
    }

    fun notifyRoomUserInfo() {
        val user = uiState.value.user ?: return
        // Sends the same converted user info that updateRoomUserInfo passes to the room call, but
        // through the room player.
        roomManager.roomPlayer?.sendGiftTo(user.toObleRexUserInfo())
    }

    fun updateRoomUserInfo() {
        val user = uiState.value.user ?: return
        roomManager.roomCall?.showCard(user.toObleRexUserInfo())
    }
}
