// Stand-in for Compose UI's InspectionModeKt under its shrunk name i1_2: a is LocalInspectionMode.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal

open class i1_2 {
    companion object {
        @JvmStatic fun a(): ProvidableCompositionLocal<Boolean> = LocalInspectionMode
    }
}
