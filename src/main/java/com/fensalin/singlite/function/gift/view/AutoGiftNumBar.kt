/*
 * Shows a row of tappable gift-amount keys and reports which one a screen point falls on. In init
 * the bar takes up to three amounts from the room player, or 99, 520 and 999 when there are none,
 * then adds a custom-entry key last. The caller drives selection through hitTest with a global
 * screen point. A numeric key sends its value to numCallback, and any other key calls
 * callKeyboard.
 */
package com.fensalin.singlite.function.gift.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.children
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.HSingTextXView
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.getStringRes
import app.analytics.PartyRoomManager

class AutoGiftNumBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val keys = mutableListOf<String>()

    /**
     * Caps how many room names are copied; it stays 3 when the defaults are used.
     */
    private var count: Int = 3
    var numCallback: ((Int) -> Unit)? = null
    var callKeyboard: (() -> Unit)? = null

    init {
        // Up to three preset amounts from the room, otherwise the defaults
        PartyRoomManager.roomPlayer?.getSendGiftNames()?.let {
            if (it.isEmpty()) {
                keys.add("99")
                keys.add("520")
                keys.add("999")
            } else {
                // For example, five names give three keys and two names give two keys.
                this.count = minOf(3, it.size)
                for (i in 0 until this.count) {
                    keys.add(it[i])
                }
            }
        } ?: run {
            keys.add("99")
            keys.add("520")
            keys.add("999")
        }
        keys.add(getStringRes(R.string.define_by_self))
        rebuildKeys()
    }

    private fun createKey(title: String) = HSingTextXView(context).apply {
        setTextColor(colorOf(R.color.pure_white))
        gravity = Gravity.CENTER
        text = title
        // 如果是数字则加无衬字版
        try {
            // The parse only decides the style: "520" gets the bold 15sp font, and a text label
            // gets 12sp, as does a number too large for Int.
            Integer.parseInt(title)
            setFontTTF(HSingTextXView.FontType.DINPROBOLD.value)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        } catch (e: NumberFormatException) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        isFocusable = true
        isClickable = true
        background = context.resources.getDrawable(R.drawable.selector_press_main_302e32)
        val params = LayoutParams(dpToPx(50), dpToPx(26))
        params.bottomMargin = dpToPx(2)
        // Each key attaches itself, so call this only after removeAllViews in rebuildKeys, or keys
        // are duplicated.
        addView(this, params)
    }

    private fun onKeyPressed(title: String) {
        try {
            val value = title.toInt()
            numCallback?.invoke(value)
        } catch (e: NumberFormatException) {
            callKeyboard?.invoke()
        }
    }

    private fun rebuildKeys() {
        removeAllViews()
        for (title in keys) {
            createKey(title)
        }
    }

    fun hitTest(point: Point): Boolean {
        val myRect = Rect()
        getGlobalVisibleRect(myRect)
        var hitTest = myRect.contains(point.x, point.y)
        // Every key's pressed state is updated, so keys the point has left are released; the cast
        // holds because only createKey adds children.
        this.children.forEach { child ->
            val hermitRect = Rect()
            child.getGlobalVisibleRect(hermitRect)
            val inside = hermitRect.contains(point.x, point.y)
            child.isPressed = inside
            if (inside) {
                val text = (child as HSingTextXView).text.toString()
                onKeyPressed(text)
                hitTest = true
            }
        }

        // True if the point lies in the bar's visible area or in any key.
        return hitTest
    }
}
