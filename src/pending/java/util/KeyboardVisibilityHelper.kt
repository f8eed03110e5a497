package util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: the part of the window the visible frame no
 * longer covers counts as keyboard once it passes 15% of the window height. The listener hears each
 * change with the keyboard height (0 when hidden); its return value is not used here.
 */
object KeyboardVisibilityHelper {

    fun register(activity: Activity, listener: (visible: Boolean, height: Int) -> Boolean) {
        val root = activity.window.decorView
        var lastHeight = -1
        val frame = Rect()
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (activity.isDestroyed) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                root.getWindowVisibleDisplayFrame(frame)
                val total = root.height
                val hidden = (total - frame.bottom).coerceAtLeast(0)
                val height = if (hidden > total * 0.15f) hidden else 0
                if (height != lastHeight) {
                    lastHeight = height
                    listener(height > 0, height)
                }
            }
        })
    }
}
