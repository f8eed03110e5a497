package record

import app.util.PreferenceStore

/**
 * The badge on the room's gift icon: the time (ms) it was raised, kept in the preferences.
 */
class GiftBadgeRecord {

    /**
     * 0 when no badge is raised. With [unexpiredOnly], a badge older than a day counts as none.
     */
    fun badgeTime(unexpiredOnly: Boolean): Long {
        val time = PreferenceStore.getInstance().getLong(KEY_BADGE_TIME, 0L)
        if (unexpiredOnly && System.currentTimeMillis() - time > DAY_MS) return 0L
        return time
    }

    companion object {
        private const val KEY_BADGE_TIME = "gift_badge_time"
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
