/*
 * Spaces list items apart with a 4dp left offset on every item except the first.
 */
package com.fensalin.singlite.function.party.dialog.soundeffect

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For example, three items get two 4dp gaps, and position 0 keeps no offset.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = dpToPx(4)
        }
    }
}
