package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import evlavia.result.RankState

// Readers and writers of the mask layout's remembered states; its collectors and actions share
// each state through them, in the call form each caller uses.

/** The notice the mask shows now; null shows none. */
@JvmName("noticeStateOf")
internal fun MutableState<EvlaViaEventType?>.getNoticeState(): EvlaViaEventType? = value

internal fun getNoticeState(state: MutableState<EvlaViaEventType?>): EvlaViaEventType? = state.value

@JvmName("updateNoticeState")
internal fun MutableState<EvlaViaEventType?>.setNoticeState(type: EvlaViaEventType?) {
    value = type
}

internal fun setNoticeState(state: MutableState<EvlaViaEventType?>, type: EvlaViaEventType?) {
    state.value = type
}

/** The rank data of the last kill; null after a reset. */
internal fun setEvlaViaState(state: MutableState<RankState?>, rank: RankState?) {
    state.value = rank
}

/** Whether the boss pendant is visible. */
internal fun State<Boolean>.readVisibleState(): Boolean = value

/** The rank data of the last kill; null when there is none. */
internal fun MutableState<RankState?>.getEvlaViaState(): RankState? = value
