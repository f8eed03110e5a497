// Stand-in for Compose runtime's ComposerKt under its shrunk name o_2: trace hooks K (isTraceInProgress), V (traceEventStart), U (traceEventEnd).
package g0

import androidx.compose.runtime.ComposeCompilerApi

@OptIn(ComposeCompilerApi::class)
open class o_2 {
    companion object {
        @JvmStatic fun K(): Boolean = androidx.compose.runtime.isTraceInProgress()
        @JvmStatic fun V(key: Int, dirty1: Int, dirty2: Int, info: String) =
            androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
        @JvmStatic fun U() = androidx.compose.runtime.traceEventEnd()
    }
}
