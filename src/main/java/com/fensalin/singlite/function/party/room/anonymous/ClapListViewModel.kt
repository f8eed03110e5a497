/*
 * Keeps a paged list of clap users for a party room, ten per page, and updates it when follow
 * events arrive. refresh loads page 1 and replaces the list. loadMore appends the next page. Each
 * call cancels whichever fetch is still running. Both calls take the repository from
 * clapService.roomAudio and skip the request when it is null. The users list is the same instance
 * carried in every UI state, so in-place edits reach the UI without emitting a new state. The
 * listener is registered in init and removed in onCleared.
 */
package com.fensalin.singlite.function.party.room.anonymous

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.RelationManager
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.models.ClapUser
import com.fensalin.singlite.function.party.models.ClapUserDTO
import app.party.tracking.RoomEventTracker
import app.party.state.ClapListUiState
import fn.ApiResultParser
import app.ext.showAppToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.eventbus.EventDispatcher
import app.analytics.PartyRoomManager
import app.party.state3.PartyFlowProvider
import network.ApiResult
import zp.ResultUtils

class ClapListViewModel : ViewModel() {
    companion object

    /**
     * Snapshot-state list passed into the initial UI state and carried unchanged by every copy
     * below, so it is only ever mutated in place.
     */
    private val users = mutableStateListOf<ClapUser>()
    private val clapStore = RoomEventTracker()
    private val clapService = PartyRoomManager
    /**
     * Positional fields are isRefreshing, canLoadMore, isLoadingMore, isFirstLoad and list, as the
     * copy calls show; canLoadMore starts false, so loadMore does nothing until a refresh reports
     * more pages.
     */
    private val mutableState = MutableStateFlow(ClapListUiState(false, false, false, false, users))
    val uiState = mutableState.asStateFlow()
    /**
     * Last page loaded; advanced only after a successful loadMore, so a failed request retries the
     * same page.
     */
    private var page = 1
    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null
    private val eventListener = EventDispatcher.EventListener { event ->
        // 3103 and 10000001 set the focused flag, 3203 and 10000002 clear it
        val focusState = when (event.id) {
            3103, 10000001 -> true
            3203, 10000002 -> false
            else -> return@EventListener
        }

        // Events whose ignoreResult is false are skipped even when the id matches.
        if (!event.ignoreResult) return@EventListener

        // The payload is cast to Int as the uid; any other payload type throws here.
        val uid = event.payloadH as Int
        val iterator = users.listIterator()
        while (iterator.hasNext()) {
            val user = iterator.next()
            if (user.uid == uid) {
                // Swaps in a copy through the iterator, and every entry with that uid is updated,
                // not just the first.
                iterator.set(user.copy(isFocused = focusState))
            }
        }
    }

    init {
        EventDispatcher.getInstance().register(
            eventListener, 3203, 3103, 10000001, 10000002
        )
    }

    fun applyClap(uid: Int) {
        // Tracking happens first, so it is recorded even when roomAudio is null.
        clapStore.trackBackPat(uid)
        clapService.roomAudio
            ?.clapUser(uid, true)
    }

    fun configure(receiver: (PartyFlowProvider) -> Unit) {
        clapService.useEventHolder(receiver)
    }

    fun loadMore() {
        if (!uiState.value.canLoadMore) return
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        // Sets isLoadingMore and clears isRefreshing, since the refresh was just cancelled.
        mutableState.update { it.copy(false, it.canLoadMore, true, it.isFirstLoad, it.list) }
        loadMoreJob = viewModelScope.launch {
            val repository = clapService.roomAudio ?: return@launch
            val nextPage = page + 1
            val result = repository.getClapUsers(nextPage, 10)
            if (result != null) {
                if (ResultUtils.isSuccess(result)) {
                    val data = ApiResultParser.parse<ClapUserDTO>(result) ?: return@launch
                    val pageInfo = data.pageInfo
                    // A null pageInfo counts as not finished, so canLoadMore stays true unless
                    // finished equals 1.
                    val isEnd = pageInfo != null && pageInfo.finished == 1
                    val list = data.list.orEmpty().map { user ->
                        user.copy(
                            isFocused = RelationManager.getInstance().isFocused(user.uid)
                        )
                    }
                    users.addAll(list)
                    page += 1
                    mutableState.update { it.copy(it.isRefreshing, !isEnd, it.isLoadingMore, it.isFirstLoad, it.list) }
                } else {
                    val msg = (result as ApiResult.Failure).error.message
                    showAppToast(msg)
                }
            }
        }.also { job ->
            job.invokeOnCompletion {
                // Runs on success, failure and cancellation alike, so the loading flag is cleared
                // in every case.
                mutableState.update { it.copy(it.isRefreshing, it.canLoadMore, false, it.isFirstLoad, it.list) }
            }
        }
    }

    fun refresh() {
        // Reset before the request so the next loadMore asks for page 2.
        page = 1
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        mutableState.update {
            // canLoadMore is forced false while refreshing, which blocks loadMore until a response
            // says more pages exist.
            it.copy(true, false, false, it.isFirstLoad, it.list)
        }
        refreshJob = viewModelScope.launch {
            val repository = clapService.roomAudio ?: return@launch
            val result = repository.getClapUsers(
                page,
                10
            )
            if (result != null) {
                if (ResultUtils.isSuccess(result)) {
                    val data = ApiResultParser.parse<ClapUserDTO>(result) ?: return@launch
                    val pageInfo = data.pageInfo
                    val isEnd = pageInfo != null && pageInfo.finished == 1
                    val list = data.list.orEmpty().map { user ->
                        user.copy(
                            isFocused = RelationManager.getInstance().isFocused(user.uid)
                        )
                    }
                    // The list is cleared only after a successful response, so a failed refresh
                    // leaves the old entries shown.
                    users.clear()
                    users.addAll(list)
                    mutableState.update { it.copy(it.isRefreshing, !isEnd, it.isLoadingMore, it.isFirstLoad, it.list) }
                } else {
                    val msg = (result as ApiResult.Failure).error.message
                    showAppToast(msg)
                }
            }
        }.also { job ->
            job.invokeOnCompletion {
                mutableState.update {
                    // Clears both isRefreshing and isFirstLoad when the refresh ends, whatever its
                    // outcome, including cancellation by loadMore.
                    it.copy(false, it.canLoadMore, it.isLoadingMore, false, it.list)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventDispatcher.getInstance()
            .unregister(eventListener)
    }

    fun sendClap(user: UserModel) {
        clapService.roomAudio?.sendClapRequest(user.uid)
    }

    fun updateUserState(uid: Int) {
        val iterator = users.listIterator()
        while (iterator.hasNext()) {
            val user = iterator.next()
            if (user.uid == uid) {
                // Marks the user as clapped with isClap = 1 on each matching entry.
                val updated = user.copy(isClap = 1)
                iterator.set(updated)
            }
        }
    }
}
