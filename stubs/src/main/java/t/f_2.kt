// Stand-in for Compose foundation's BoxWithConstraintsKt under its shrunk name f_2: a is BoxWithConstraints, its content given the scope as t.g_2.
package t

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import g0.ComposerShim

open class f_2 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun a(
            modifier: Modifier? = Modifier,
            contentAlignment: Alignment? = Alignment.TopStart,
            propagateMinConstraints: Boolean = false,
            content: Function3<*, *, *, *>,
        ) {
            BoxWithConstraints(modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(g_2.Of(this), ComposerShim.of(currentComposer), 0)
            }
        }
    }
}
