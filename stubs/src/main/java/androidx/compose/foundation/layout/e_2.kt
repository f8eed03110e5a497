// Stand-in for Compose foundation's BoxScopeInstance under its shrunk name e_2: a (the instance) is a BoxScope; a(m) is matchParentSize, c align.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

open class e_2 : BoxScope by BoxScopeInstance {
    fun a(m: Modifier): androidx.compose.ui.e_2 = androidx.compose.ui.e_2.of(m.matchParentSize())
    fun c(m: Modifier, alignment: Alignment): androidx.compose.ui.e_2 = androidx.compose.ui.e_2.of(m.align(alignment))

    companion object {
        @JvmField
        val a: e_2 = e_2()
    }
}
