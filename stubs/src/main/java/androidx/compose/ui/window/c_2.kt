// Stand-in for Compose UI's AndroidPopup_androidKt under its shrunk name c_2: c is Popup(alignment, offset, onDismissRequest, properties, content), the offset an IntOffset as its packed long (x high, y low), the dismiss action any Function0 (the shrunk ones return their own Unit), handed to the served Popup.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

open class c_2 {
    companion object {
        @JvmStatic @Composable
        fun c(
            alignment: Alignment = Alignment.TopStart,
            offset: Long = 0L,
            onDismissRequest: Function0<*>? = null,
            properties: o_2? = null,
            content: @Composable () -> Unit,
        ) = Popup(
            alignment = alignment,
            offset = IntOffset((offset shr 32).toInt(), offset.toInt()),
            onDismissRequest = onDismissRequest?.let { dismiss -> { dismiss.invoke(); Unit } },
            properties = properties?.real ?: PopupProperties(),
            content = content,
        )
    }
}
