/*
 * Loads the albums of the user given by the "uid" saved-state entry, lets the UI flip each album's
 * selection, and saves the selected ids as a cover. albums is a Compose snapshot list, so
 * replacing an item recomposes readers. loading stays true while a request runs, and events
 * carries one-shot FinishEvent or MessageEvent values to the activity.
 */
package com.fensalin.singlite.function.mine.cover

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import event.FinishEvent
import event.MainData
import event.MessageEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.album2.AlbumRepository
import zp.isSuccess

class EditCoverViewModel(private val albumRepo: AlbumRepository,
                         savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Exposed read-only through albums; items are replaced rather than changed in place, so
     * snapshot observers see each change.
     */
    private val _albums = mutableStateListOf<AlbumBean>()
    val albums: List<AlbumBean> = _albums
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    private val _events = MutableSharedFlow<MainData>()
    val events = _events.asSharedFlow()
    private val uid = savedStateHandle.get<Int>("uid")?: 0

    init {
        // Set before the launch so the first value the activity collects is already true.
        _loading.value = true
        viewModelScope.launch {
            val result = albumRepo.fetchAlbums(uid = uid)
            if (result.isSuccess()) {
                val joyBean = (result as ApiResult.Success).value
                // A null data field leaves the list empty, and a failed fetch is dropped without a
                // message.
                _albums.addAll(joyBean.data ?: emptyList())
            }
        }.invokeOnCompletion {
            _loading.value = false
        }
    }

    fun toggleSelection(index: Int) {
        val album = _albums.getOrNull(index)?: return
        // The copy is toggled and written back at the same index, e.g. an unselected album at
        // index 2 is replaced by a selected copy; an index out of range does nothing.
        val newValue = album.copy().apply { isSelected = !album.isSelected }
        _albums[index] = newValue
    }

    fun updateCover() {
        _loading.value = true
        viewModelScope.launch {
            // Selected ids 3 and 7 give "3,7"; with nothing selected, an empty string is still
            // sent.
            val albumIds = _albums.filter { it.isSelected }.joinToString(",") { it.id.toString() }
            val result = albumRepo.saveCover(albumIds)
            // Success closes the screen through FinishEvent; otherwise the failure's error message
            // goes to the activity as a toast.
            if (result.isSuccess()) _events.emit(FinishEvent)
            else _events.emit(MessageEvent((result as ApiResult.Failure).error.message))
        }.invokeOnCompletion {
            _loading.value = false
        }
    }

}
