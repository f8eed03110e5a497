/*
 * Weapon callback that does nothing with the weapon it receives.
 */
package evlavia.ui.attackboss

internal object ItemConsumer : (Weapon) -> Unit {
    override fun invoke(weapon: Weapon) { }
}
