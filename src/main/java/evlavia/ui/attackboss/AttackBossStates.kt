package evlavia.ui.attackboss

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Readers and writers of the attack-boss layout's remembered flags; the layout's effects and
// actions share each state through them.

/** The animation flag that toggle events flip. */
internal fun isEventToggled(state: MutableState<Boolean>): Boolean = state.value

internal fun setEventToggled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The flag the menu button flips on each click. */
internal fun isClickToggled(state: MutableState<Boolean>): Boolean = state.value

internal fun setClickToggled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Shows or hides a dialog or overlay. */
internal fun updateShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

/** Shows the reward area while any damage number or reward animation is running. */
internal fun setShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

internal object WeaponLayoutHelper {
    /** Null until the weapon row has been placed once. */
    fun getCoordinates(state: MutableState<LayoutCoordinates?>): LayoutCoordinates? = state.value

    fun setCoordinates(state: MutableState<LayoutCoordinates?>, coordinates: LayoutCoordinates) {
        state.value = coordinates
    }

    fun isRewardShown(state: MutableState<Boolean>): Boolean = state.value

    fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

    fun isFlying(state: MutableState<Boolean>): Boolean = state.value
}
