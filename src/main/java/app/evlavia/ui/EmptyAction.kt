/*
 * A single shared no-op callback for places that require an action.
 */
package app.evlavia.ui

/**
 * 空回调。
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
