// Stand-in for Compose runtime's SkippableUpdater under its shrunk name m2_2: b is its constructor, a boxes it.
package g0

open class m2_2 {
    companion object {
        @JvmStatic fun b(composer: androidx.compose.runtime.Composer): Composer = ComposerShim.of(composer)

        @JvmStatic fun <T> a(composer: androidx.compose.runtime.Composer): androidx.compose.runtime.SkippableUpdater<T> =
            androidx.compose.runtime.SkippableUpdater(composer)
    }
}
