/*
 * Shows a clap notice: a dark rounded bubble listing each clapping user with a round avatar and
 * nick, then a message and a looping clap animation, with a small pointer triangle below it. A
 * second, separately animated effect box is shown before the text when the clap is a clap back.
 * Nothing is drawn when info is null. Two MutableTransitionState flags chain the steps: for a clap
 * back, the effect pops in, holds 1.1 s, shrinks out, and then the text pops in; otherwise the
 * text pops in at once. The text holds 3 s after its enter settles, shrinks out, and onHidden runs
 * when its exit settles.
 */
package app.party.clap

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fensalin.joyparty.R
import wrapper.ContentWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import androidx.compose.animation.core.LinearEasing

@Composable
fun ClapAnimContent(info: ClapAnimInfo?, onHidden: () -> Unit = {}, onClick: () -> Unit = {}) {
    info?.also {
        // The collectors run for as long as info stays the same, so they read the latest onHidden
        // through this state rather than the lambda captured when the effect started.
        val currentOnHidden = rememberUpdatedState(newValue = onHidden)
        // Both flags start hidden and are remembered without keys, so a new info reuses them at
        // whatever state they are in.
        val showText = remember { MutableTransitionState(false) }
        val showEffect = remember { MutableTransitionState(false) }

        // Keyed on info: a new (non-equal) info cancels all three coroutines and starts fresh
        // ones, and an equal info leaves them running.
        LaunchedEffect(info) {
            launch {
                // once the text finished showing, hide it after a while; once hidden, report it
                snapshotFlow { showText.isIdle }.drop(1).collectLatest { value ->
                    if (value && showText.currentState) {
                        // Text stays fully shown for 3000 ms after its pop-in settles, then its
                        // exit starts.
                        delay(3 * 1000L)
                        showText.targetState = false
                    } else if (value) {
                        // Reached when the exit animation has settled with the text hidden, so the
                        // caller hears only after the bubble is fully gone.
                        currentOnHidden.value.invoke()
                    }
                }
            }
            launch {
                // once the effect finished showing, hide it; once hidden, show the text
                snapshotFlow { showEffect.isIdle }.drop(1).collect { value ->
                    if (value && showEffect.currentState) {
                        delay(1100)
                        showEffect.targetState = false
                    } else if (value) {
                        // Chains effect to text, so a clap back shows the text only after the
                        // effect has fully shrunk away.
                        showText.targetState = true
                    }
                }
            }
            // Starts the sequence; changing targetState makes isIdle false until the animation
            // settles, and the collectors above react to that change.
            launch {
                if (it.isClapBack) {
                    showEffect.targetState = true
                } else {
                    showText.targetState = true
                }
            }
        }
        // The text bubble scales from a point near its bottom right, close to where the pointer
        // triangle sits, using the 440 ms overshoot pop-in and the 270 ms shrink.
        AnimatedVisibility(
            visibleState = showText, enter = scaleIn(
                animationSpec = keyframes(PopInKeyframes),
                transformOrigin = TransformOrigin(0.9f, 1f)
            ), exit = scaleOut(
                animationSpec = keyframes(
                    FadeOutKeyframes
                ),
                transformOrigin = TransformOrigin(
                    0.9f, 1f
                )
            )
        ) {
            // The click area covers both the bubble and the triangle under it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickable { onClick() }
            ) {
                Box(
                    modifier = Modifier
                        .sizeIn(minHeight = 36.dp)
                        .background(Color(0xFF3E3941), shape = RoundedCornerShape(10.dp))
                        .padding(start = 12.dp, top = 3.dp, end = 14.dp, bottom = 3.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Rebuilt on each recomposition; it maps each id passed to appendInlineContent
                    // to the composable drawn in that placeholder.
                    val inlineContent = HashMap<String, InlineTextContent>()
                    val annotatedString = buildAnnotatedString {
                        // For each user this adds an avatar placeholder, a space, the nick and two
                        // spaces, all in the lavender 15 sp style.
                        for (i in it.users.indices) {
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF9E99C9),
                                    fontSize = 15.sp
                                )
                            ) {
                                // The alternate text is handed to the placeholder lambda below as
                                // avatar and becomes the AsyncImage model, so an empty avatar for
                                // the user at index 0 loads the model "0".
                                appendInlineContent("avatar_$i", it.users[i].avatar.ifEmpty { "$i" })
                                // The id carries the index, so two users with the same avatar
                                // still get separate entries in the map.
                                inlineContent["avatar_$i"] = InlineTextContent(
                                    Placeholder(
                                        width = 18.sp,
                                        height = 18.sp,
                                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                    )
                                ) { avatar ->
                                    AsyncImage(
                                        modifier = Modifier
                                            .size(18.dp)
                                            .clip(CircleShape),
                                        model = avatar,
                                        contentDescription = null
                                    )
                                }
                                append(" ")
                                append(it.users[i].nick)
                                append(" ")
                                append(" ")
                            }
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = 15.sp
                            )
                        ) {
                            // A clap back uses clap_back_me; total 1 uses clap_you_3; otherwise
                            // clap_you is formatted with the count, e.g. total 5 calls format(5).
                            val msg = if (it.isClapBack) {
                                stringResource(R.string.clap_back_me)
                            } else if (it.total == 1) {
                                stringResource(R.string.clap_you_3)
                            } else {
                                stringResource(R.string.clap_you).format(it.total)
                            }
                            append(msg)
                            append(" ")
                        }
                        // Each branch lists 12 frames, so the frame index below runs from 0 to 11.
                        val animResArray: ArrayList<Int> =
                            if (it.isClapBack) arrayListOf(
                                R.drawable.room_masked_icon_clap_eachother_000,
                                R.drawable.room_masked_icon_clap_eachother_001,
                                R.drawable.room_masked_icon_clap_eachother_002,
                                R.drawable.room_masked_icon_clap_eachother_003,
                                R.drawable.room_masked_icon_clap_eachother_004,
                                R.drawable.room_masked_icon_clap_eachother_005,
                                R.drawable.room_masked_icon_clap_eachother_006,
                                R.drawable.room_masked_icon_clap_eachother_007,
                                R.drawable.room_masked_icon_clap_eachother_008,
                                R.drawable.room_masked_icon_clap_eachother_009,
                                R.drawable.room_masked_icon_clap_eachother_010,
                                R.drawable.room_masked_icon_clap_eachother_011
                            ) else arrayListOf(
                                R.drawable.room_masked_icon_clap_other_000,
                                R.drawable.room_masked_icon_clap_other_001,
                                R.drawable.room_masked_icon_clap_other_002,
                                R.drawable.room_masked_icon_clap_other_003,
                                R.drawable.room_masked_icon_clap_other_004,
                                R.drawable.room_masked_icon_clap_other_005,
                                R.drawable.room_masked_icon_clap_other_006,
                                R.drawable.room_masked_icon_clap_other_007,
                                R.drawable.room_masked_icon_clap_other_008,
                                R.drawable.room_masked_icon_clap_other_009,
                                R.drawable.room_masked_icon_clap_other_010,
                                R.drawable.room_masked_icon_clap_other_011
                            )
                        // A single 30 sp placeholder at the end of the text hosts the frame
                        // animation.
                        appendInlineContent(id = "frame", alternateText = "frame")
                        inlineContent["frame"] = InlineTextContent(
                            Placeholder(
                                30.sp, 30.sp, PlaceholderVerticalAlign.Center
                            )
                        ) { _ ->
                            val infiniteTransition =
                                rememberInfiniteTransition(label = "clap")
                            // frame index cycling through the drawables
                            val index by infiniteTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = (animResArray.size - 1f),
                                animationSpec = infiniteRepeatable(
                                    animation = tween(550, 200, LinearEasing),
                                    RepeatMode.Restart
                                ),
                                label = "clap"
                            )
                            // toInt truncates the float, and since the target is size - 1 the
                            // index stays within the list.
                            Image(
                                painter = painterResource(animResArray[index.toInt()]),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp)
                            )
                        }
                    }
                    ContentWrapper {
                        Text(
                            text = annotatedString, fontSize = 15.sp, inlineContent = inlineContent
                        )
                    }
                }
                // Tinted with the bubble's own background color and aligned to the end with 16 dp
                // padding, so it reads as the bubble's pointer.
                Icon(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.End),
                    painter = painterResource(R.drawable.ic_white_triangle_bottom),
                    contentDescription = null,
                    tint = Color(0xFF3E3941)
                )
            }
        }
        // The effect box scales from a point two thirds across its bottom edge, with a 300 ms
        // pop-in and a 270 ms shrink.
        AnimatedVisibility(
            visibleState = showEffect,
            enter = scaleIn(
                animationSpec = keyframes(PopInShortKeyframes),
                transformOrigin = TransformOrigin(0.66f, 1f)
            ),
            exit = scaleOut(
                animationSpec = keyframes(FadeOutShortKeyframes),
                transformOrigin = TransformOrigin(0.66f, 1f)
            ), content = {

            }
        )
    }
}
