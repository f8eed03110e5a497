package app.comment.ui

import androidx.compose.runtime.MutableState

// 进度条比例提供者
private fun ProgressRatioProvider(index: MutableState<Int>, count: MutableState<Int>) = {
    // 计算进度比例，避免除以0的异常
    if (index.value == 0) 0f else count.value.toFloat() / index.value
}
