// Stand-in for Compose foundation's RowScope under its shrunk name p0_2: a RowScope; a is weight.
package t

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

interface p0_2 : RowScope {
    fun a(modifier: Modifier, weight: Float, fill: Boolean): androidx.compose.ui.e_2 =
        androidx.compose.ui.e_2.of(with(this as RowScope) { modifier.weight(weight, fill) })
}
