package evlavia.ui.attackboss

import androidx.compose.ui.geometry.Offset
import evlavia.EvlaViaController
import evlavia.EvlaViaManager

/**
 * Attacks the boss with the weapon through EvlaViaManager.attackBoss (no fly animation, so both
 * points are zero). False when the boss has no hp left, and nothing is sent.
 */
fun EvlaViaController.attack(weapon: Weapon): Boolean {
    if ((bossHpFlow.value?.remainHp ?: 0) <= 0) return false
    EvlaViaManager.getInstance().attackBoss(weapon, Offset.Zero, Offset.Zero, false)
    return true
}
