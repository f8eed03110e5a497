/*
 * Singleton zero-argument function that returns immediately without side effects.
 */
package evlavia.ui.attackboss

internal object NoOpBlock : () -> Unit {
    override fun invoke() { }
}
