// Stand-in for Compose runtime's RecomposeScopeImplKt under the shrunk package name g0: the members of d2_2, and updateChangedFlags under its real name.
package g0

class RecomposeScopeImplKt : d2_2() {
    companion object {
        @JvmStatic fun updateChangedFlags(flags: Int): Int = a(flags)
    }
}
