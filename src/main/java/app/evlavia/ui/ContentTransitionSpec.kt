/*
 * Defines the AnimatedContent transition used when the event type changes: the new content fades
 * in while the old content fades out, both over 300 ms.
 */
package app.evlavia.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * 显式 transitionSpec：300ms 淡入淡出，尺寸变化不裁剪。
 */
@OptIn(ExperimentalAnimationApi::class)
internal object ContentTransitionSpec : (AnimatedContentTransitionScope<EvlaViaEventType?>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<EvlaViaEventType?>): ContentTransform =
        animatedContent.run {
            // togetherWith runs the two fades at the same time, and using adds the size rule to
            // that pair.
            fadeIn(animationSpec = tween(300)) togetherWith
                fadeOut(animationSpec = tween(300)) using
                // With clip = false, content may draw outside the container's bounds while the
                // size animates between the old and new content sizes.
                SizeTransform(clip = false)
        }
}
