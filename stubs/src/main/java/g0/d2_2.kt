// Stand-in for Compose runtime's RecomposeScopeImplKt under its shrunk name d2_2: a is updateChangedFlags.
package g0

open class d2_2 {
    companion object {
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") @JvmStatic fun a(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    }
}
