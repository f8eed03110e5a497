package com.fensalin.singlite.function.party.widgt

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The room's message list. Rows above [clipTop] (pixels from the top) are not drawn, so a view
 * laid over the top of the list does not show messages behind it.
 */
class PartyMsgRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var clipTop: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun draw(c: Canvas) {
        if (clipTop > 0) {
            val saved = c.save()
            c.clipRect(0, clipTop, width, height)
            super.draw(c)
            c.restoreToCount(saved)
        } else {
            super.draw(c)
        }
    }
}
