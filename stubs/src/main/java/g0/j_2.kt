// Stand-in for Compose runtime's ComposablesKt under its shrunk name j_2: a is currentCompositeKeyHash, c invalidApplier.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package g0

open class j_2 {
    companion object {
        @JvmStatic fun a(composer: androidx.compose.runtime.Composer, changed: Int): Int = @Suppress("DEPRECATION") composer.compoundKeyHash
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") @JvmStatic fun c() = androidx.compose.runtime.invalidApplier()
    }
}
