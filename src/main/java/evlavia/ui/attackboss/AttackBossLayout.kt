/*
 * Builds the boss-attack screen: a boss card pinned to the top and a row of weapon cards along the
 * bottom, both fed by one EvlaViaSource and one EvlaViaController. Tapping a weapon hands it to
 * the controller's attack. A true result sets a flag that BossCard turns into a short scale pulse
 * of the boss animation, and a false result opens the balance-insufficient dialog. BossCard reads
 * the controller's time and hp flows as state, so the timer, hp number and boss animation follow
 * their emissions. WeaponCard only reports taps upward and never calls the controller itself.
 */
package evlavia.ui.attackboss

import g0.ComposerShim
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.fensalin.joyparty.R
import evlavia.EvlaViaController
import evlavia.EvlaViaSource
import app.util.CurrencyTypes
import app.ui.text.numberFontFamily
import app.ui.text.drawStrokeText
import app.ui.animation.UrlAnimation
import app.ui.common.ProvideAppDefaults
import common.applyDefaults
import app.ui.common.withPlaceholder
import app.evlavia.ui.BalanceInsufficientDialogKt
import androidx.compose.runtime.currentComposer
import app.compose.buttonelevation.BossFrame

/**
 * Shared by the timer text and the remaining-hp number inside the boss frame.
 */
private val defaultTextStyle = TextStyle(
    color = Color.White,
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold
)

/**
 * Owns the two local flags of this screen, dialog visibility and attack success, both remembered
 * here and changed only from the weapon tap callback and the dialog callbacks.
 */
@Composable
fun AttackBossLayout(
    modifier: Modifier = Modifier,
    bossSource: EvlaViaSource?,
    evlaViaState: EvlaViaController,
    onDismissRequest: () -> Unit = {},
    onAnalyze: () -> Unit = {},
    onVisibleChange: (Boolean) -> Unit = {},
) {
    // Set only when attack returns false. It is cleared by either dialog callback or by dismissing
    // the dialog.
    var showSuccessDialog by remember { mutableStateOf(false) }
    if (showSuccessDialog) {
        Dialog(
            onDismissRequest = { showSuccessDialog = false },
            // Let the dialog content size itself instead of the platform default width
            properties = remember { DialogProperties(usePlatformDefaultWidth = false) },
        ) {
            // Both callbacks close the dialog first and then report to the caller through
            // onVisibleChange, the first with true and the second with false. Dismissing from
            // outside closes the dialog without calling onVisibleChange.
            BalanceInsufficientDialogKt.BalanceInsufficientDialog(
                Modifier,
                {
                    showSuccessDialog = false
                    onVisibleChange(true)
                },
                {
                    showSuccessDialog = false
                    onVisibleChange(false)
                },
                ComposerShim.of(currentComposer), 0, 0
            )
        }
    }
    // The ConstraintLayout matches this box, which fills the area the caller's modifier allows, so
    // the boss card sits at its top edge and the weapon row at its bottom edge.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        ConstraintLayout(modifier = Modifier.matchParentSize()) {
            val (bossRef, weaponsRef) = createRefs()
            // Only ever set to true in this function. BossCard pulses the boss when it sees this
            // value change from false to true.
            var isAttacking by remember { mutableStateOf(false) }
            BossCard(
                modifier = Modifier.constrainAs(bossRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
                isReady = isAttacking,
                bossSource = bossSource,
                controller = evlaViaState,
                onMinimize = onDismissRequest,
                onAnalyze = onAnalyze,
            )
            Row(
                modifier = Modifier.constrainAs(weaponsRef) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            ) {
                // A null source gives an empty row. Each card hands its own weapon back, and that
                // weapon goes straight to attack.
                bossSource?.weaponList.orEmpty().forEach { weapon ->
                    WeaponCard(weapon = weapon) {
                        // A failed attack means the balance does not cover the weapon
                        if (evlaViaState.attack(it)) {
                            isAttacking = true
                        } else {
                            showSuccessDialog = true
                        }
                    }
                }
            }
        }
    }
}


/**
 * Stacks a cropped background, the timer, the scaled boss animation, two corner buttons, the hp
 * frame and the tip in one ConstraintLayout. The frame hangs below the boss and the tip below the
 * frame, so moving the boss moves both.
 */
