package tracking

import app.diagnostics.ReportUtil

/** Reports a follow tap, with the page it came from as "source". */
object FocusTracker {
    fun track(source: Int) {
        ReportUtil.trackEventPairs("focus_click", "source", source)
    }
}

/** Reports an unfollow tap, with the page it came from as "source". */
object UnfocusTracker {
    fun track(source: Int) {
        ReportUtil.trackEventPairs("unfocus_click", "source", source)
    }
}
