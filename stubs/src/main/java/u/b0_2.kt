// Stand-in for Compose foundation's LazyListStateKt under its shrunk name b0_2: a is rememberLazyListState, its defaults taken by the mask the compiled caller passes.
package u

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

open class b0_2 {
    companion object {
        @JvmStatic @Composable
        fun a(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
            rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
    }
}
