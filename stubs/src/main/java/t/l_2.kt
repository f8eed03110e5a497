// Stand-in for Compose foundation's ColumnScopeInstance under its shrunk name l_2: a is the instance (the real ColumnScopeInstance, as k_2); its a is weight (k_2's).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.ColumnScope

open class l_2 : k_2, ColumnScope by androidx.compose.foundation.layout.ColumnScopeInstance {
    companion object {
        @JvmField
        val a: l_2 = l_2()
    }
}
