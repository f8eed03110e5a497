// Stand-in for Compose animation's AnimatedContentScope under its shrunk name d_2 (the receiver of AnimatedContent's content).
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package n

import androidx.compose.animation.AnimatedContentScope

interface d_2 : AnimatedContentScope {
    /** The real scope the runtime hands the content, seen as d_2. */
    class Shim(val real: AnimatedContentScope) : d_2, AnimatedContentScope by real

    companion object {
        @JvmStatic
        fun of(scope: AnimatedContentScope): d_2 = scope as? d_2 ?: Shim(scope)
    }
}
