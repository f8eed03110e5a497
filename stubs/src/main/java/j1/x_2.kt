// Stand-in for Compose UI's LayoutKt under its shrunk name x_2: c is materializerOf (taking the shrunk SkippableUpdater, g0.m_2), a is MultiMeasureLayout.
package j1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import g0.m2_2

open class x_2 {
    companion object {
        /** The real materializer of the modifier, called with the updater's composer. */
        @Suppress("UNCHECKED_CAST", "DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        @JvmStatic fun <S, C, U> c(modifier: Modifier): Function3<S, C, Int, U> {
            // The runtime's materializer is a ComposableLambda, a function of every arity: Kotlin's
            // cast to a 3-argument function type would read it as a 2-argument one and fail.
            val real: Any = androidx.compose.ui.layout.materializerOf(modifier)
            return object : Function3<S, C, Int, U> {
                override fun invoke(p1: S, p2: C, p3: Int): U {
                    val updater: Any? = androidx.compose.runtime.SkippableUpdater<Any?>((p1 as m2_2<*>).composer)
                    if (real is ComposableLambda) real.invoke(updater, p2 as Composer, p3)
                    else (real as Function3<Any?, Composer, Int, Unit>)(updater, p2 as Composer, p3)
                    return Unit as U
                }
            }
        }

        @Suppress("DEPRECATION")
        @JvmStatic @Composable
        fun a(modifier: Modifier = Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) =
            androidx.compose.ui.layout.MultiMeasureLayout(modifier, content, measurePolicy)
    }
}
