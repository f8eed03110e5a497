// Stand-in for Compose foundation's ScrollKt under its shrunk name x_2: c is rememberScrollState$default, b horizontalScroll$default, f verticalScroll$default, on the real scroll state.
package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

open class x_2 {
    companion object {
        /** rememberScrollState(initial). */
        @JvmStatic
        @Composable
        fun c(initial: Int = 0): y_2 {
            val real = rememberScrollState(initial)
            return remember(real) { y_2(real) }
        }

        /** horizontalScroll(state, enabled, flingBehavior, reverseScrolling): bits 2, 4, 8 of mask default the last three (true, null, false). */
        @JvmStatic
        fun b(modifier: Modifier, state: y_2, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): e_2 =
            e_2.of(
                modifier.horizontalScroll(
                    state.real,
                    if (mask and 2 != 0) true else enabled,
                    if (mask and 4 != 0) null else flingBehavior,
                    if (mask and 8 != 0) false else reverseScrolling
                )
            )

        /** verticalScroll(state, enabled, flingBehavior, reverseScrolling): bits 2, 4, 8 of mask default the last three (true, null, false). */
        @JvmStatic
        fun f(modifier: Modifier, state: y_2, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): e_2 =
            e_2.of(
                modifier.verticalScroll(
                    state.real,
                    if (mask and 2 != 0) true else enabled,
                    if (mask and 4 != 0) null else flingBehavior,
                    if (mask and 8 != 0) false else reverseScrolling
                )
            )
    }
}
