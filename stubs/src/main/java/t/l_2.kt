// Stand-in for Compose foundation's ColumnScopeInstance under its shrunk name l_2: a is the instance (the real ColumnScopeInstance, as k_2); its a is weight.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

open class l_2 : k_2, ColumnScope by androidx.compose.foundation.layout.ColumnScopeInstance {
    /** weight: the modifier takes this share of the column's remaining height. */
    fun a(modifier: Modifier, weight: Float, fill: Boolean): e_2 = e_2.of(modifier.weight(weight, fill))

    companion object {
        @JvmField
        val a: l_2 = l_2()
    }
}
