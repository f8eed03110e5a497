package app.evlavia.ui

import android.view.Window

/**
 * 显式 invoke 类：将窗口 dimAmount 设为 0。
 */
internal class DimClearAction(
    private val window: Window,
) : () -> Unit {
    override fun invoke() {
        // Zero removes the window's background dimming entirely; 1f would be fully dark.
        window.setDimAmount(0f)
    }
}
