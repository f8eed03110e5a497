// Stand-in for Compose foundation's LazyGridSpanKt under its shrunk name f0_2: a is GridItemSpan(currentLineSpan), the span in its packed (unboxed) form.
package v

import androidx.compose.foundation.lazy.grid.GridItemSpan

object f0_2 {
    @JvmStatic
    @JvmName("a")
    fun a(currentLineSpan: Int): GridItemSpan = GridItemSpan(currentLineSpan)
}
