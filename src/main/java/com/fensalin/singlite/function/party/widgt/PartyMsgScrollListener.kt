/*
 * Turns the list's auto-scroll on and hides msgLayout when the last item is visible after a
 * scroll-state change, and turns it off otherwise.
 */
package com.fensalin.singlite.function.party.widgt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PartyMsgScrollListener(private val layout: PartyMsgLayout) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            layout.lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // An empty adapter gives -1 on both sides, so an empty list counts as at the bottom.
        if (layout.lastPosition == layout.adapter.itemCount - 1) {
            layout.autoScroll = true
            if (layout.binding.msgLayout.isShowing()) {
                layout.binding.msgLayout.hide()
            }
        } else {
            layout.autoScroll = false
        }
    }
}
