/*
 * Drives AppNoticeRepository on Robolectric's paused main looper. idleFor advances virtual time so
 * the notice timers fire without any real waiting.
 */
package app.ui.notice

import android.os.Looper
import banner.FeedItem
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Notices show one after another, each for its duration (9 s), then none. */
@RunWith(RobolectricTestRunner::class)
class AppNoticeRepositoryTest {

    @Test
    fun noticeAddedWhileTheFirstShowsIsShownNext() {
        val looper = shadowOf(Looper.getMainLooper())
        val notices = AppNoticeRepository()
        val first = FeedItem.SpannableItem()
        val second = FeedItem.SpannableItem()
        notices.addAppNotice(first)
        looper.idleFor(Duration.ofSeconds(1))
        notices.addAppNotice(second)
        // At t=1 s the second notice is queued, but the first still shows. At t=10 s the first
        // notice's 9 s ended at t=9 s, so the second is current. At t=19 s the second's own 9 s
        // are over as well, so nothing is shown.
        assertSame(first, notices.current.notice)
        looper.idleFor(Duration.ofSeconds(9))
        assertSame(second, notices.current.notice)
        looper.idleFor(Duration.ofSeconds(9))
        assertNull(notices.current.notice)
    }
}
