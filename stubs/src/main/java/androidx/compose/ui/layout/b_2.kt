// Stand-in for Compose UI's OnGloballyPositionedModifierKt under its shrunk name b_2: a is onGloballyPositioned, the callback getting the coordinates as j1.s_2.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

open class b_2 {
    companion object {
        @JvmStatic
        fun a(modifier: Modifier, onGloballyPositioned: Function1<j1.s_2, Any?>): e_2 =
            e_2.of(modifier.onGloballyPositioned { onGloballyPositioned(j1.s_2(it)) })
    }
}
