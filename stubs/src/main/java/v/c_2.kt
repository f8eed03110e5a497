// Stand-in for Compose foundation's GridItemSpan under its shrunk name c_2: a is box-impl (the packed span as a GridItemSpan object).
package v

import androidx.compose.foundation.lazy.grid.GridItemSpan

class c_2 private constructor() {
    companion object {
        @JvmStatic
        @JvmName("a")
        fun a(span: GridItemSpan): Any = span
    }
}
