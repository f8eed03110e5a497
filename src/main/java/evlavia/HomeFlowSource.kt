package evlavia

import androidx.compose.runtime.snapshotFlow
import app.ui.notice.AppNoticeRepository
import banner.FeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** What the home page reads from the boss game. */
object HomeFlowSource {
    /**
     * The notice for the home page's boss bar: the app notice showing now when it is a text notice
     * (the boss posts its notices as icon and text), null while none shows.
     */
    fun bossFlow(): Flow<EvlaViaFailureNotice?> {
        val current = AppNoticeRepository.getInstance().current
        return snapshotFlow { current.notice }
            .map { item ->
                (item as? FeedItem.ContentItem)?.let { EvlaViaFailureNotice(it.title.orEmpty(), it.content) }
            }
            .distinctUntilChanged()
    }
}
