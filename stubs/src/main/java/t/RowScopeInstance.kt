// Stand-in for Compose foundation's RowScopeInstance under the shrunk package name t: a and INSTANCE are the instance (the real RowScopeInstance as t.RowScope).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

class RowScopeInstance private constructor() : RowScope, androidx.compose.foundation.layout.RowScope by androidx.compose.foundation.layout.RowScopeInstance {
    companion object {
        @JvmField
        val a: RowScopeInstance = RowScopeInstance()

        @JvmField
        val INSTANCE: RowScopeInstance = a
    }
}
