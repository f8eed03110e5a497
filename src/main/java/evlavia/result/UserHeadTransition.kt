package evlavia.result

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/** A rank flag's show animation: its alpha and its vertical offset, read as they run. */
class UserHeadTransition(private val alphaState: State<Float>, private val offsetYState: State<Dp>) {
    val alpha: Float get() = alphaState.value
    val offsetY: Dp get() = offsetYState.value
}
