/*
 * Draws the boss-kill result popup: a title image overlapping a result background, with a group of
 * ranking flags centred on that background. KillBossSuccessLayout walks state.rankList() and, for
 * each entry, delays its appearance by role, animates it in through updateTransitionUserHead, and
 * places it by role relative to the top-one flag. KillBossUserFlag draws one flag: a role-specific
 * backdrop, then either avatar, nickname and reward, or a not-ranked label when the entry has no
 * userData. rankBackgrounds needs an entry for every role that reaches a flag, because the flag
 * reads it with a non-null assertion.
 */
package evlavia.result

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import com.fensalin.joyparty.R
import app.ui.text.numberFontFamily
import avatar.defaultAvatarPainter
import wrapper.ContentWrapper as FixedFontScale
import evlavia.widget.BossResultBackground

/**
 * One backdrop per role; KillBossUserFlag uses rankBackgrounds[user.role]!!, so a role missing
 * here throws at composition.
 */
private val rankBackgrounds = mapOf(
    BossRankType.Killer to R.drawable.boss_popups_rank_top_bg_kill,
    BossRankType.DamageTopOne to R.drawable.boss_popups_rank_top_bg_1,
    BossRankType.DamageTopTwo to R.drawable.boss_popups_rank_top_bg_2,
    BossRankType.DamageTopThree to R.drawable.boss_popups_rank_top_bg_3
)

@Composable
fun KillBossSuccessLayout(
    modifier: Modifier = Modifier,
    state: RankState,
    title: String? = null
) {
    val damageUserCount = state.rankList().size
    ConstraintLayout(
        modifier = modifier
    ) {
        val (titleRef, backgroundRef, flagsRef) = createRefs()
        // Composed before the title, so the title is drawn on top of it. Height follows from the
        // 0.9375 ratio: a 360dp-wide popup gives a 384dp-tall background.
        BossResultBackground(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.9375f)
                .constrainAs(ref = backgroundRef) {
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                    // The negative margin pulls the background 80dp up under the title's bottom
                    // edge, so the two images overlap.
                    top.linkTo(titleRef.bottom, (-80).dp)
                },
            title = title,
            image = { painterResource(R.drawable.boss_img_successfulkill_default) }
        )
        // The 2.2058823 ratio sets height from width: at 360dp wide the title is about 163dp tall,
        // so the background starts near 83dp from the top.
        Image(
            painter = painterResource(R.drawable.boss_img_successfulkill_title_default),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.2058823f)
                .constrainAs(ref = titleRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                },
            contentScale = ContentScale.Crop
        )
        // Wraps its content, so its size comes from the flags it holds; it is centred on the
        // background and then shifted 25dp up.
        ConstraintLayout(
            modifier = Modifier
                .offset(y = (-25).dp)
                .constrainAs(ref = flagsRef) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    centerTo(backgroundRef)
                }
        ) {
            // All four refs are created up front because the when below links flags to topOneRef.
            val (killerRef, topOneRef, topTwoRef, topThreeRef) = createRefs()
            state.rankList().forEach { user ->
                key(user.role) {
                    // Because this sits inside key(user.role), each role keeps its own visibility
                    // flag across recompositions, even if rankList order changes.
                    var isShow by remember { mutableStateOf(false) }
                    // Keyed on Unit, the effect starts once when the entry enters composition.
                    // Total delay is role offset plus 500ms, e.g. DamageTopTwo waits 130 + 500 =
                    // 630ms and Killer 390 + 500 = 890ms, so the order is top one, two, three,
                    // then killer.
                    LaunchedEffect(Unit) {
                        // flags appear one after another, the killer last
                        delay(
                            when (user.role) {
                                BossRankType.Killer -> 390
                                BossRankType.DamageTopOne -> 0
                                BossRankType.DamageTopTwo -> 130
                                BossRankType.DamageTopThree -> 260
                            } + 500L
                        )
                        // Retargets the transition, so the flag fades from 0 to 1 alpha and slides
                        // from -30dp to its resting position.
                        isShow = true
                    }
                    val transition = updateTransitionUserHead(isShow)
                    // The offset and alpha come before the constraint modifier, so the animation
                    // moves the flag relative to the spot its constraints give it.
                    val animatedModifier = Modifier
                        .offset(y = transition.offsetY)
                        .graphicsLayer {
                            alpha = transition.alpha
                        }
                    // The when covers all four roles, so every flag gets exactly one ref and
                    // placement.
                    val positionModifier = when (user.role) {
                        BossRankType.Killer -> Modifier.constrainAs(ref = killerRef) {
                            top.linkTo(topOneRef.bottom, 36.dp)
                            top.linkTo(parent.top, 150.dp)
                            centerHorizontallyTo(parent)
                        }

                        // The top-one flag anchors the group: top of the parent, centred
                        // horizontally.
                        BossRankType.DamageTopOne -> Modifier.constrainAs(ref = topOneRef) {
                            top.linkTo(parent.top, 0.dp)
                            centerHorizontallyTo(parent)
                        }

                        // Sits 40dp lower than the top-one flag and 15dp to its left.
                        BossRankType.DamageTopTwo -> Modifier.constrainAs(ref = topTwoRef) {
                            top.linkTo(parent.top, 40.dp)
                            end.linkTo(topOneRef.start, 15.dp)
                        }

                        // Mirror of DamageTopTwo: 40dp lower and 15dp to the right of the top-one
                        // flag.
                        BossRankType.DamageTopThree -> Modifier.constrainAs(ref = topThreeRef) {
                            top.linkTo(parent.top, 40.dp)
                            start.linkTo(topOneRef.end, 15.dp)
                        }
                    }
                    // Animation is applied first, then placement; see the note on
                    // animatedModifier.
                    KillBossUserFlag(
                        modifier = animatedModifier.then(positionModifier),
                        user = user
                    )
                }
            }
        }
    }
}

