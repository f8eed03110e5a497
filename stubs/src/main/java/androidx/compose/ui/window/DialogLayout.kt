// Stand-in for Compose for Android's DialogLayout: the view that hosts a Compose Dialog's content and hands out the dialog's Window (DialogWindowProvider). Here a dialog is a layer of the hosting ComposeView's scene: while it is open this view lies in that ComposeView, and its content view is the dialog's LocalView.
package androidx.compose.ui.window

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

class DialogLayout(context: Context) : FrameLayout(context), DialogWindowProvider {
    /** The window of a dialog made for this one (not shown: the layer is drawn by the ComposeView). */
    override val window: Window = Dialog(context).window!!

    /** The dialog's own view, its LocalView: views its content joins (AndroidView) are laid out in it. */
    val content = FrameLayout(context)

    init {
        addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
