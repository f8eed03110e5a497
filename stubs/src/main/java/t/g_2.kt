// Stand-in for Compose foundation's BoxWithConstraintsScope under its shrunk name g_2: a BoxScope (t.e_2) whose b is maxWidth (dp as float).
package t

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope

interface g_2 : e_2 {
    /** getMaxWidth */
    fun b(): Float

    /** The real scope seen as g_2. */
    class Of(val real: BoxWithConstraintsScope) : g_2, BoxScope by real {
        override fun b(): Float = real.maxWidth.value
    }
}
