// Stand-in for Compose for Android's AndroidView_androidKt under its shrunk name d_2: a is AndroidView(factory, modifier, update).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

open class d_2 {
    companion object {
        @JvmStatic
        @Composable
        fun <T : View> a(factory: (Context) -> T, modifier: Modifier? = Modifier, update: (T) -> Unit = NoOpUpdate) =
            AndroidView(factory, modifier ?: Modifier, update)
    }
}
