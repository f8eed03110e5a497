/*
 * Holds the state of a mini profile dialog and relays follow and unfollow results about the shown
 * user as one-shot events. Callers send ProfileEvent intents. Init stores the settings and
 * registers with EventDispatcher for the settings' focus and unfocus event ids. It then loads the
 * user, social card and pet data asynchronously, and each load writes into the StateFlow through
 * copy. Dismiss and Reset ask RelationManager to focus or unfocus the shown user. Dispatcher
 * events for that user's uid are passed through a Channel, so each one reaches a collector once.
 * The registration is removed in onCleared.
 */
package com.fensalin.singlite.function.mine.miniprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.RelationManager
import app.billing.UserInfoManager
import app.eventbus.EventDispatcher
import app.lucky.SharedIntHolder
import app.mine.ui.MiniProfileUiState
import app.user.repo.UserRepository
import com.fensalin.singlite.deprecate.bean.user.toUserBean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MiniProfileViewModel(private val userRepo: UserRepository) : ViewModel(), EventDispatcher.EventListener {

    /**
     * Starts with no user, so onEvent ignores every event until Init or a load fills one in.
     */
    private val stateFlow = MutableStateFlow(MiniProfileUiState(null, MiniProfileDialogSetting(), 0, null, null, 28, null))
    /**
     * Rendezvous channel: send suspends until the UI collects the event, which is why processEvent
     * launches it in a coroutine.
     */
    private val eventChannel = Channel<FocusState>()

    val uiState = stateFlow.asStateFlow()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The setter is private, so all writes go through updateState and are emitted to uiState.
     */
    var state: MiniProfileUiState
        get() = stateFlow.value
        private set(value) {
            stateFlow.value = value
        }
    val setting: MiniProfileDialogSetting get() = state.setting

    override fun onCleared() {
        super.onCleared()
        EventDispatcher.getInstance().unregister(this)
    }


    override fun onEvent(event: EventDispatcher.Event) {
        when {
            state.user == null -> {} // return to do nothing
            event.id in state.setting.focusEvents -> {
                // The uid is read from payloadH, falling back to payloadG when that is null. Both
                // payloads are expected to be Int or null, because the casts throw otherwise.
                val uid: Int? = (event.payloadH as Int?) ?: (event.payloadG as Int?)
                // Events for any uid other than the shown user's are dropped.
                if (uid == state.user?.uid) processEvent(
                    FocusState.Focus(event.ignoreResult),
                )
            }

            // If an id appears in both lists, the focus branch wins, because when takes the first
            // match.
            event.id in state.setting.unFocusEvents -> {
                val uid: Int? = (event.payloadH as Int?) ?: (event.payloadG as Int?)
                if (uid == state.user?.uid) processEvent(
                    FocusState.UnFocus(event.ignoreResult, event.message),
                )
            }
        }
    }

    fun dispatchIntent(intent: ProfileEvent) {
        when (intent) {
            is ProfileEvent.Init -> {
                updateState {
                    // Only the setting is replaced; the other fields keep their current values.
                    copy(user, intent.setting, fontColor, data, pet)
                }
                registerEvents(intent.setting)
                // Picks the uid to show. A given user object is applied immediately and then
                // refreshed. A bare non-zero uid is loaded. With neither, the uid is 0.
                val user = if (intent.user == null && intent.uid != 0) {
                    loadUser(intent.uid)
                    intent.uid
                } else if (intent.user != null) {
                    updateState {
                        copy(intent.user.toUserBean(), setting, fontColor, data, pet)
                    }
                    loadUser(intent.user.uid)
                    fetchSocialCardInfo(intent.user.uid)
                    intent.user.uid
                } else {
                    0
                }
                // The pet is requested only for dialogs that dismiss on outside touch, and it uses
                // the uid chosen above, which may be 0.
                if (intent.setting.dismissOnTouchOutside) {
                    loadPet(user)
                }
            }

            is ProfileEvent.UpdateTextColor -> {
                updateState {
                    copy(user, setting, intent.color, data, pet)
                }
            }

            is ProfileEvent.Dismiss -> {
                if (state.user != null) {
                    // Stores the dialog's position before requesting the focus. The event id is
                    // the first focus id, or 3103 when the list is empty.
                    SharedIntHolder.setValue(state.setting.position)
                    RelationManager.getInstance().focus(
                        state.user!!.uid, state.setting.focusEvents.firstOrNull() ?: 3103
                    )
                }
            }

            is ProfileEvent.Reset -> {
                if (state.user != null) {
                    RelationManager.getInstance().unfocus(
                        state.user!!.uid, state.setting.unFocusEvents.firstOrNull() ?: 3203
                    )
                }
            }
        }
    }

    private fun registerEvents(setting: MiniProfileDialogSetting) {
        EventDispatcher.getInstance()
            .register(this, *setting.focusEvents, *setting.unFocusEvents)
    }

    /**
     * The block receives the current state as its receiver, and its result replaces that state.
     * Because the state is read at call time, results from earlier coroutines are kept.
     */
    private inline fun updateState(block: MiniProfileUiState.() -> MiniProfileUiState) {
        state = state.block()
    }

    private fun processEvent(event: FocusState) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun fetchSocialCardInfo(uid: Int) {
        viewModelScope.launch {
            // The returned info replaces data even when it is null.
            val info = userRepo.socialCardInfo(uid.toString())
            updateState {
                copy(user, setting, fontColor, info, pet)
            }
        }
    }

    private fun loadPet(uid: Int) {
        viewModelScope.launch {
            val pet = userRepo.userPetsInfo(uid.toString(), 2)
            // A null result keeps whatever pet is already shown.
            if (pet != null) {
                updateState {
                    copy(user, setting, fontColor, data, pet)
                }
            }
        }
    }

    private fun loadUser(uid: Int) {
        // A user returned directly by getUser is applied at once. The callback applies a user only
        // when its first argument is true. Each applied user also triggers a social-card fetch.
        UserInfoManager.getInstance().getUser(uid, { third, user, status ->
            if (third) {
                updateState {
                    copy(user.toUserBean(), setting, fontColor, data, pet)
                }
                fetchSocialCardInfo(user.uid)
            }
        }, null)?.let { user ->
            updateState {
                copy(user.toUserBean(), setting, fontColor, data, pet)
            }
            fetchSocialCardInfo(user.uid)
        }
    }
}
