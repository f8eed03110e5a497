/*
 * Holds the nickname editor's state and its save logic. The starting text comes from the "默认值"
 * saved-state entry and passes through updateValue like any typed edit. updateValue removes
 * whitespace, counts length as half the GBK byte count rounded up, and drops any edit longer than
 * ten units. onSave sends the text to EditRepository. On success it stores the user copy with the
 * new nick and emits FinishEvent, which the hosting activity collects to close itself.
 */
package com.fensalin.singlite.function.mine.edit.editnick

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.mine.edit.repo.EditRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import event.FinishEvent
import event.MainData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zp.isSuccess
import app.common.StringUtilsKt
import app.user.repo.UserDataCenter
import app.util.StringHelper
import kotlin.math.ceil

/**
 * 编辑昵称的ViewModel
 *
 */
@HiltViewModel
class EditNickViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repo: EditRepository,
    private val userDataCenter: UserDataCenter,
) :ViewModel(){

    /**
     * 页面属性
     *@property value 昵称内容
     *@property remainLength 剩余长度
     *@property isLoading 保存执行状态
     *
     */
    data class EditState(
        val value: TextFieldValue = TextFieldValue(), val remainLength:Int = 10, val isLoading:Boolean = false
    )

    companion object{
        // 昵称允许的最大长度
        private const val MAX_LENGTH = 10
    }

    /**
     * The default remainLength of 10 equals MAX_LENGTH, which matches an empty text.
     */
    private val _state = MutableStateFlow(EditState())
    val state:StateFlow<EditState> = _state.asStateFlow()

    /**
     * There is no replay or buffer, so FinishEvent reaches only collectors that are active when it
     * is emitted.
     */
    private val _event = MutableSharedFlow<MainData>()
    val events: SharedFlow<MainData> = _event.asSharedFlow()

    init {
        val defaultValue = savedStateHandle.get<String>("默认值")
        if (defaultValue!=null){
            // The selection is placed at the text's end, so the cursor starts after the last
            // character. A default over the limit is rejected and leaves the field empty.
            updateValue(
                TextFieldValue(
                    text = defaultValue, selection = TextRange(defaultValue.length)
                )
            )
        }
    }

    /**
     * 保存修改
     *
     */
    fun onSave(){
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val nick = _state.value.value.text
            val isUpdate =  repo.updateNick(nick).isSuccess()
            // On failure no event is emitted, and the page stays open with the text unchanged.
            if (isUpdate){
                // The cached user is updated only when userFlow already holds one. FinishEvent is
                // emitted either way.
                val originUser = userDataCenter.userFlow.value
                if (originUser!=null){
                    val updateUser = originUser.copy(nick = nick)
                    repo.saveUser(updateUser)
                }
                _event.emit(FinishEvent)
            }
        }.invokeOnCompletion {
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun updateValue(value: TextFieldValue){
        val filterValue = value.copy(text = StringUtilsKt.stripWhitespace(value.text))
        val sourceBytes = StringHelper.getGbkByteLength(filterValue.text)
        // For example, a text measured at 3 bytes gives ceil(1.5) = 2 units, and 20 bytes gives
        // exactly 10.
        val filterLength = ceil(sourceBytes/2.0).toInt()
        // An over-limit edit is discarded whole. The previous text and selection stay in state, so
        // the field does not change.
        if (filterLength<=MAX_LENGTH){
            _state.update {
                it.copy(value = filterValue, remainLength = (MAX_LENGTH-filterLength).coerceAtLeast(0))
            }
        }
    }

}
