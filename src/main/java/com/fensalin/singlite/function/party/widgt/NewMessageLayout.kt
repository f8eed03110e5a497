package com.fensalin.singlite.function.party.widgt

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fensalin.joyparty.R

/**
 * The "new messages" tip under the room's message list, shown while the user has scrolled up and
 * newer messages arrived. It starts hidden.
 */
class NewMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tipText = TextView(context).apply {
        setText(R.string.new_messages_tip)
        gravity = Gravity.CENTER
    }

    init {
        addView(tipText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
