/*
 * Each call reads the click-toggle value and writes back its inverse, flipping it.
 */
package evlavia.ui.attackboss

import androidx.compose.runtime.MutableState

internal class ToggleAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setClickToggled(state, !isClickToggled(state))
    }
}
