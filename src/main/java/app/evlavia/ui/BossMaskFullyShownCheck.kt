/*
 * Treats the mask as fully shown once progress reaches 0.9, so 0.9 or 0.95 both count.
 */
package app.evlavia.ui

import androidx.compose.runtime.State

internal class BossMaskFullyShownCheck(
    private val progress: State<Float>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return progress.value >= 0.9f
    }
}
