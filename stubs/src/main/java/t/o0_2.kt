// Stand-in for Compose foundation's RowScope.DefaultImpls under its shrunk name o0_2: a is weight$default (bit 2 of mask defaults fill to true).
package t

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

class o0_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): e_2 =
            e_2.of(with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) })
    }
}
