// Stand-in for Compose foundation's BoxScopeInstance under its shrunk name e_2: a (the instance) is the real BoxScopeInstance seen as t.BoxScope (a matchParentSize, c align).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

open class e_2 : t.BoxScope, BoxScope by BoxScopeInstance {
    companion object {
        @JvmField
        val a: e_2 = e_2()
    }
}
