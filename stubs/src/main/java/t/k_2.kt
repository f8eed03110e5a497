// Stand-in for Compose foundation's ColumnScope under its shrunk name k_2: a ColumnScope; b is align, a is weight; of sees a real scope as k_2.
package t

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface k_2 : ColumnScope {
    fun b(modifier: Modifier, alignment: Alignment.Horizontal): androidx.compose.ui.e_2 =
        androidx.compose.ui.e_2.of(with(this as ColumnScope) { modifier.align(alignment) })

    /** weight: the modifier takes this share of the column's remaining height. */
    fun a(modifier: Modifier, weight: Float, fill: Boolean): androidx.compose.ui.e_2 =
        androidx.compose.ui.e_2.of(with(this as ColumnScope) { modifier.weight(weight, fill) })

    private class Of(val real: ColumnScope) : k_2, ColumnScope by real

    companion object {
        @JvmStatic fun of(scope: ColumnScope): k_2 = scope as? k_2 ?: Of(scope)
    }
}
