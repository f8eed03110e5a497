// Stand-in for Compose runtime's CompositionLocalKt under its shrunk name v_2: c is compositionLocalOf$default, d staticCompositionLocalOf (both give the real ProvidableCompositionLocal).
package g0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

open class v_2 {
    companion object {
        @JvmStatic fun <T> c(policy: SnapshotMutationPolicy<T>?, defaultFactory: Function0<T>, mask: Int, o: Any?): ProvidableCompositionLocal<T> =
            compositionLocalOf(if (mask and 1 != 0 || policy == null) structuralEqualityPolicy() else policy, defaultFactory)

        @JvmStatic fun <T> d(defaultFactory: Function0<T>): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
    }
}
