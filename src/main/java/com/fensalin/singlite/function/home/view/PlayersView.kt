/*
 * Shows player avatars in a horizontal list, with a join-in icon in the last slot when `completed`
 * is true. `setPlayers` trims the input, adds a null marker when needed and hands the list to
 * `PlayerAdapter`. The adapter keeps its own copy and rebinds every row when the list is replaced.
 * Each row is a square `ImageView` of `itemSize`: a null entry gets a fixed drawable, and any
 * other entry is loaded as a URL by `ImageLoader`, with a fallback drawable and a border in
 * `bgColor`.
 */
package com.fensalin.singlite.function.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.takeUpTo
import app.image2.ImageLoader
import app.image2.ImageRequest
import com.fensalin.joyparty.R

class PlayersView(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {

    private val adapter = PlayerAdapter()

    private var itemSize = 26.dpToPx
    private var bgColor = colorOf(R.color.bg_color)
    private var visibleCount = 5

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(ItemSpacingDecoration())
        setAdapter(adapter)
    }

    fun setPlayers(players: List<String>, completed: Boolean) {
        val items = ArrayList<String?>()
        // When `completed` is true, one of the `visibleCount` slots is kept for the null entry.
        // With `visibleCount` 5, `takeUpTo` gets 4 and the null makes the fifth item; otherwise
        // `takeUpTo` gets 5.
        items.addAll(players.takeUpTo(if (completed) visibleCount - 1 else visibleCount))
        // A null entry is shown as the join-in icon
        if (completed) items.add(null)
        adapter.setItems(items)
    }

    inner class PlayerAdapter :
        Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<String?>()

        /**
         * The old entries are cleared first, so this call replaces the list rather than appending
         * to it. `notifyDataSetChanged` rebinds every row because no per-item diff is computed.
         */
        fun setItems(data: List<String?>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView = ImageView(parent.context)
            // Every row uses `itemSize` for both width and height, so avatars are square.
            itemView.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
            return ImageViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The cast to `ImageView` is valid because `onCreateViewHolder` builds only
            // `ImageView` rows.
            if (item == null) {
                (holder.itemView as ImageView).setImageResource(R.drawable.comm_icon_homepage_joinin)
            } else {
                ImageLoader.getInstance().display(
                    holder.itemView as ImageView, ImageRequest.Builder()
                        .setUrl(item)
                        .setFallbackId(R.drawable.login_ic_hp_nor)
                        .setThumbnailEnabled(true)
                        .setBorder(1.dpToPx, bgColor)
                        .build()
                )
            }
        }

        inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
