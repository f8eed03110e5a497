/*
 * Shows queued entries one at a time inside a frame layout. addAnimView queues a Prioritized entry
 * and posts runFlow when nothing is running. runFlow turns entries into Task views through
 * createView, which subclasses override, since the base returns null. It adds the view, subscribes
 * to it and makes it visible. When the task reports type 2, onComplete removes the view and posts
 * the next runFlow. Detaching clears the views but keeps the queue for the next attach.
 */
package com.fensalin.singlite.function.common.functionmodule.animfield

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ext.gone
import app.ext.visible
import app.util.LogUtil

import task.queue.Prioritized
import task.queue.Task
import task.queue.TaskCallback

open class AnimContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    TaskCallback {
    companion object

    private val TAG = "AnimContainer"
    /**
     * Index 0 is shown next.
     */
    private val queue = mutableListOf<Prioritized>()
    private val flowRunnable: Runnable = Runnable { runFlow() }
    /**
     * True while a task is shown; it keeps addAnimView from posting a second flow.
     */
    private var running = false
    private var currentView: Task? = null

    private fun addCurrentView() {
        if (currentView is View) {
            LogUtil.debug(TAG, "addViewToField - $currentView")
            // Width comes from state, height from id, top margin from mode and start margin from
            // order.
            val lp =
                LayoutParams(currentView?.state ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    currentView?.id
                        ?: ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    topMargin = currentView?.mode ?: 0
                    marginStart = currentView?.order ?: 0
                }
            addView(currentView as View, lp)
            (currentView as View).gone()
        }
    }

    private fun runFlow() {
        if (queue.isEmpty()) {
            LogUtil.debug(TAG, "runningFlow - empty")
            running = false
        } else {
            running = true
            currentView = pollNextView()
            if (currentView != null) {
                addCurrentView()
                currentView?.addListener(this)
                currentView?.cancel()
                (currentView as View).visible()
            } else {
                running = false
            }
            LogUtil.debug(TAG, "runningFlow - left - ${queue.size}")
        }
    }

    private fun pollNextView(): Task? {
        // Entries are consumed from the head; any whose createView result is not a View are
        // dropped without being shown.
        while (queue.isNotEmpty()) {
            val prioritized = queue[0]
            val view = createView(prioritized)
            queue.removeAt(0)
            if (view is View) {
                return view
            }
        }
        return null
    }

    private fun reset() {
        running = false
        // start() is called on the current task before it is dropped, and the pending flow
        // runnable is removed so nothing starts after detach.
        currentView?.start()
        currentView = null
        removeAllViews()
        removeCallbacks(flowRunnable)
    }

    override fun onComplete(type: Int, task: Task?) {
        // Only type 2 advances the queue; other types are ignored.
        if (type == 2) {
            if (task is View) {
                task.gone()
                removeView(task)
            }
            // Posting lets the next entry begin after this callback has returned.
            post(flowRunnable)
            LogUtil.info(TAG, "onProgress - finished - $task")
        }
    }

    open fun createView(flowTask: Prioritized): Task? {
        return null
    }

    // Appends the task, or inserts it before the first queued task of higher priority
    fun addAnimView(task: Prioritized, isDelayed: Boolean = true) {
        // Priorities [1, 3, 5] plus a non-delayed 3 give [1, 3, 3, 5], since it lands after equal
        // ones; a 6 is appended. Delayed entries are always appended.
        if (!isDelayed && queue.isNotEmpty()) {
            for (i in queue.indices) {
                if (queue[i].priority > task.priority) {
                    queue.add(i, task)
                    break
                } else if (i == queue.size - 1) {
                    queue.add(task)
                }
            }
        } else {
            queue.add(task)
        }
        if (!running) {
            post(flowRunnable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts any entries that stayed queued across a detach.
        post(flowRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }
}
