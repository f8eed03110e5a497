/*
 * Shows a song list in which every row uses one of four layouts, picked by the adapter's current
 * view style, and keeps each row's collect toggle in step with SongCollectManager. The adapter
 * registers itself as a ChangeListener with the manager while the style is 0 or 1, and drops the
 * listener when the style changes to another value or when release runs. bindLifecycle calls
 * release when the owner is destroyed. The inner holders style their tag backgrounds once when
 * they are created. On each bind they read the collect state again and attach a click handler for
 * that row's song, so recycled rows never keep an old state. The MV-like holder also repaints a
 * gradient and its button colours whenever its cover reports a new colour.
 */
package com.fensalin.singlite.function.accompany.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.accompany.SongCollectManager
import app.callback2.ChangeListener
import app.common.runIfLogin
import app.databinding.AccompanyStyleMvLikeBinding
import app.databinding.AccompanyStyleItemBinding as ItemAccompanyStyleNormalBinding
import app.databinding.ItemAccompanyStylePagedBinding
import app.music.Song
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// 点歌列表适配器，按样式创建条目并同步收藏状态
open class SongbookAdapter(
    context: Context,
    songs: List<Song>,
    style: Int
) : SongListAdapter(context, songs, style), ChangeListener {

    /**
     * Chooses the row layout in onCreateHolder and decides whether the collect listener is kept.
     * It starts at 0 no matter which style goes to the constructor, and only setViewStyle changes
     * it.
     */
    private var viewStyle : Int = 0

    /**
     * True when this list sits inside another list (KaraStationAdapter calls setNested, SongBookLayout sets it).
     */
    var isNested = false

    /**
     * viewStyle is still 0 when this runs, so every new adapter registers as a listener. Call
     * release, or switch to style 2 or 3, to remove it.
     */
    init {
        // 注册收藏监听
        if (isObservedStyle(viewStyle)) {
            SongCollectManager.getInstance().addListener(this)
        }
    }

    // 样式 1 与 0 带收藏按钮，需要监听收藏状态
    private fun isObservedStyle(style : Int) : Boolean {
        return style == 1 || style == 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // NoCollectHolder is a subclass of NormalHolder, so it must be tested before NormalHolder
        // to reach its own branch. The !! throws if the row's entry in the data is null.
        when (holder) {
            is PagedHolder -> {
                val song = getData()[position]!!
                holder.bind2(song)
            }

            is MvLikeHolder -> {
                val song = getData()[position]!!
                holder.bind2(song)
                // Padding is applied on every bind, not once, because a recycled holder can move
                // between row 0 and later rows.
                holder.applyPadding(position)
            }

            is NoCollectHolder -> {
                val song = getData()[position]!!
                holder.bind2(song)
            }

            is NormalHolder -> {
                val song = getData()[position]!!
                holder.bind2(song)
            }
        }
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout depends on viewStyle, not viewType, so every row created after a style change
        // uses the same layout. Any value other than 1, 2 or 3 gets a NormalHolder, but only 0 and
        // 1 keep the collect listener.
        return when(viewStyle) {
            1 ->
                PagedHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_accompany_style_paged, parent, false
                    )
                )

            2 ->
                MvLikeHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_accompany_style_mv_like, parent, false
                    )
                )

            3 ->
                NoCollectHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_accompany_style_normal, parent, false
                    )
                )

            else ->
                NormalHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_accompany_style_normal, parent, false
                    )
                )
        }
    }

    override fun release() {
        super.release()

        // 解注册收藏监听
        if (isObservedStyle(viewStyle)) {
            // setViewStyle has already removed the listener for styles outside 0 and 1, so only an
            // observed style needs removing here.
            SongCollectManager.getInstance().removeListener(this)
        }
    }

    override fun setItems(songs : List<Song?>) {
        super.setItems(songs)

        updateCollectedState(songs)
    }


    // Holders read the collect state on bind, so the new rows are redrawn with it.
    private fun updateCollectedState(songs: List<Song?>) {
        // All rows from 0 up to the new list size are redrawn; for example, 5 songs refresh rows 0
        // to 4. Styles without a collect button skip this step.
        if (isObservedStyle(viewStyle)) notifyItemRangeChanged(0, songs.size)
    }

    override fun onIndexChanged(current: Int) {
        // Converts the given value to a row with indexOfSongById and redraws only that row.
        notifyItemChanged(indexOfSongById(current))
    }

    override fun onSongReady(song: Song) {
        super.onSongReady(song)
    }

    // 自定义收藏样式
    open inner class NormalHolder(itemView: View) : SongViewHolder(itemView) {
        /**
         * Kept public so NoCollectHolder can hide ivCollect.
         */
        val binding = ItemAccompanyStyleNormalBinding.bind(itemView)

        /**
         * Backgrounds are set once per holder, because the colours and the 4.5dp corners do not
         * depend on the song.
         */
        init {
            // 调整样式背景
            BackgroundBuilder.create(binding.tvTagHQ)
                .withColor(App.resolveColor(R.color.color_D05D64_5), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(binding.tvTagHasScore)
                .withColor(App.resolveColor(R.color.color_EEA44A_5), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(binding.tvTagTinkering)
                .withColor(App.resolveColor(R.color.color_29A1D5_5), ScreenUtil.dpToPx(4.5F))
        }

        override fun bind2(song: Song) {
            super.bind2(song)
            binding.ivCollect.setSelected(SongCollectManager.getInstance().isCollected(song.musicId))
            // The listener is replaced on every bind so it holds the song currently shown in this
            // recycled row.
            binding.ivCollect.setOnClickListener { v -> onClickSong(song, v) }
        }

        @SensorsDataInstrumented
        private fun onClickSong(song: Song, v: View) {
            // The collect state toggles only when the user is logged in, but the click is tracked
            // in every case. The redraw comes later, through the listener callbacks.
            runIfLogin {
                SongCollectManager.getInstance().toggleCollect(song)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // 自定义收藏样式 - 无收藏按钮
    inner class NoCollectHolder(itemView: View) : NormalHolder(itemView) {
        init {
            // bind2 still sets the selected state and the click listener on this hidden view.
            binding.ivCollect.visibility = View.GONE
        }
    }

    // 自定义收藏样式
    inner class PagedHolder(itemView: View) : SongViewHolder(itemView) {
        private val binding = ItemAccompanyStylePagedBinding.bind(itemView)

        init {
            // 调整样式背景
            BackgroundBuilder.create(binding.statusText)
                .withColor(App.resolveColor(R.color.color_D05D64_5), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(binding.countText)
                .withColor(App.resolveColor(R.color.color_EEA44A_5), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(binding.durationText)
                .withColor(App.resolveColor(R.color.color_29A1D5_5), ScreenUtil.dpToPx(4.5F))

            adjustWidth()
        }

        private fun adjustWidth() {
            // Reassigning the mutated params makes the view lay itself out again. The width is the
            // screen width minus 20dp on each side; for example, a 1080px screen at density 3
            // gives 1080 − 120 = 960px.
            binding.rootLayout.layoutParams =
                binding.rootLayout.layoutParams.apply {
                    width = ScreenUtil.getScreenWidth() - ScreenUtil.dipToPxCeil(20 * 2F)
                }
        }

        override fun bind2(song: Song) {
            super.bind2(song)
            // In this layout the cover image itself acts as the collect toggle.
            binding.coverImage.setSelected(SongCollectManager.getInstance().isCollected(song.musicId))
            binding.coverImage.setOnClickListener { v -> onClickSong(song, v) }
        }

        @SensorsDataInstrumented
        private fun onClickSong(song: Song, v: View) {
            runIfLogin {
                SongCollectManager.getInstance().toggleCollect(song)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // MV 样式
    inner class MvLikeHolder(itemView: View) : SongViewHolder(itemView) {
        private val binding = AccompanyStyleMvLikeBinding.bind(itemView)

        init {
            // 调整样式背景
            BackgroundBuilder.create(itemView.findViewById<View>(R.id.tvLabel)!!)
                .applyBackground(
                    intArrayOf(
                        App.resolveColor(R.color.color_BC94FB),
                        App.resolveColor(R.color.color_8CB1FA)
                    ),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    color = GradientDrawable.LINEAR_GRADIENT,
                    cornerRadius = ScreenUtil.dpToPx(7.5F),
                    0,
                    0
                )

            BackgroundBuilder.create(itemView.findViewById<View>(R.id.tvTagHQ)!!)
                .withColor(App.resolveColor(R.color.pure_white_10), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(itemView.findViewById<View>(R.id.tvTagHasScore)!!)
                .withColor(App.resolveColor(R.color.pure_white_10), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(itemView.findViewById<View>(R.id.tvTagTinkering)!!)
                .withColor(App.resolveColor(R.color.pure_white_10), ScreenUtil.dpToPx(4.5F))
            BackgroundBuilder.create(itemView.findViewById<View>(R.id.vStateButton)!!)
                .withColor(App.resolveColor(R.color.pure_white_15), ScreenUtil.dpToPx(19.17F))

            // Paints a default gradient until the cover image reports a colour through the
            // callback below.
            applyGradient(App.resolveColor(R.color.color_1B191E))

            binding.coverImage.setColorCallback(App.resolveColor(R.color.color_1B191E)) { value ->
                onColorChanged(value)
            }
        }

        private fun onColorChanged(value: Any?) {
            // Smart-casts the value for the calls below; a null or non-Int value throws here.
            value as Int
            applyGradient(value)
            applyBorderRadius(value)
            binding.coverImage.invalidate()
        }



        private fun applyGradient(value: Int) {
            // Only the RGB bits are kept. The top of the gradient uses alpha 0 and the bottom
            // alpha 0xFF. For example, 0x801B191E gives the colours 0x001B191E and 0xFF1B191E. The
            // infix operators group left to right, so the second colour is (0xFF shl 24) or r or g
            // or b.
            val alpha = 0x00
            val r = ((value and 0x00FF0000) shr 16) shl 16
            val g = ((value and 0x0000FF00) shr 8) shl 8
            val b = (value and 0x000000FF)

            val colors = intArrayOf(
                alpha or r or g or b,
                0xFF shl 24 or r or g or b // 设置透明度并保留颜色
            )
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors
            )
            gradientDrawable.cornerRadius = ScreenUtil.dpToPx(20F)

            binding.dividerMiddle.background = gradientDrawable
        }

        fun applyBorderRadius(value: Int) {
            // The first colour is a fixed 40% white; the cover colour fills the other three slots.
            binding.progressButton.setColors(
                App.resolveColor(R.color.pure_white_40),
                value, value, value
            )
        }

        fun applyPadding(position: Int) {
            if (position == 0)
                // Only the first row gets a 20dp start inset. Relative padding means the start
                // side flips in right-to-left layouts.
                binding.contentLayout.setPaddingRelative(
                    ScreenUtil.dipToPx(20), ScreenUtil.dipToPx(7), 0, ScreenUtil.dipToPx(10)
                )
            else
                binding.contentLayout.setPaddingRelative(
                    0, ScreenUtil.dipToPx(7), 0, ScreenUtil.dipToPx(10)
                )
        }

        override fun bind2(song: Song) {
            // When the adapter reports that a refresh is needed, only updateState runs, and the
            // full bind and the label update are skipped.
            if (this@SongbookAdapter.isNeedsRefresh()) {
                updateState(song)
            } else {
                super.bind2(song)
                val label = itemView.findViewById<TextView>(R.id.tvLabel)!!
                label.text = song.tagName
                // The label is hidden when the tag name is null or empty.
                label.visibility =
                    if (song.tagName.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
            }
        }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_DESTROY is handled, and it calls release to unregister the collect
                // listener.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })
    }

    fun removeSongAt(index : Int) {
        // Indexes at or beyond the item count are ignored.
        if (index >= dataCount)
            return

        data.removeAt(index)
        // Every row is redrawn, not just the removed position.
        notifyDataSetChanged()
    }

    override fun onVisibilityChanged(visibility : Int) {
        notifyItemChanged(indexOfSongById(visibility))
    }

    fun replaceSongs(songs: List<Song>) {
        // setItems already refreshes the rows for observed styles; this call then redraws every
        // row for all styles.
        setItems(songs)
        notifyDataSetChanged()
    }

    /**
     * 模板样式改变
     */
    fun setViewStyle(style : Int) {
        // Removes the listener for styles 2 and 3; switching back to style 0 or 1 adds it again.
        val wasObserved = isObservedStyle(viewStyle)
        // Only listener registration changes here; no rows are redrawn. For example, changing from
        // 1 to 0 leaves the existing listener as it is, so it is not added twice.
        viewStyle = style

        // 不再需要收藏状态时解注册收藏监听
        if (!isObservedStyle(viewStyle)) {
            SongCollectManager.getInstance().removeListener(this)
        } else if (!wasObserved) {
            SongCollectManager.getInstance().addListener(this)
        }
    }
}
