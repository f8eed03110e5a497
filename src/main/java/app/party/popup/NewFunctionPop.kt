/*
 * Shows a dark tooltip bubble with a pointer that scales in when a non-null text is given. After
 * it has been shown for six seconds it scales out, then calls the caller's onDismiss. A
 * LaunchedEffect keyed on the text sets the transition's target to visible and watches its idle
 * flag to run the timing. When autoHide is set, the watcher suspends indefinitely, so the bubble
 * stays shown.
 */
package app.party.popup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import wrapper.ContentWrapper
import com.fensalin.joyparty.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * 新功能提示氣泡
 */
@Composable
fun BottomNewFunctionPopContent(text: String?, autoHide: Boolean = false, onDismiss: () -> Unit = {}, onClick: () -> Unit = {}, variant: Int = 1) {
    if (text != null) {
        // The effect is keyed only on text, so without this it would keep calling the onDismiss
        // from its first composition.
        val currentOnDismiss by rememberUpdatedState(onDismiss)
        // 設定可見性
        val visible = remember { MutableTransitionState(false) }
        // Variant 2 moves the bubble further from the right edge with 50.dp of end padding instead
        // of 10.dp.
        val rpd = if (variant == 2) 50.dp else 10.dp
        // A new text restarts the effect. Because visible is remembered, a bubble that is already
        // shown stays shown.
        LaunchedEffect(text) {
            launch {
                visible.targetState = true
            }

            // drop(1) skips the idle value read when collection starts, so only idle changes after
            // an animation reach the handler. collectLatest cancels a pending six-second wait if
            // the state changes again.
            launch {
                // 動畫結束後觸發
                snapshotFlow { visible.isIdle }.drop(1).collectLatest {
                    if (!autoHide) {
                        // Idle with currentState true means the enter animation has settled. Idle
                        // with false means the exit has settled. Emissions while the animation is
                        // running are ignored.
                        if (it && visible.currentState) {
                            // 出現
                            delay(6000L)
                            // This starts the 270 ms exit, whose settled idle state then reaches
                            // the onDismiss branch.
                            visible.targetState = false
                        } else {
                            // 隱匿
                            if (it) {
                                currentOnDismiss()
                            }
                        }
                    } else {
                        delay(Long.MAX_VALUE)
                        currentOnDismiss()
                    }
                }
            }
        }

        // The enter animation overshoots to 1.1 at about 145 ms of 440, then settles at 1.0. Both
        // animations scale around a point near the bottom-right corner, where the pointer sits.
        AnimatedVisibility(visibleState = visible, enter = scaleIn(
            animationSpec = keyframes {
                durationMillis = 440
                0.0f atFraction 0.0f
                1.1f atFraction 0.33f
                1.0f atFraction 1.0f
            }, transformOrigin = TransformOrigin(0.9f, 1.0f)
        ), exit = scaleOut(
            animationSpec = keyframes {
                durationMillis = 270
                1.0f atFraction 0.0f
                0.0f atFraction 1.0f
            }, transformOrigin = TransformOrigin(0.9f, 1.0f)
        )) {
            // The click covers the bubble and the pointer, and it does not hide the bubble.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, end = rpd)
                    .clickable {
                        onClick()
                    },
            ) {
                // The background matches the pointer's tint, so the two read as one shape.
                Box(
                    modifier = Modifier
                        .sizeIn(minHeight = 36.dp)
                        .background(
                            color = Color(0xFF3E3941),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ContentWrapper {
                        Text(text = text, color = Color.LightGray, fontSize = 15.sp)
                    }
                }

                // 三角形的部分
                Icon(painter = painterResource(id = R.drawable.comm_guide_bubble_bg), tint = Color(0xFF3E3941), contentDescription = null, modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.End))
            }
        }
    }
}
