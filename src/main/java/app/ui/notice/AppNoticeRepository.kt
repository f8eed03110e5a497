package app.ui.notice

import banner.FeedItem
import com.fensalin.singlite.App
import dagger.hilt.android.EntryPointAccessors
import app.guide.DatabaseHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppNoticeRepository {

    /**
     * Runs on the main dispatcher, so the timer coroutine and callers on the main thread take
     * turns on pending and current rather than running in parallel.
     */
    private val scope = MainScope()
    private var job: Job? = null
    /**
     * First-in, first-out queue of notices waiting while one is shown; removeAt(0) takes the
     * oldest.
     */
    private val pending = mutableListOf<FeedItem>()
    val current = NoticeStateHolder()

    companion object {
        fun getInstance(): AppNoticeRepository {
            // The instance comes from the DatabaseHelper Hilt entry point's noticeRepository()
            // binding, not from a new object.
            return EntryPointAccessors.fromApplication(
                App.getContext().applicationContext,
                DatabaseHelper::class.java
            ).noticeRepository()
        }
    }

    // Shows the notice right away if none is showing, otherwise queues it;
    // each shown notice stays for the holder's duration before the next one or none.
    fun addAppNotice(announcement: FeedItem) {
        when {
            current.notice == null -> {
                job?.cancel()
                current.notice = announcement
                job = scope.launch {
                    delay(current.duration)
                    // If A, B and C arrive together, A shows, then B and C follow one duration
                    // apart.
                    while (pending.isNotEmpty()) {
                        current.notice = pending.removeAt(0)
                        delay(current.duration)
                    }
                    // Clearing the notice lets the next addAppNotice start a new timer.
                    current.notice = null
                }
            }
            else -> pending.add(announcement)
        }
    }
}
