/*
 * Shared no-op callback: calling the single instance does nothing.
 */
package app.evlavia.ui

internal class EmptyAction2() : Function0<Unit> {
    override fun invoke() {}

    companion object {
        @JvmField
        val instance = EmptyAction2()
    }
}
