/*
 * Shows a song search result as a horizontally laid out song list under header texts, choosing
 * between two layouts by the result's length. setData stores the result, writes its keyword into
 * thirdText and passes its items and length to setList. setList hides the whole view when there
 * are no songs; otherwise it builds a new SongbookAdapter and a layout manager for the chosen
 * layout. A click on secondText opens AccompaniesActivity with the stored result, and a click on
 * firstText reports "change" through changeCallback. Every click is then passed to the analytics
 * tracker.
 */
package com.fensalin.singlite.function.accompany.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import app.databinding.RecyclerPanelBinding2
import app.music.Song
import app.songs.SongSearchResult
import app.util.ScreenUtil

import com.fensalin.joyparty.R
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter
import com.fensalin.singlite.function.accompany.ui.AccompaniesActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import ui.callback.ValueListener


/**
 * The scene value is handed to every adapter this view creates.
 */
@SuppressLint("ViewConstructor")
class SongBookLayout(context: Context, val scene: Int) : LinearLayout(context),
    View.OnClickListener {
    /**
     * Inflated with attachToRoot true, so the list and the texts exist as soon as construction
     * ends.
     */
    private val binding: RecyclerPanelBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_songbook, this, true)
    /**
     * Replaced on each non-empty setList and stays null until the first one.
     */
    private var adapter: SongbookAdapter? = null
    private var songs: List<Song>? = null
    /**
     * Receives "change" when firstText is clicked; while it is null, that click only gets tracked.
     */
    var changeCallback: ValueListener? = null
    /**
     * Read only in onClick; it stays null if setList is called without setData, and then the
     * intent extras are null.
     */
    private var bean: SongSearchResult? = null

    init {
        // Registers this view with the binding as its click listener, so onClick tells the texts
        // apart by id.
        binding.setClickListener(this)
    }

    private fun setRecyclerMarginStart(marginStart: Int) {
        // The cast needs itemList's parent to be a RelativeLayout; any other parent would throw
        // ClassCastException.
        val layoutParams = binding.itemList.layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart = marginStart
        binding.itemList.layoutParams = layoutParams
    }

    private fun setListBottomMargin(bottomMargin: Int) {
        // The cast needs container's parent to be a LinearLayout.
        val layoutParams = binding.container.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        binding.container.layoutParams = layoutParams
    }

    fun refresh() {
        // Only releases the current adapter; the list is not reloaded.
        adapter?.release()
    }

    fun setList(list: List<Song>?, length: Int) {
        songs = list
        // Returning here leaves the previous adapter attached, hidden together with the view.
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        adapter = SongbookAdapter(context, list, scene)
        adapter?.isNested = true
        // Length 2 uses style 2, no start margin, an 8dp bottom margin and shows firstText; any
        // other length uses style 1, a 5dp margin, a pager snap and shows secondText.
        val layoutManager = if (length == 2) {
            setRecyclerMarginStart(0)
            setListBottomMargin(ScreenUtil.dipToPx(8))
            adapter?.setViewStyle(2)
            binding.secondText.visibility = View.GONE
            binding.firstText.visibility = View.VISIBLE
            object :
                LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        } else {
            adapter?.setViewStyle(1)
            setListBottomMargin(ScreenUtil.dipToPx(5))
            // A snap helper is attached only when the list has no fling listener yet.
            if (binding.itemList.onFlingListener == null) {
                // attachToRecyclerView throws IllegalStateException when a fling listener is
                // already set, which a second setList call would otherwise cause.
                val snapHelper: PagerSnapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.itemList)
            }
            binding.secondText.visibility = View.VISIBLE
            binding.firstText.visibility = View.GONE
            // With a horizontal grid, the span count is the number of rows: 5 songs give 3 rows, 2
            // songs give 2 and 1 song gives 1.
            val size = songs?.size ?: 0
            object : GridLayoutManager(
                context,
                size.coerceAtMost(3)
            ) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        // Applies to both branches, so vertical scrolling is refused and only horizontal scrolling
        // remains.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter
        adapter?.disableItemAnimations(binding.itemList)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (view?.id == binding.secondText.id) {
            val intent = Intent(context, AccompaniesActivity::class.java).apply {
                putExtra("name", bean?.keyword)
                // This is the view's own id; Intent has no id property of its own.
                putExtra("id", id)
                putExtra("type", bean?.start)
            }
            context.startActivity(intent)
        } else if (view?.id == binding.firstText.id) {
            changeCallback?.onValueChanged("change")
        }
        // Runs for every click, including views that match neither text.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setData(bean: SongSearchResult) {
        // Stored before setList so that a later click on secondText reads this result.
        this.bean = bean
        binding.thirdText.text = bean.keyword
        setList(bean.items, bean.length)
    }
}
