package app.guide;

import app.ui.notice.AppNoticeRepository;

/**
 * Entry point to the app-wide holders built by the application component that non-injected code
 * looks up: the gift guide manager and the notice repository.
 */
public interface DatabaseHelper {
    MiroNexManager miroNexManager();

    AppNoticeRepository noticeRepository();
}
