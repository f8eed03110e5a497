// Stand-in for Compose for Android's AndroidView_androidKt under its shrunk name d_2: a is AndroidView(factory, modifier, update), b the form with onReset and onRelease; a set mask bit takes that argument's default.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

open class d_2 {
    companion object {
        @JvmStatic @Composable
        fun <T : View> a(factory: (Context) -> T, modifier: Modifier? = Modifier, update: ((T) -> Unit)? = NoOpUpdate) =
            AndroidView(factory, modifier ?: Modifier, update ?: NoOpUpdate)

        @JvmStatic @Composable
        fun <T : View> b(
            factory: (Context) -> T,
            modifier: Modifier? = Modifier,
            onReset: ((T) -> Unit)? = null,
            onRelease: ((T) -> Unit)? = NoOpUpdate,
            update: ((T) -> Unit)? = NoOpUpdate,
        ) = AndroidView(factory, modifier ?: Modifier, onReset, onRelease ?: NoOpUpdate, update ?: NoOpUpdate)
    }
}
