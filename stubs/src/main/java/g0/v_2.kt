// Stand-in for Compose runtime's CompositionLocalKt under its shrunk name v_2: a is CompositionLocalProvider, c compositionLocalOf$default, d staticCompositionLocalOf (both give the real ProvidableCompositionLocal).
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

open class v_2 {
    companion object {
        @JvmStatic fun <T> c(policy: SnapshotMutationPolicy<T>?, defaultFactory: Function0<T>, mask: Int, o: Any?): ProvidableCompositionLocal<T> =
            compositionLocalOf(if (mask and 1 != 0 || policy == null) structuralEqualityPolicy() else policy, defaultFactory)

        @JvmStatic @Composable fun a(values: Array<a2_2>, content: @Composable () -> Unit) =
            CompositionLocalProvider(*values.map { it.real }.toTypedArray(), content = content)

        @JvmStatic fun <T> d(defaultFactory: Function0<T>): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
    }
}
