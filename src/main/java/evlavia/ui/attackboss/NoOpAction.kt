/*
 * Zero-argument action object whose invocation does nothing at all.
 */
package evlavia.ui.attackboss

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
