package timing

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.ArrayDeque

/**
 * Runs the blocks handed to execute in order on the main thread, each at least intervalMillis
 * after the one before; cancel drops the blocks still waiting.
 */
class Throttler(private val intervalMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<() -> Unit>()
    private var lastRun = 0L
    private var scheduled = false

    private val drain = Runnable {
        scheduled = false
        val block = queue.pollFirst() ?: return@Runnable
        lastRun = SystemClock.uptimeMillis()
        block()
        schedule()
    }

    fun execute(block: () -> Unit) {
        queue.addLast(block)
        schedule()
    }

    fun cancel() {
        queue.clear()
        handler.removeCallbacks(drain)
        scheduled = false
    }

    private fun schedule() {
        if (scheduled || queue.isEmpty()) return
        scheduled = true
        val wait = (lastRun + intervalMillis - SystemClock.uptimeMillis()).coerceAtLeast(0)
        handler.postDelayed(drain, wait)
    }
}
