// Stand-in for Compose foundation's BoxScope under its shrunk name e_2: a BoxScope; a is matchParentSize, c align.
package t

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface e_2 : BoxScope {
    fun a(m: Modifier): androidx.compose.ui.e_2 = androidx.compose.ui.e_2.of(m.matchParentSize())
    fun c(m: Modifier, alignment: Alignment): androidx.compose.ui.e_2 = androidx.compose.ui.e_2.of(m.align(alignment))
}