@Composable
private fun KillBossUserFlag(
    modifier: Modifier = Modifier,
    user: KillBossData,
) {
    FixedFontScale {
        // Every flag has the same fixed 73dp by 120dp box, which the child offsets below depend
        // on.
        ConstraintLayout(
            modifier = modifier
                .width(73.dp)
                .height(120.dp)
        ) {
            val (bgRef, headRef, nameRef, rewardLabelRef, rewardRef, noRankRef) = createRefs()
            // Stretched to the full flag box through fillToConstraints on both axes; FillHeight
            // scales the drawable to that height.
            Image(
                painter = painterResource(rankBackgrounds[user.role]!!),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(ref = bgRef) {
                        centerTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                contentScale = ContentScale.FillHeight
            )
            // A rank entry without userData still shows its backdrop but only the not-ranked
            // label.
            if (user.userData != null) {
                // Avatar is a 31dp circle with a 1dp white border, 25dp below the flag top. Coil
                // shows defaultAvatarPainter while loading, on failure and when the avatar data is
                // null.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .crossfade(true)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .data(user.userData!!.avatar)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(31.dp)
                        .clip(
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = Color.White,
                            shape = CircleShape
                        )
                        .constrainAs(ref = headRef) {
                            centerHorizontallyTo(parent)
                            top.linkTo(parent.top, 25.dp)
                        },
                    placeholder = defaultAvatarPainter(),
                    error = defaultAvatarPainter(),
                    fallback = defaultAvatarPainter(),
                    contentScale = ContentScale.Crop
                )
                // Sits directly under the avatar; a long nickname is cut to one line with an
                // ellipsis.
                Text(
                    text = user.userData!!.nickname,
                    modifier = Modifier
                        .constrainAs(ref = nameRef) {
                            centerHorizontallyTo(parent)
                            top.linkTo(headRef.bottom)
                        },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // Reward caption, 3dp under the nickname, in white at 70% alpha.
                Text(
                    text = stringResource(R.string.reward_value),
                    modifier = Modifier
                        .constrainAs(ref = rewardLabelRef) {
                            centerHorizontallyTo(parent)
                            top.linkTo(nameRef.bottom, 3.dp)
                        },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 8.sp
                    )
                )
                // Coin icon, a 3dp gap, then the reward amount, vertically centred in one row 3dp
                // under the caption.
                Row(
                    modifier = Modifier
                        .constrainAs(ref = rewardRef) {
                            top.linkTo(rewardLabelRef.bottom, 3.dp)
                            centerHorizontallyTo(parent)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.comm_icon_lebi),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = user.userData!!.reward.toString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color(0xFFFFE286),
                            fontSize = 12.sp,
                            fontFamily = numberFontFamily
                        )
                    )
                }
            } else {
                // Placed 54dp from the top, roughly where the avatar block would sit.
                Text(
                    text = stringResource(R.string.no_in_rank_list),
                    modifier = Modifier
                        .constrainAs(ref = noRankRef) {
                            centerHorizontallyTo(parent)
                            top.linkTo(parent.top, 54.dp)
                        },
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 11.sp
                    )
                )
            }
        }
    }
}

/**
 * Drives alpha and vertical offset from one boolean. updateTransition starts in its first target,
 * so a flag first composed with false appears hidden (alpha 0, offset -30dp) without animating,
 * and animates to alpha 1 and 0dp once show turns true.
 */
@Composable
private fun updateTransitionUserHead(show: Boolean): UserHeadTransition {
    val transition = updateTransition(
        targetState = show,
        label = "",
    )
    val alpha = transition.animateFloat(
        label = "",
    ) {
        if (it) 1f else 0f
    }
    val offsetY = transition.animateDp(
        label = "",
    ) {
        if (it) 0.dp else (-30).dp
    }
    // Keyed on transition so the same UserHeadTransition holding the two animated values is reused
    // on each recomposition.
    return remember(transition) {
        UserHeadTransition(alpha, offsetY)
    }
}
