// Stand-in for Compose runtime's MovableContentKt under the shrunk package name g0: b is movableContentOf (one parameter), taking the decompiled composable lambda.
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.movableContentOf

class MovableContentKt {
    companion object {
        @JvmStatic
        fun b(content: Function3<Any?, androidx.compose.runtime.Composer, Int, Any?>): @Composable (Any?) -> Unit =
            movableContentOf { p: Any? -> content(p, currentComposer, 0) }
    }
}
