package evlavia.ui.attackboss

import androidx.compose.ui.geometry.Offset
import app.billing.UserInfoManager
import app.util.CurrencyTypes
import evlavia.EvlaViaController
import evlavia.EvlaViaManager

/**
 * Attacks the boss with the weapon through EvlaViaManager.attackBoss (no fly animation, so both
 * points are zero). False when the user's balance the app holds (coins, or diamonds for a diamond
 * weapon) does not cover the weapon's price; nothing is sent then, nor while the boss has no hp left.
 */
fun EvlaViaController.attack(weapon: Weapon): Boolean {
    val me = UserInfoManager.getInstance().selfUser
    if ((if (CurrencyTypes.isDiamond(weapon.currency)) me.walletDiamonds else me.walletBalance) < weapon.costPoint) return false
    if ((bossHpFlow.value?.remainHp ?: 0) > 0) EvlaViaManager.getInstance().attackBoss(weapon, Offset.Zero, Offset.Zero, false)
    return true
}
