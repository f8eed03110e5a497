/*
 * Draws each weapon in the list as a 70 dp image and runs a one-time animation sequence per
 * weapon. A single effect watches the list's first element, and each new first weapon gets its own
 * coroutine that animates it, triggers vibration, shows it, spawns a damage number, fades it out,
 * then asks the caller to remove it.
 */
package sydezo

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import evlavia.ui.attackboss.weaponImage
import kotlin.math.roundToInt

@Composable
fun AnimatedWeaponContent(
    weaponList: List<AnimatedWeaponBean>,
    onChangeVibrationEffectTag: () -> Unit,
    onAddDamageNum: (AnimatedDamageNumBean) -> Unit,
    onRemoveWeapon: (AnimatedWeaponBean) -> Unit
) {
    // The value is -100 dp in pixels, used as the damage number's starting height.
    val edgeTop = with(LocalDensity.current) { -100.dp.toPx() }
    LaunchedEffect(Unit) {
        // This emits only when the first element changes, and an empty list yields null, which
        // filterNotNull drops.
        snapshotFlow {
            weaponList.firstOrNull()
        }.filterNotNull().collect { weapon ->
            launch {
                weapon.startAnim()
                onChangeVibrationEffectTag()
                weapon.setIsVisible(true)
                val startX = 0f
                onAddDamageNum(
                    AnimatedDamageNumBean(
                        weapon.getIndex(),
                        Offset(
                            x = startX,
                            y = edgeTop
                        )
                    )
                )
                weapon.fadeOut()
                // Removal comes last, so the weapon stays drawn until fadeOut returns.
                onRemoveWeapon(weapon)
            }
        }
    }
    weaponList.forEach { weapon ->
        weaponImage(
            modifier = Modifier
                .size(70.dp)
                .offset {
                    // The position is read inside the offset lambda, so changes are applied at
                    // layout without recomposing.
                    IntOffset(
                        x = ((weapon.getOffsetValue().x).roundToInt()),
                        y = ((weapon.getOffsetValue().y).roundToInt())
                    )
                },
            weaponData = weapon.getWeapon(),
            isVisible = weapon.getIsVisible(),
            { weapon.getScaleValue() },
            { weapon.getAlphaValue() }
        )
    }
}
