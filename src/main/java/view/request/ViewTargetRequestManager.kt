package view.request

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import view.request.i_2
import view.request.r_2

/** Manages the lifecycle of the request handle attached to a [View]. */
class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    private var job: Job? = null
    private var request: r_2? = null
    private var delegate: ViewTargetRequestDelegate? = null
    private var attached = false

    /**
     * Sets the delegate that controls the [request].
     */
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        // The previous delegate gets d() before it is replaced, even when the same delegate or
        // null is passed in.
        this.delegate?.d()
        this.delegate = delegate
    }

    /**
     * Returns the request handle for [job], reusing the current one when it can be restarted.
     */
    @Synchronized
    fun newRequest(job: Deferred<i_2>): r_2 {
        val request = this.request
        // Reuse needs an existing handle, c5.i_2.r() to hold, and an attach since the last reuse.
        if (request != null && c5.i_2.r() && attached) {
            // Cleared so the next call reuses the handle only after the view attaches again.
            attached = false

            // Restart the existing request on the same view.
            request.a(job)
            return request
        }

        // Cancel any existing work.
        this.job?.cancel()
        this.job = null

        // Create a new request for this view.
        return r_2(view, job).also { this.request = it }
    }

    /**
     * Cancels the pending work and clears the delegate on the main thread.
     */
    @Synchronized
    fun dispose() {
        job?.cancel()
        // Main.immediate runs inline when already on the main thread and posts otherwise.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setDelegate(null)
        }
        // Cleared at once so the next newRequest builds a fresh handle.
        request = null
    }

    /**
     * Mark this view has attached to window.
     */
    override fun onViewAttachedToWindow(v: View) {
        delegate?.run {
            // Set only when a delegate exists, so attaching without one never enables reuse.
            attached = true
            e()
        }
    }

    /**
     * Mark this view has detached from window.
     */
    override fun onViewDetachedFromWindow(v: View) {
        delegate?.d()
    }
}
