/*
 * Text span that, when tapped, opens url through the shared navigator and draws its text in the
 * given color with no underline.
 */
package app.util

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.navigation.NavUiHelper

class ClickableLinkSpan(private val ac: Activity, private val url: String, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Requires ac to be an AppCompatActivity; any other Activity makes this cast throw
        // ClassCastException.
        NavUiHelper.navigator.openHybridPage(url, null, false, 0.0f, null, ac as AppCompatActivity)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the paint's link color and an underline, which the two lines below
        // then override.
        super.updateDrawState(ds)
        ds.color = color // 设置链接文本颜色
        ds.isUnderlineText = false // 取消下划线
    }
}
