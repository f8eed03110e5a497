package app.comment.ui

import androidx.compose.runtime.State

// 进度条浮点进度提供者
internal fun ProgressFloatProvider(progress: State<Float>) = { progress.value }
