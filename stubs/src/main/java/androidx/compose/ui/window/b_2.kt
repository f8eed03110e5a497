// Stand-in for Compose's AndroidDialog_androidKt under its shrunk name b_2: a is Dialog(onDismissRequest, properties, content), shown by the desktop runtime's Dialog.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable

open class b_2 {
    companion object {
        @JvmStatic @Composable
        fun a(onDismissRequest: Function0<*>, properties: g_2? = null, content: @Composable () -> Unit) =
            Dialog(onDismissRequest = { onDismissRequest.invoke() }, properties = properties?.real ?: DialogProperties(), content = content)
    }
}
