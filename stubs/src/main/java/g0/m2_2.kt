// Stand-in for Compose runtime's SkippableUpdater under its shrunk name m2_2: holds the composer; b is its constructor, a boxes it (materializers made by j1 unwrap it for the real one).
package g0

open class m2_2<T>(@JvmField val composer: androidx.compose.runtime.Composer) {
    /** The real SkippableUpdater over the same composer. */
    fun real(): Any = androidx.compose.runtime.SkippableUpdater<T>(composer)

    companion object {
        @JvmStatic fun b(composer: androidx.compose.runtime.Composer): Composer = ComposerShim.of(composer)

        @JvmStatic fun <T> a(composer: androidx.compose.runtime.Composer): SkippableUpdater<T> = SkippableUpdater(composer)
    }
}
