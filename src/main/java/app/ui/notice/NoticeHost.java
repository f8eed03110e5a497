/*
 * Lets an implementer hand out its AppNoticeRepository through getNotice.
 */
package app.ui.notice;

public interface NoticeHost {
    AppNoticeRepository getNotice();
}