@Composable
private fun BossCard(
    modifier: Modifier = Modifier,
    isReady: Boolean = false,
    bossSource: EvlaViaSource?,
    controller: EvlaViaController,
    onMinimize: () -> Unit = {},
    onAnalyze: () -> Unit = {},
) {
    ConstraintLayout(modifier = modifier) {
        val (analyzeRef, minimizeRef, titleRef, backgroundRef, frameRef, tipRef, bossRef) = createRefs()
        // Cropped to fill the whole card. The analyze and minimize buttons are anchored to its top
        // corners, so they follow the card's bounds.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .applyDefaults()
                .crossfade(true)
                .data(bossSource?.bossBgCoverUrl)
                .withPlaceholder(R.drawable.boss_img_popup_scenes_default)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().constrainAs(backgroundRef) {
                centerTo(parent)
            },
            contentScale = ContentScale.Crop,
        )
        // Shows whichever string the controller's time flow last delivered, recomposing on each
        // new value.
        Text(
            text = controller.timeTextFlow.collectAsState().value,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            style = defaultTextStyle
        )
        // Applied through graphicsLayer, so the pulse changes only how the boss is drawn, not its
        // measured size or the constraints that hang the frame below it.
        val bossScale = remember { Animatable(1f) }
        val currentIsReady by rememberUpdatedState(isReady)
        // Keyed on Unit, so one coroutine lives as long as the card. rememberUpdatedState lets it
        // read new isReady values, and snapshotFlow emits only when the value changes. A change to
        // true runs the scale 1.0 to 1.1 and back to 1.0 in sequence, because each animateTo
        // suspends until it finishes.
        LaunchedEffect(Unit) {
            snapshotFlow { currentIsReady }.collect { ready ->
                if (ready) {
                    bossScale.animateTo(1.1f)
                    bossScale.animateTo(1f)
                }
            }
        }
        // The collected hp drives both the defeat check and the number shown in the frame.
        val bossHp by controller.bossHpFlow.collectAsState()
        // A null hp counts as 0 and therefore reads as defeated. For example, remainHp 5 gives
        // false, while 0 or -3 gives true. derivedStateOf tracks the collected state, so it needs
        // no remember key.
        val isDefeated by remember { derivedStateOf { (bossHp?.remainHp ?: 0) <= 0 } }
        // Reads isDefeated, so the url is recomputed when the remaining hp reaches zero; keyed on
        // bossSource, so a source that arrives later or changes gives its own url.
        val animationUrl by remember(bossSource) {
            derivedStateOf { if (isDefeated) "" else bossSource?.bossNormalUrl.orEmpty() }
        }
        // Centered on the card. Its bottom edge is the anchor for the hp frame below.
        UrlAnimation(
            modifier = Modifier
                .graphicsLayer {
                    scaleX = bossScale.value
                    scaleY = bossScale.value
                }
                .constrainAs(bossRef) {
                    centerTo(parent)
                },
            url = animationUrl,
        ) {}
        // A 50dp touch target around a 28dp icon on a translucent black circle, with its own
        // remembered interaction source for the ripple. It is anchored to the background's top-end
        // corner.
        Box(
            modifier = Modifier
                .size(50.dp)
                .constrainAs(analyzeRef) {
                    top.linkTo(backgroundRef.top)
                    end.linkTo(backgroundRef.end)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple()
                ) { onAnalyze() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.comm_icon_analyze_white_boss),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f))
                    .padding(5.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // Mirrors the analyze button at the top-start corner and calls onMinimize, which
        // AttackBossLayout wires to its onDismissRequest.
        Box(
            modifier = Modifier
                .size(50.dp)
                .constrainAs(minimizeRef) {
                    top.linkTo(backgroundRef.top)
                    start.linkTo(backgroundRef.start)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple()
                ) { onMinimize() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.comm_icon_boss_minimize),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f))
                    .padding(5.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // Hangs below the boss animation and takes the boss icon url. A null source passes a null
        // avatar url.
        BossFrame(
            modifier = Modifier.constrainAs(frameRef) {
                top.linkTo(bossRef.bottom)
                centerHorizontallyTo(bossRef)
            },
            avatarUrl = bossSource?.bossIconUrl,
        ) {
            // Prints the same remaining hp that drives isDefeated, and shows 0 when no hp is
            // known.
            Text(
                text = "${bossHp?.remainHp ?: 0}",
                style = defaultTextStyle
            )
        }
        Box(
            modifier = Modifier.constrainAs(tipRef) {
                top.linkTo(frameRef.bottom)
                centerHorizontallyTo(frameRef)
            }
        ) {
            // Stroke-drawn tip text, centered under the hp frame.
            drawStrokeText(
                text = stringResource(id = R.string.world_boss_attack_tip),
                style = TextStyle(
                    color = Color(0xFFFFE286),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

/**
 * A fixed 75 by 100 dp card that hands its own weapon to onClick, leaving the caller to decide
 * what a tap does.
 */
@Composable
private fun WeaponCard(
    modifier: Modifier = Modifier,
    weapon: Weapon,
    onClick: (Weapon) -> Unit = {},
) {
    // Recomputed only when the currency changes. Diamond currencies get the diamond icon, and
    // every other currency gets the lebi icon.
    val drawablePath = remember(weapon.currency) {
        if (CurrencyTypes.isDiamond(weapon.currency)) R.drawable.comm_icon_diamond else R.drawable.comm_icon_lebi
    }
    ProvideAppDefaults {
        Column(
            modifier = modifier
                .width(75.dp)
                .height(100.dp)
                .clip(RoundedCornerShape(15.dp))
                .border(2.dp, Color(0xFFFFE286), RoundedCornerShape(15.dp))
                .background(Color(0xFF272133).copy(alpha = 0.9f))
                .clickable { onClick(weapon) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(2.dp))
            weaponImage(Modifier.size(50.dp), weapon)
            Spacer(modifier = Modifier.height(7.dp))
            // The name uses its own small white style rather than defaultTextStyle.
            Text(text = weapon.name, style = androidx.compose.ui.text.TextStyle(color = Color.White, fontSize = 11.sp))
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = drawablePath), contentDescription = null,
                    modifier = Modifier
                        .size(10.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(3.dp))
                // Keyed on costPoint, so the string is rebuilt only when the price changes.
                val priceText = remember(weapon.costPoint) { "${weapon.costPoint}" }
                Text(
                    text = priceText,
                    style = androidx.compose.ui.text.TextStyle(
                        color = Color(0xFFFFE286),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFontFamily
                    )
                )
            }
        }
    }
}
