// Stand-in for Compose for Android's AndroidCompositionLocals_androidKt under its shrunk name i0_2: g is LocalContext.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

open class i0_2 {
    companion object {
        @JvmStatic
        fun g(): ProvidableCompositionLocal<Context> = LocalContext
    }
}
