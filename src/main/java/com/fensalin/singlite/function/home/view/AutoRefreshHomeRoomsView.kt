/*
 * Attaching a paging RoomAdapter in setUp feeds each refresh result into the empty-state callback,
 * and a self-reposting Runnable drives the timed reload. Two flags gate the timer:
 * setEnableAutoRefresh sets autoRefresh, and onResume/onPause set resumed. Every path that starts
 * or stops the timer goes through scheduleAutoRefresh or removeCallbacks, so at most one tick is
 * ever pending. reset clears the callback, adapter and manager, after which the timer never
 * refreshes.
 */
package com.fensalin.singlite.function.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.list.RoomAdapter

/**
 * Home room list. Reports its empty state (0 has rooms, 1 empty, 2 load failed) after each refresh,
 * and, when auto refresh is on, reloads the list every [AUTO_REFRESH_MILLIS] while resumed and
 * scrolled within the first page.
 */
class AutoRefreshHomeRoomsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var roomAdapter: RoomAdapter? = null
    private var linearManager: LinearLayoutManager? = null
    /**
     * First-page item count, compared with the first visible position; stays 0 until setUp.
     */
    private var pageSize = 0
    private var autoRefresh = false
    private var resumed = false
    private var emptyStateCallback: ((Int) -> Unit)? = null

    /**
     * The task reposts itself even when it skips the refresh, so the timer keeps running while the
     * user is scrolled down.
     */
    private val autoRefreshTask = Runnable {
        if (isWithinFirstPage()) {
            forceRefresh()
        }
        scheduleAutoRefresh()
    }

    /**
     * Applies at once: disabling cancels the pending tick, and enabling while resumed starts a
     * full new delay.
     */
    fun setEnableAutoRefresh(enable: Boolean) {
        autoRefresh = enable
        scheduleAutoRefresh()
    }

    fun setUp(adapter: RoomAdapter?, layoutManager: LinearLayoutManager, pageSize: Int) {
        this.roomAdapter = adapter
        this.linearManager = layoutManager
        this.pageSize = pageSize
        this.layoutManager = layoutManager
        this.adapter = adapter
        // A failed refresh that still leaves 20 rooms shown reports 0, not 2; Loading states
        // report nothing.
        adapter?.addLoadStateListener { states ->
            when (states.refresh) {
                is LoadState.NotLoading -> emptyStateCallback?.invoke(if (adapter.itemCount > 0) 0 else 1)
                is LoadState.Error -> emptyStateCallback?.invoke(if (adapter.itemCount > 0) 0 else 2)
                else -> Unit
            }
        }
    }

    fun setEmptyStateCallback(callback: (Int) -> Unit) {
        emptyStateCallback = callback
    }

    /** Reloads the list from its first page. */
    fun forceRefresh() {
        roomAdapter?.refresh()
    }

    fun onResume() {
        resumed = true
        scheduleAutoRefresh()
    }

    fun onPause() {
        resumed = false
        removeCallbacks(autoRefreshTask)
    }

    fun reset() {
        // The pending tick is cancelled before the references are dropped.
        onPause()
        emptyStateCallback = null
        roomAdapter = null
        linearManager = null
    }

    private fun isWithinFirstPage(): Boolean {
        // With pageSize 20, position 19 counts as the first page and 20 does not; with no manager
        // the answer is false.
        val first = linearManager?.findFirstVisibleItemPosition() ?: return false
        return first < pageSize
    }

    private fun scheduleAutoRefresh() {
        // Removing first keeps repeated calls from stacking several posts.
        removeCallbacks(autoRefreshTask)
        if (autoRefresh && resumed) {
            postDelayed(autoRefreshTask, AUTO_REFRESH_MILLIS)
        }
    }

    companion object {
        /**
         * One minute.
         */
        const val AUTO_REFRESH_MILLIS = 60_000L
    }
}
