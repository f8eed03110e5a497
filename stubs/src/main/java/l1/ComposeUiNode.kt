// Stand-in for Compose UI's ComposeUiNode under the shrunk package name l1: its companion (Companion, also q0) is that of g_2.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package l1

interface ComposeUiNode : g_2 {
    companion object : g_2.a_2() {
        @JvmField
        val q0: Companion = this
    }
}
