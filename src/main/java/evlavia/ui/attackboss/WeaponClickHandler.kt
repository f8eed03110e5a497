/*
 * Handles a click on a weapon card only while the boss still has HP and the card's
 * LayoutCoordinates are stored. It derives an origin near the card's top centre and a target above
 * it. Then it either queues an AnimatedWeaponBean on the shared list or reports the click and
 * calls EvlaViaManager.attackBoss at once.
 */
package evlavia.ui.attackboss

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import g0.n1_2
import kotlin.math.roundToInt
import app.util.CurrencyTypes
import evlavia.EvlaViaController
import evlavia.EvlaViaHp
import evlavia.EvlaViaManager
import app.diagnostics.ReportUtil
import sydezo.AnimatedWeaponBean

internal class WeaponClickHandler(
    private val controller: EvlaViaController,
    private val offsetX: Float,
    private val offsetY: Float,
    private val offsetZ: Float,
    private val animate: Boolean,
    private val animatedWeapons: SnapshotStateList<AnimatedWeaponBean>,
    private val isTop: Boolean,
    private val coordinates: n1_2<LayoutCoordinates?>
) : Function1<Weapon, Unit> {
    override fun invoke(weapon: Weapon) {
        // A null HP value or a remainHp of zero or below ends the click here, and so do missing
        // coordinates.
        val bossHp = controller.bossHpFlow.value as EvlaViaHp?
        if ((bossHp?.remainHp ?: 0) > 0) {
            val layoutCoordinates = WeaponLayoutHelper.getCoordinates(coordinates)
            if (layoutCoordinates != null) {
                //click on the weapon, calculate the origin and target point
                val origin = layoutCoordinates.localToRoot(Offset(layoutCoordinates.size.width / 2f, 0f)) -
                    Offset(offsetX / 2f, 0f)
                // target.x works out to round(offsetY)/2 − offsetX/2, whatever card was clicked,
                // and target.y is origin.y − offsetZ. Example: a card top centre at (300, 900)
                // with offsetX 140, offsetY 1080.4 and offsetZ 410 gives origin (230, 900) and
                // target (470, 490).
                val target = origin + Offset(offsetY.roundToInt() / 2f - origin.x, -offsetZ) -
                    Offset(offsetX / 2f, 0f)
                // The animated path only queues the weapon with index 100. It neither logs nor
                // calls attackBoss here.
                if (animate) {
                    animatedWeapons.add(AnimatedWeaponBean(weapon, origin, target, index = 100))
                } else {
                    // Both price fields carry weapon.costPoint; currency_type tells which currency it
                    // is in.
                    ReportUtil.track2(
                        "evlavia_weapon_click", mapOf<String, Any>(
                            "sence" to if (isTop) 1 else 2,
                            "weapon_id" to weapon.id,
                            "weapon_coin" to weapon.costPoint,
                            "weapon_diamonds" to weapon.costPoint,
                            "weapon_damage" to weapon.damage,
                            "currency_type" to if (CurrencyTypes.isDiamond(weapon.currency)) "diamonds" else "coin",
                        )
                    )
                    EvlaViaManager.getInstance().attackBoss(weapon, origin, target, isTop)
                }
            }
        }
    }
}
