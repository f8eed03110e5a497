/*
 * Draws AttackGauge with a modifier built on androidx.compose.ui.e_2.a_5 and the Boolean that
 * WeaponLayoutHelper.isRewardShown reads from shown. The o_2.V call before it and the o_2.U call
 * after it run only when o_2.K() returns true.
 */
package evlavia.ui.attackboss

import g0.m_2
import g0.n1_2
import g0.o_2
import n.j_2
import sydezo.AttackGauge

internal class AnimatedGaugeContent(private val shown: n1_2<Boolean>) :
    Function3<j_2, m_2, Int, Unit> {
    override fun invoke(visibilityScope: j_2, composer: m_2, changed: Int) {
        if (o_2.K()) {
            o_2.V(
                1028819188, changed, -1,
                "com.fensalin.singlite.function.evlavia.ui.attackboss.AttackBossLayout.<anonymous>.<anonymous>.<anonymous> (AttackBossLayout.kt:564)"
            )
        }
        AttackGauge(
            androidx.compose.foundation.layout.m_2.f(androidx.compose.ui.e_2.a_5, 0f, 1, null),
            WeaponLayoutHelper.isRewardShown(shown),
            composer,
            6,
            0
        )
        if (o_2.K()) {
            o_2.U()
        }
    }
}
