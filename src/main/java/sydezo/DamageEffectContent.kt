/*
 * Draws a boss damage layer of three spark images that appear for two seconds each time the
 * visible argument changes. One coroutine turns the shared show flag off on each change and turns
 * it back on two seconds later. If visible changes again during the wait, the wait restarts. A
 * second coroutine moves index every 300 ms. Each spark shows only while show is false and index
 * is not its own, so two of the three sparks are shown at a time.
 */
package sydezo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.fensalin.joyparty.R
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * 보스 받은 데미지 레이어
 */
@Composable
fun DamageEffectContent(
    modifier: Modifier = Modifier,
    visible: Boolean = false
) {
    // 애니메이션의 표시 여부를 관리하는 상태
    val show = remember { mutableStateOf(true) }
    // Index of the spot that stays hidden; the other two sparks are shown while a burst runs.
    val index = remember { mutableStateOf(0) }
    // Read through rememberUpdatedState so the single long-lived snapshotFlow below sees new
    // values of visible without restarting the effect.
    val visibleState by rememberUpdatedState(visible)

    // drop(1) skips the value present at first composition, so only later changes start a burst.
    // The value itself is ignored, so a change from true to false also starts one.
    LaunchedEffect(Unit) {
        snapshotFlow { visibleState }
            .drop(1)
            .collectLatest {
                show.value = false
                delay(2000)
                show.value = true
            }
    }

    LaunchedEffect(Unit) {
        delay(300)
        // Every 300 ms, index jumps to a different spot: with index 1 the filter leaves [0, 2],
        // and Random.nextInt(2) returning 1 picks 2.
        while (true) {
            // pick one of the two spots other than the current one
            index.value = injuredIndices.filter { it != index.value }[Random.nextInt(2)]
            delay(300)
        }
    }

    ConstraintLayout(
        modifier = modifier
    ) {
        val (injured01, injured02, injured03) = createRefs()

        // Spark positions are fixed offsets from the layout's start edge and its top or bottom
        // edge.
        DamageSpark(
            modifier = Modifier
                .size(80.dp)
                .constrainAs(injured01) {
                    start.linkTo(parent.start, margin = 40.dp)
                    top.linkTo(parent.top, margin = 35.dp)
                },
            drawableRes = R.drawable.boss_effects_injured_01,
            visible = index.value != 0 && show.value.not()
        )
        DamageSpark(
            modifier = Modifier
                .size(80.dp)
                .constrainAs(injured02) {
                    start.linkTo(parent.start, margin = 80.dp)
                    bottom.linkTo(parent.bottom, margin = 45.dp)
                },
            visible = index.value != 1 && show.value.not(),
            drawableRes = R.drawable.boss_effects_injured_02,
        )
        DamageSpark(
            modifier = Modifier
                .size(80.dp)
                .constrainAs(injured03) {
                    start.linkTo(parent.start, margin = 140.dp)
                    top.linkTo(parent.top, margin = 45.dp)
                },
            visible = index.value != 2 && show.value.not(),
            drawableRes = R.drawable.boss_effects_injured_03,
        )
    }
}
/**
 * Scales a spark up from 10% with a fade-in over 300 ms and shrinks it back out with a fade-out
 * over 200 ms.
 */
@Composable
private fun DamageSpark(
    modifier: Modifier = Modifier,
    drawableRes: Int,
    visible: Boolean
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = scaleIn(animationSpec = tween(300), initialScale = 0.1f) +
                fadeIn(animationSpec = tween(300), initialAlpha = 0f),
        exit = scaleOut(animationSpec = tween(200), targetScale = 0.1f) +
                fadeOut(animationSpec = tween(200), targetAlpha = 0f)

    ) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
    }
}
// 보스 타격 세 곳 인덱스
private val injuredIndices = listOf(0, 1, 2)
