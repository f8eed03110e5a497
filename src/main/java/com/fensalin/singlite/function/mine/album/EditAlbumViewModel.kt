/*
 * Holds the signed-in user's albums as observable Compose state and lets the screen add albums,
 * pick some in an edit mode and delete them. Albums are loaded once when the view model is
 * created. Every change to the list goes through mutableAlbums, and the repository is kept in step
 * with it. Selection is changed by swapping in edited copies of elements, never by changing an
 * element in place. Deletion runs as a single job that a newer call replaces.
 */
package com.fensalin.singlite.function.mine.album

import app.album2.AlbumRepository
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import event.MainData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.ApiResult
import zp.succeeded
import zp.isSuccess
import app.user.repo.UserDataCenter

class EditAlbumViewModel(
    private val repo: AlbumRepository,
    userDataCenter: UserDataCenter,
) : ViewModel() {
    /**
     * The screen reads this list only through albums, so every change must go through
     * mutableAlbums.
     */
    private val mutableAlbums = mutableStateListOf<AlbumBean>()
    val albums: List<AlbumBean> = mutableAlbums

    private val _event = MutableSharedFlow<MainData>()
    private val event: SharedFlow<MainData> = _event.asSharedFlow()

    private var deleteJob: Job? = null

    private val _deleting = mutableStateOf(false)
    val isDeleting get() = _deleting.value

    private fun updateDeleting(value: Boolean) {
        _deleting.value = value
    }

    private val _editMode = mutableStateOf(false)
    val isEditMode get() = _editMode.value

    private fun updateEditMode(value: Boolean) {
        _editMode.value = value
    }

    /**
     * Each element is replaced rather than changed, because isSelected is a plain var the state
     * list cannot observe, and copy() alone would reset it anyway.
     */
    private fun clearSelection() {
        val list = mutableAlbums
        for (index in list.indices) {
            val newBean = list[index].copy()
            newBean.isSelected = false
            mutableAlbums[index] = newBean
        }
    }

    /**
     * Loading happens only if a uid is known at this moment. A failed fetch leaves the list empty,
     * and nothing retries it.
     */
    init {
        val uid = userDataCenter.myUidFlow.value
        if (uid !== null) {
            viewModelScope.launch {
                val result = repo.fetchAlbums(uid)
                if (result.isSuccess()) {
                    // A success with null data counts as zero albums.
                    val data = (result as ApiResult.Success).value.data ?: emptyList()
                    repo.saveAlbums(uid, data)
                    mutableAlbums.addAll(data)
                }
            }
        }
    }

    /**
     * Puts the new album at the front of the list on screen before it is stored.
     */
    fun insertAlbum(albumBean: AlbumBean) {
        viewModelScope.launch {
            mutableAlbums.add(0, albumBean)
            repo.insertAlbums(listOf(albumBean))
        }
    }

    fun deleteSelected() {
        deleteJob?.cancel()
        // A newer call cancels the running one, and isActive stops the loop between albums.
        // invokeOnCompletion clears the deleting flag on success, failure or cancellation, unless a
        // newer job has taken over.
        deleteJob = viewModelScope.launch {
            updateDeleting(true)
            // Loops over a snapshot, so removing items from mutableAlbums during the loop is
            // allowed.
            val iterator = this@EditAlbumViewModel.mutableAlbums.toList().iterator()
            while (iterator.hasNext() && isActive) {
                val albumBean = iterator.next()
                if (albumBean.isSelected) {
                    // Removed locally only after the remote delete succeeded
                    val result = repo.deleteRemote(albumBean.id)
                    if (result.succeeded() == true) {
                        this@EditAlbumViewModel.mutableAlbums.remove(albumBean)
                        repo.deleteLocal(albumBean)
                    }
                }
            }
            // Edit mode ends even if some deletes failed. Those albums stay in the list and remain
            // selected.
            updateEditMode(false)
        }.apply { invokeOnCompletion { if (deleteJob?.isActive != true) updateDeleting(false) } }
    }

    /**
     * Selection is cleared only when leaving edit mode. Entering edit mode just flips the flag.
     */
    fun toggleEditMode() {
        if (isEditMode) {
            clearSelection()
        }
        updateEditMode(!isEditMode)
    }

    /**
     * An index out of range is ignored.
     */
    fun toggleSelected(index: Int) {
        val albumBean = this@EditAlbumViewModel.mutableAlbums.getOrNull(index) ?: return
        val newBean = albumBean.copy()
        newBean.isSelected = !albumBean.isSelected
        this.mutableAlbums[index] = newBean
    }
}
