// Stand-in for Compose runtime's ComposablesKt under the shrunk package name g0: the members of j_2, and their real names.
package g0

class ComposablesKt : j_2() {
    companion object {
        @JvmStatic fun getCurrentCompositeKeyHash(composer: androidx.compose.runtime.Composer, changed: Int): Int = a(composer, changed)
        @JvmStatic fun invalidApplier() = c()
    }
}
