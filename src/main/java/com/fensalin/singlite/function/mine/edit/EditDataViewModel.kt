/*
 * Exposes the user being edited as a StateFlow and saves edits made to it. The flow follows the
 * "uid" entry in saved state and switches to that user's repository flow. updateUser applies a
 * transform to the latest user and saves the result asynchronously.
 */
package com.fensalin.singlite.function.mine.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.mine.edit.repo.EditRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EditDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repo: EditRepository,
    private val scope: CoroutineScope,
) : ViewModel() {

    /**
     * A missing "uid" extra defaults to 0. The flow is null until the first emission, and
     * WhileSubscribed(5000) keeps the repository flow alive for five seconds after the last
     * collector leaves, for example across a rotation.
     */
    val uiState = savedStateHandle.getStateFlow("uid", 0)
        .flatMapLatest {
            repo.observeUser(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    fun updateUser(update: (UserBean) -> UserBean) {
        // When no user has loaded yet, the edit is dropped.
        val value = uiState.value ?: return
        // The save runs in the injected scope, so it is not cancelled when viewModelScope is
        // cleared.
        scope.launch {
            repo.saveUser(
                update(value)
            )
        }
    }
}
