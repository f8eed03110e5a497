package app.comment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

// 进度监听
private fun PlayProgressEffect(dragging: MutableState<Boolean>, progress: State<Float>, offsetY: MutableState<Float>): suspend CoroutineScope.() -> Unit = {
    // 如果当前不是拖拽状态
    if (!dragging.value) {
        // 使用snapshotFlow监控progress的变化，并将其转换为流
        snapshotFlow(ProgressFloatProvider(progress))
            // 收集流中的值
            .collect(ProgressCollector(offsetY))
    }
}
