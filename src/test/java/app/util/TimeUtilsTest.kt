/*
 * Tests TimeUtils.countDownCoroutines on a MainScope, whose coroutines run on the paused
 * Robolectric main looper. Each idle or idleFor call therefore decides which ticks have happened.
 * Each test cancels its scope when it ends.
 */
package app.util

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeUtilsTest {

    @Test
    fun countDownTicksEverySecondDownToZeroThenFinishes() {
        val scope = MainScope()
        val events = mutableListOf<String>()
        // Trace for 2: idle() runs start and tick 2 at once, one virtual second gives tick 1, and
        // two more seconds give tick 0 then finish, five events in all.
        TimeUtils.countDownCoroutines(2, scope, { events += "tick $it" }, { events += "start" }, { events += "finish" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start", "tick 2"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("tick 1", events.last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("start", "tick 2", "tick 1", "tick 0", "finish"), events)
        scope.cancel()
    }

    @Test
    fun cancellingTheScopeStopsTheCountdown() {
        val scope = MainScope()
        val ticks = mutableListOf<Int>()
        var finished = false
        // A null start callback is accepted here.
        TimeUtils.countDownCoroutines(5, scope, { ticks += it }, null, { finished = true })
        shadowOf(Looper.getMainLooper()).idle()
        // The scope is cancelled right after the first tick. Ten virtual seconds later only 5 has
        // been recorded, yet the completion callback has still run.
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(5), ticks)
        assertTrue("onCompletion runs on cancel too", finished)
    }
}
