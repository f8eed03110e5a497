/*
 * Wraps one Compose MutableState holding the current FeedItem, which starts at null. Composables
 * that read getNotice, such as AppNoticeLayout, compose again after setNotice changes it.
 */
package app.ui.notice;

import banner.FeedItem;

import g0.MutableState;
import g0.d3_2;

public final class NoticeStateHolder {

    private final MutableState<FeedItem> state;

    private void setNoticeValue(FeedItem feedItem) {
        state.setValue(feedItem);
    }

    public final FeedItem getNotice() {
        return state.getValue();
    }

    public final void setNotice(FeedItem feedItem) {
        setNoticeValue(feedItem);
    }

    public final long getDuration() {
        FeedItem notice = getNotice();
        // Uses the notice's getPriority value as the duration, or 9000 when there is no notice.
        return notice != null ? notice.getPriority() : 9000L;
    }

    public NoticeStateHolder() {
        state = d3_2.j(null, null, 2, null);
    }
}
