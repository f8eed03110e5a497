/*
 * Drag callback that sets dragging and stores the dragged value in offsetY, unless input is
 * blocked.
 */
package app.comment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// 进度拖拽（Drag）事件处理器
private class ProgressDragHandler(
    private val songAlpha: State<Float>,
    private val liked: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val offsetY: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // The input is blocked while songAlpha is 0 and liked is false.
        if (songAlpha.value == 0f && !liked.value) {
            return
        }

        dragging.value = true

        this.offsetY.value = it
    }
}
