// Stand-in for Compose animation's AnimatedContentTransitionScope under its shrunk name f_2 (the receiver of AnimatedContent's transitionSpec): a is `using`.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package n

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform

interface f_2<S> : AnimatedContentTransitionScope<S> {
    /** ContentTransform.using(sizeTransform): the transform with its size transform set. */
    fun a(transform: o_2, sizeTransform: SizeTransform?): o_2 = o_2(transform.real using sizeTransform)

    /** The real scope the runtime hands the transitionSpec, seen as f_2. */
    class Shim<S>(val real: AnimatedContentTransitionScope<S>) : f_2<S>, AnimatedContentTransitionScope<S> by real

    companion object {
        @JvmStatic
        fun <S> of(scope: AnimatedContentTransitionScope<S>): f_2<S> =
            @Suppress("UNCHECKED_CAST") (scope as? f_2<S>) ?: Shim(scope)
    }
}
