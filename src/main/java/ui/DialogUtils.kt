package ui

import android.app.Dialog
import app.util.StatusBarUtils

/**
 * Window styling shared by the app's dialogs.
 */
object DialogUtils {
    /**
     * Gives the dialog's window the app's status bar style, light (dark icons) or not; a dialog
     * without a window is left as it is.
     */
    @JvmStatic
    fun applyWindowStyle(dialog: Dialog, light: Boolean) {
        dialog.window?.let { StatusBarUtils.setLightStatusBar(it, light) }
    }
}
