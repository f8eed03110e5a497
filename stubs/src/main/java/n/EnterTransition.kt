// Stand-in for Compose animation's EnterTransition under the shrunk package n (the real class is sealed): b is plus.
package n

import androidx.compose.animation.EnterTransition as UiEnterTransition

class EnterTransition(val real: UiEnterTransition) {
    /** plus: both transitions together. */
    fun b(enter: EnterTransition): EnterTransition = EnterTransition(real + enter.real)
}
