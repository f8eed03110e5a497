// Stand-in for Compose runtime's MovableContentKt under the shrunk package name g0: b is movableContentOf (one parameter).
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf

class MovableContentKt {
    companion object {
        @JvmStatic
        fun <P> b(content: @Composable (P) -> Unit): @Composable (P) -> Unit = movableContentOf(content)
    }
}
