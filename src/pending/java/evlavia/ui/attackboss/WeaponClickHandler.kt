package evlavia.ui.attackboss

import cr.k0_2
import d2.p_2
import g0.n1_2
import j1.s_2
import app.util.CurrencyTypes
import evlavia.EvlaViaController
import evlavia.EvlaViaHp
import evlavia.EvlaViaManager
import app.diagnostics.ReportUtil
import sydezo.AnimatedWeaponBean

/**
 * Argument order matters. The caller passes height as offsetX, screenWidth as offsetY, width as
 * offsetZ, left as animate and right as isTop.
 */
internal class WeaponClickHandler(
    private val controller: EvlaViaController,
    private val offsetX: Float,
    private val offsetY: Float,
    private val offsetZ: Float,
    private val animate: Boolean,
    private val animatedWeapons: p0.s_2<AnimatedWeaponBean>,
    private val isTop: Boolean,
    private val coordinates: n1_2<s_2?>
) : Function1<WeaponBean, Unit> {
    override fun invoke(weapon: WeaponBean) {
        val bossHp = controller.bossHp.value as EvlaViaHp?
        if ((bossHp?.current ?: 0) > 0) {
            val layoutCoordinates = WeaponLayoutHelper.getCoordinates(coordinates)
            // Clicks that arrive before CoordinatesCapture has stored coordinates are dropped.
            if (layoutCoordinates != null) {
                //click on the weapon, calculate the origin and target point
                val origin = v0.f_2.s(
                    layoutCoordinates.l(v0.g_2.a(p_2.g(layoutCoordinates.a()) / 2f, 0f)),
                    v0.g_2.a(offsetX / 2f, 0f)
                )
                // The target is built from origin, so origin must be computed first. Both points
                // apply the same offsetX / 2f term.
                val target = v0.f_2.s(
                    v0.f_2.t(origin, v0.g_2.a(qr.a_2.d(offsetY) / 2f - v0.f_2.o(origin), -offsetZ)),
                    v0.g_2.a(offsetX / 2f, 0f)
                )
                // The animated path only queues the weapon with duration 100. It neither logs nor
                // calls attackBoss here.
                if (animate) {
                    animatedWeapons.add(AnimatedWeaponBean(weapon, origin, target, duration = 100))
                } else {
                    // Both price fields carry weapon.price; currency_type tells which currency it
                    // is in.
                    ReportUtil.logEvent(
                        "evlavia_weapon_click", k0_2.l(
                            "sence" to if (isTop) 1 else 2,
                            "weapon_id" to weapon.id,
                            "weapon_coin" to weapon.price,
                            "weapon_diamonds" to weapon.price,
                            "weapon_damage" to weapon.damage,
                            "currency_type" to if (CurrencyTypes.isDiamonds(weapon.currencyType)) "diamonds" else "coin",
                        )
                    )
                    // Runs only on the non-animated path, after the click event has been logged.
                    EvlaViaManager.getInstance().attackBoss(weapon, origin, target, isTop)
                }
            }
        }
    }
}
