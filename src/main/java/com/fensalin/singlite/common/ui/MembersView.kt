/*
 * A horizontal RecyclerView that shows member avatars as fixed-size square ImageViews loaded from
 * URL strings. Item size, spacing, border color and the cap on shown items are read from styled
 * attributes in init. setMembers trims the list and hands it to the inner adapter, which then
 * rebuilds every row.
 */
package com.fensalin.singlite.common.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.takeUpTo
import app.image2.ImageLoader
import app.image2.ImageRequest
import com.fensalin.joyparty.R

class MembersView(context: Context, set: AttributeSet?) : RecyclerView(context, set) {
    private val adapter = MemberAdapter()
    private var itemSize: Int = 0
    var spacing: Int = 0
        private set
    private var color: Int = 0

    /**
     * Starts at 3, is replaced by the attribute value in init, and a later change only takes
     * effect on the next setMembers call.
     */
    var maxCount: Int = 3

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(MembersItemDecoration(this))
        setAdapter(adapter)
        // Attributes are read by their index within the MembersView styleable, so these indices
        // must follow its declared order; dimensions are truncated to whole pixels.
        val ta = context.obtainStyledAttributes(set, R.styleable.MembersView)
        itemSize = ta.getDimension(0, dpToPxFloat(14)).toInt()
        spacing = ta.getDimension(2, dpToPxFloat(6)).toInt()
        maxCount = ta.getInteger(3, 3)
        color = ta.getColor(1, Color.WHITE)
        ta.recycle()
    }

    fun setMembers(members: List<String>, showEmpty: Boolean = true) {
        val list = arrayListOf<String>()
        list.addAll(members.takeUpTo(maxCount))
        // With no members and showEmpty set, one empty URL is added so that a single slot is still
        // drawn.
        if (list.isEmpty() && showEmpty) list.add("")
        adapter.setItems(list)
    }

    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class MemberViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)

        private val items = ArrayList<String>()

        fun setItems(data: List<String>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only ImageView items; each load
            // requests a thumbnail, a fallback drawable and a 1 dp border in the configured color.
            ImageLoader.getInstance().display(
                holder.itemView as ImageView, ImageRequest.Builder()
                    .setUrl(items[position] ?: "")
                    .setFallbackId(R.drawable.login_ic_hp_nor)
                    .setThumbnailEnabled(true)
                    .setBorder(1.dpToPx(), color)
                    .build()
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ImageView(parent.context)
            view.layoutParams = LayoutParams(itemSize, itemSize)
            return MemberViewHolder(view)
        }

        override fun getItemCount() = items.size
    }
}
