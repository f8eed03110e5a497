// Stand-in for Compose UI's OnRemeasuredModifierKt under its shrunk name t0_2: a is onSizeChanged, the callback getting the boxed IntSize (read by d2.p_2.of).
package j1

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.layout.onSizeChanged

open class t0_2 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(modifier: Modifier, onSizeChanged: Function1<*, *>): e_2 =
            e_2.of(modifier.onSizeChanged { (onSizeChanged as Function1<Any?, Any?>).invoke(it) })
    }
}
