// Stand-in for Compose runtime's Updater under its shrunk name q3_2: a is its constructor, c its set.
package g0

open class q3_2 {
    companion object {
        @JvmStatic fun a(composer: androidx.compose.runtime.Composer): Composer = ComposerShim.of(composer)

        @JvmStatic fun <T, V> c(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) {
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, block)
            }
        }
    }
}
