/*
 * Returns a minus b without clamping, so 3 and 5 give -2.
 */
package app.evlavia.ui

internal class DeltaSubtractor(
    private val a: Float,
    private val b: Float
) : () -> Float {
    override fun invoke(): Float {
        return a - b
    }
}
