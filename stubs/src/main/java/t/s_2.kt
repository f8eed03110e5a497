// Stand-in for Compose foundation's FlowRowScopeInstance under its shrunk name s_2: b is the instance (a FlowRowScope, so a RowScope).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package t

import androidx.compose.foundation.layout.FlowRowScope

open class s_2 : FlowRowScope by androidx.compose.foundation.layout.FlowRowScopeInstance {
    companion object {
        @JvmField
        val b: s_2 = s_2()
    }
}
