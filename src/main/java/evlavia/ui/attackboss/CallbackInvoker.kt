/*
 * Zero-argument action that calls the stored callback with the weapon captured at construction.
 */
package evlavia.ui.attackboss

internal class CallbackInvoker(
    private val callback: (Weapon) -> Unit,
    private val weapon: Weapon
) : () -> Unit {
    override fun invoke() = callback(weapon)
}
