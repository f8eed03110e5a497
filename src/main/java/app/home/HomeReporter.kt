/*
 * Sends home and party page analytics through ReportUtil, either as a bare event name or with a
 * HashMap of extra fields. Tab indexes become report codes via toTabCode. Tab display events wait
 * one second on the object's MainScope and are replaced if another tab is shown first.
 */
package app.home

import app.diagnostics.ReportUtil
import home.HomeRoom
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HomeReporter {

    fun reportMoreGameClick() {
        ReportUtil.trackName("more_game_clicks")
    }

    fun reportPartyRoomClick(index: Int, room: HomeRoom?) {
        val extra = HashMap<String, Any>()
        extra["tab_name"] = toTabCode(index)
        val gameData = room?.gameData
        // A room with gameData reports game_id and rid from it. Otherwise rid comes from
        // obleRexData, and a null id becomes 0.
        if (gameData != null) {
            extra["game_id"] = gameData.gameId?.toInt() ?: 0
            extra["rid"] = gameData.roomId?.toInt() ?: 0
        } else if (room?.obleRexData != null) {
            extra["rid"] = room.obleRexData?.rid?.toInt() ?: 0
        }
        val clickData = room?.clickReportExtra
        // These entries are copied after the fixed fields, so a clickReportExtra key such as rid
        // overwrites the value set above. Empty keys are skipped.
        if (clickData != null) {
            val keys: Iterator<String> = clickData.keys()
            while (keys.hasNext()) {
                val s = keys.next()
                if (s.isNotEmpty()) {
                    val value: Any = clickData.get(s)
                    extra[s] = value
                }
            }
        }
        ReportUtil.track2("party_room_list_click", extra)
    }

    fun reportPartyPageDisplay() {
        ReportUtil.trackName("partypage_screen_display")
    }

    private var job: Job? = null
    private val scope = MainScope()

    fun scheduleTabDisplay(index: Int) {
        // Cancelling the pending job means only a tab that stays shown for one second is reported.
        // For example, showing index 0 and then index 2 within half a second reports tab_name 5
        // only.
        job?.cancel()
        job = scope.launch {
            delay(1000)
            val report = HashMap<String, Any>()
            report["tab_name"] = toTabCode(index)
            ReportUtil.track2("partypage_tabulation_display", report)
        }
    }

    // Maps a tab index to the code sent with reports.
    private fun toTabCode(index: Int) = when (index) {
        0 -> 1
        1 -> 3
        2 -> 5
        3 -> 2
        4 -> 4
        else -> 0
    }

    fun reportRecentPlaysDisplay() {
        ReportUtil.trackName("homepage_recent_plays")
    }

    fun reportRoomFilterResult(filterOptions: String?, ifResult: Boolean) {
        val map = HashMap<String, Any>()
        map["filter_options"] = filterOptions ?: ""
        map["if_result"] = ifResult
        ReportUtil.track2("party_room_list_filter_result", map)
    }
}
