// Stand-in for Compose foundation's ClickableKt under its shrunk name f_2: e is clickable$default, c clickable(interactionSource, indication, …)$default.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.semantics.Role

open class f_2 {
    companion object {
        @JvmStatic fun e(m: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, mask: Int, o: Any?): e_2 =
            e_2.of(m.clickable(if (mask and 1 != 0) true else enabled, label, role as Role?) { onClick.invoke() })

        @JvmStatic fun c(
            m: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?,
            role: Any?, onClick: Function0<*>, mask: Int, o: Any?,
        ): e_2 = e_2.of(m.clickable(source, indication, if (mask and 4 != 0) true else enabled, label, role as Role?) { onClick.invoke() })
    }
}
