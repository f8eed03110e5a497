/*
 * Holds the signature text and its remaining character allowance, and sends the text to the server
 * on save. The starting text comes from the "默认值" saved-state entry and passes through
 * onTextChanged, the same length check used for typing. onSave sets loading and calls updateSign.
 * On success it writes the new sign into the cached user and emits Finish, which the hosting
 * activity answers by closing. Loading is cleared however the coroutine ends.
 */
package com.fensalin.singlite.function.mine.edit.editsign

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.mine.edit.repo.EditRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import event.FinishEvent as Finish
import event.MainData
import app.util.gbkLength
import app.user.repo.UserDataCenter
import zp.ResultUtils
import kotlin.math.ceil

@HiltViewModel
class EditSignViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repo: EditRepository,
    private val userDataCenter: UserDataCenter
) : ViewModel() {
    companion object {}

    /**
     * remainLength starts at 60, the full allowance for an empty field.
     */
    data class EditState(
        val value: TextFieldValue = TextFieldValue(),
        val remainLength: Int = 60,
        val isLoading: Boolean = false
    )

    private val _state = MutableStateFlow(EditState())
    val state: StateFlow<EditState> = _state.asStateFlow()

    private val _events = MutableSharedFlow<MainData>()
    val events: SharedFlow<MainData> = _events.asSharedFlow()

    init {
        val defaultValue = savedStateHandle.get<String>("默认值")
        if (null != defaultValue) {
            // The cursor is placed after the last character.
            onTextChanged(TextFieldValue(defaultValue, TextRange(defaultValue.length)))
        }
    }

    fun onSave() {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val value = _state.value.value
            val avatarResult = repo.updateSign(value.text)
            // On failure nothing is emitted, so the screen stays open; invokeOnCompletion still
            // clears isLoading.
            if (!ResultUtils.isSuccess(avatarResult)) {
                return@launch
            }
            val mine = userDataCenter.userFlow.value
            if (null != mine) {
                repo.saveUser(mine.copy(sign = value.text))
            }
            _events.emit(Finish)
        }.invokeOnCompletion {
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onTextChanged(value: TextFieldValue) {
        // Two GBK bytes count as one character, limited to 60
        val remain = 60 - ceil(value.text.gbkLength() / 2.0).toInt()
        // Example: 70 GBK bytes give ceil(35.0) = 35, which leaves 25. 121 bytes give ceil(60.5) =
        // 61 and a remain of -1, so the edit is dropped and the previous text stays.
        if (remain >= 0) {
            _state.update {
                it.copy(
                    value = value,
                    remainLength = remain.coerceAtLeast(0)
                )
            }
        }
    }
}
