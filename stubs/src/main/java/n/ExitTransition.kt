// Stand-in for Compose animation's ExitTransition under the shrunk package n (the real class is sealed): c is plus.
package n

import androidx.compose.animation.ExitTransition as UiExitTransition

class ExitTransition(val real: UiExitTransition) {
    /** plus: both transitions together. */
    fun c(exit: ExitTransition): ExitTransition = ExitTransition(real + exit.real)
}
