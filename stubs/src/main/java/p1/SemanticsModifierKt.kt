// Stand-in for Compose UI's SemanticsModifierKt under the shrunk package name p1: c is Modifier.semantics with its default.
package p1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

class SemanticsModifierKt {
    companion object {
        /** semantics(mergeDescendants, properties): bit 1 of mask defaults mergeDescendants (false). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun c(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>, mask: Int, marker: Any?): Modifier {
            val block = properties as Function1<SemanticsPropertyReceiver, Any?>
            return modifier.semantics(if (mask and 1 != 0) false else mergeDescendants) { block(this) }
        }
    }
}
