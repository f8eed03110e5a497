/*
 * Returns a minus b floored at zero, so 3 and 5 give 0.
 */
package app.evlavia.ui

internal class ClampedDeltaSupplier(
    private val a: Float,
    private val b: Float
) : () -> Float {
    override fun invoke(): Float = (a - b).coerceAtLeast(0f)
}
