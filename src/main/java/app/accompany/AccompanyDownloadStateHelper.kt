/*
 * Turns a JSON array of song details into Song objects and marks each one as downloaded when the
 * stored entry with the same id is finished. The stored entries come from giftDao, either all of
 * them or one page depending on paged. Parsing runs in a MainScope coroutine, so the callback
 * fires on the main thread, and starting a new parse cancels the one still pending.
 */
package app.accompany

import app.common.SongBeanMapperKt.toSongEntities
import app.music.Song
import com.fensalin.singlite.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import ui.callback.ValueListener

class AccompanyDownloadStateHelper(private val paged: Boolean = false) {
    private val database = App.getInstance().database
    private val scope = MainScope()
    private var downloadJob: Job? = null

    /**
     * Stored entries are loaded once per parse, and the result keeps the array's order, so an
     * empty array yields an empty list.
     */
    private suspend fun parseAccompaniesJson(array: JSONArray): List<Song> =
        toSongEntities(if (!paged) database.giftDao.findByUser(0, App.getInstance().userId) else database.giftDao.findPage(0, App.getInstance().userId)).let { list ->
            (0 until array.length()).map { i -> Song.fromDetailJson(array.getJSONObject(i)).also { bean -> updateDownloadState(bean, list) } }
        }

    // Marks the parsed song as downloaded when the stored entry with the same id is finished
    private fun updateDownloadState(songSelf: Song, list: List<Song>?): Boolean {
        // A null or empty stored list leaves the song unchanged.
        if (list.isNullOrEmpty()) return false
        list.forEach { songD: Song ->
            if (songD.id == songSelf.id) {
                // Only the first stored entry with a matching id counts. For example, with stored
                // [id 5 rate 0, id 5 rate 1], a parsed id 5 stays unmarked and the method returns
                // false.
                if (songD.sampleRate == 1) {
                    songSelf.rank = App.getInstance().userId
                    songSelf.sampleRate = 1
                    return true
                }
                return false
            }
        }
        return false
    }

    fun cancel() {
        downloadJob?.cancel()
        downloadJob = null
    }

    fun parseAccompaniesAsync(array: JSONArray, callback: ValueListener) {
        // Cancelling first means a slow earlier parse can never deliver after a newer one.
        downloadJob?.cancel()
        downloadJob = scope.launch {
            callback.onValueChanged(
                parseAccompaniesJson(array)
            )
        }
    }
}
