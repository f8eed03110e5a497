// Stand-in for Compose Android's DialogWindowProvider: the view that hosts a Compose Dialog's content hands out the dialog's Window.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
