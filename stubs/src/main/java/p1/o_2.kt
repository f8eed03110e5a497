// Stand-in for Compose UI's SemanticsModifierKt under its shrunk name o_2: c is Modifier.semantics with its default, the block receiving the receiver as x_2.
package p1

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.semantics.semantics

class o_2 {
    companion object {
        /** semantics(mergeDescendants, properties): bit 1 of mask defaults mergeDescendants (false). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun c(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>, mask: Int, marker: Any?): e_2 {
            val block = properties as Function1<Any?, Any?>
            return e_2.of(modifier.semantics(if (mask and 1 != 0) false else mergeDescendants) { block(x_2.of(this)) })
        }
    }
}
