package app.comment.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// 进度条进度收集器
internal fun ProgressCollector(offsetY: MutableState<Float>) =
    FlowCollector<Float> { offsetY.value = it }
