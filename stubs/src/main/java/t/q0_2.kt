// Stand-in for Compose foundation's RowScopeInstance under its shrunk name q0_2: a is the instance (the real RowScopeInstance as p0_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.RowScope

open class q0_2 : p0_2, RowScope by androidx.compose.foundation.layout.RowScopeInstance {
    companion object {
        @JvmField
        val a: q0_2 = q0_2()
    }
}
