package app.comment.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

// 时长500毫秒的补间动画
@Composable
private fun Transition.Segment<Boolean>.createFadeSpec(): FiniteAnimationSpec<Float> = tween(500)
