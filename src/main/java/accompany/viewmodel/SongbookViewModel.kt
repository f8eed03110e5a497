/*
 * Loads song data from a backend and publishes it to the UI. Each request goes through
 * requestResult. Replies are parsed from JSON into Song lists, and songs already downloaded on the
 * device are marked by comparing them with rows from the Room database. Home-page groups are
 * published in two steps: up to three groups go to pagedSongs at once, and the rest are queued in
 * pendingSongs. A coroutine then sends the queued groups to pageChunks every 300 ms, and
 * resetState cancels that coroutine and clears the queue when a new home-page reply arrives.
 * Search results go out through searchResults. The full home page goes to songbookList, and hot
 * MVs go to mvLikeList.
 */
package accompany.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.datacenter.dao.SongDaoDefaults
import app.datacenter.dao.queryWithAllBelongSelf
import app.datacenter.dao.queryWithAllBelongSelfNullYoutube
import app.ext.getStringRes
import app.list.BaseViewModel
import app.list.CallResult
import app.music.Song
import app.songs.SongListData
import app.songs.SongPageData
import app.songs.SongSearchResult
import app.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.widget.room.SingLiteDB
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.models.SearchSongDTO
import download2.HttpsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SongbookViewModel : BaseViewModel() {

    companion object

    /**
     * Holds the paging coroutine so that resetState can cancel it before new home-page data is
     * applied.
     */
    private var pagingJob: Job? = null

    /**
     * Taken from the application context when the view model is built, and used both for the
     * download count flow and for marking downloaded songs in parseSongs.
     */
    private val db: SingLiteDB = App.getContext().database
    val songbookList = MutableLiveData<List<SongSearchResult>>()
    val mvLikeList = MutableLiveData<List<Song>>()

    // 歌曲数量流
    val songCountFlow: Flow<Int> = db.getGiftDao().downloadedAccompanyCountFlow(App.getInstance().userId)

    // 搜索结果流
    private val _searchFlow = MutableSharedFlow<SearchSongDTO>()
    /**
     * The backing MutableSharedFlow has no replay, so a result emitted while nothing is collecting
     * is lost, not kept for a later collector.
     */
    val searchResults: SharedFlow<SearchSongDTO> = _searchFlow.asSharedFlow()

    /**
     * Example: with 8 groups, 3 go to pagedSongs right away, and the remaining 5 arrive in
     * pageChunks as 3 and then 2, each after a 300 ms delay.
     */
    private val batchSize = 3
    private val delayMillis = 300L

    // 等待分批发射的剩余数据
    private val pendingSongs = mutableListOf<SongSearchResult>()

    // 分页发射的歌曲列表
    val pagedSongs = MutableLiveData<List<SongSearchResult>>()

    // 追加发射版本
    val pageChunks = MutableLiveData<List<SongSearchResult>>()

    // 先发射第一批，其余的交给分页延时发射
    private fun publishSongs(list: MutableList<SongSearchResult>) {
        // An empty reply posts the empty list rather than null, so observers can tell "no groups"
        // apart from a failure, which posts null.
        if (list.isEmpty()) {
            pagedSongs.postValue(list)
            return
        }
        // Items are taken from the front of the caller's list, which is changed in place, so after
        // the loop it holds only the remainder. Example: with 2 items, head gets both, nothing is
        // queued and doSongbookPaging returns at once.
        val size = list.size.coerceAtMost(batchSize)
        val head = mutableListOf<SongSearchResult>()
        for (i in 0 until size) {
            head.add(list[0])
            list.removeAt(0)
        }
        pagedSongs.postValue(head)
        pendingSongs.addAll(list)
        doSongbookPaging()
    }

    /**
     * Builds the GET parameters for a keyword search; start and length are passed through
     * unchanged as the offset and the page size.
     */
    private suspend fun requestMusicSearch(query: String, start: Int, length: Int): CallResult {
        val params = HashMap<String, Any>()
        params["action"] = "MusicSearch"
        params["uid"] = App.getContext().userId
        params["token"] = App.getContext().token
        params["query"] = query
        params["start"] = start
        params["length"] = length

        return requestResult(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params
        )
    }

    /**
     * 分页加载，模拟分页加载
     * */
    private fun doSongbookPaging() {
        if (pendingSongs.isEmpty()) return
        // viewModelScope runs on the main thread, so pageChunks can be set directly. The delay
        // comes before each chunk, so the first chunk arrives 300 ms after the head posted to
        // pagedSongs.
        pagingJob = viewModelScope.launch {
            while (true) {
                delay(delayMillis)

                val size = pendingSongs.size.coerceAtMost(batchSize)
                val list = mutableListOf<SongSearchResult>()
                for (i in 0 until size) {
                    list.add(pendingSongs[0])
                    pendingSongs.removeAt(0)
                }
                // Each chunk replaces the previous value, so observers have to append chunks to
                // what pagedSongs delivered rather than replace it.
                pageChunks.value = list

                // The loop stops once the queue is empty. Cancelling through resetState ends it
                // earlier, at the next delay.
                if (pendingSongs.isEmpty()) break
            }
        }
    }

    // 解析歌曲列表，并标记本地已下载的歌曲
    private fun parseSongs(json: String, type: Int, rank: Boolean): ArrayList<Song>? {
        // Every caller in this class passes false, so the query that ignores the YouTube-null
        // filter variant is not reached here.
        val dbSongs: List<Song>? = if (rank) {
            db.getGiftDao().queryWithAllBelongSelf(0, App.getContext().userId)
        } else {
            db.getGiftDao().queryWithAllBelongSelfNullYoutube(0, App.getContext().userId)
        }

        // Type 3 JSON is read as SongListData.Song and every other type as SongPageData.SongInfo.
        // A parse exception or a null result makes the whole method return null.
        val songs = try {
            if (type == 3) {
                val listType = object : TypeToken<List<SongListData.Song>>() {}.type
                Gson().fromJson<List<SongListData.Song>>(json, listType)?.let { SongListData.toSongItems(it) }
            } else {
                val listType = object : TypeToken<List<SongPageData.SongInfo>>() {}.type
                Gson().fromJson<List<SongPageData.SongInfo>>(json, listType)?.let { SongPageData.toSongItems(it) }
            }
        } catch (_: Exception) {
            null
        } ?: return null

        // A song counts as downloaded only if a database row has the same id and sampleRate 1.
        // Example: song 42 with a row (42, sampleRate 1) gets rank set to the user id and
        // sampleRate set to 1, while a row (42, sampleRate 0) leaves the song unmarked.
        for (song in songs) {
            // The group type is written into downloadState for every parsed song, whether or not
            // it was matched.
            song.downloadState = type
            for (songInDB in dbSongs.orEmpty()) {
                if (song.id == songInDB.id && songInDB.sampleRate == 1) {
                    song.rank = App.getContext().userId
                    song.sampleRate = 1
                    break
                }
            }
        }

        val list = ArrayList<Song>()
        list.addAll(songs)
        return list
    }

    /**
     * postValue delivers only the latest value posted before the main thread runs, so these nulls
     * may be replaced by the new head before observers see them.
     */
    private fun resetState() {
        pagingJob?.cancel()
        pendingSongs.clear()
        pagedSongs.postValue(null)
        pageChunks.postValue(null)
    }

    /**
     * Emits exactly one SearchSongDTO per call and echoes the requested offset. A success keeps
     * the requested length, while network and parse failures carry length 0, an error string and
     * no songs.
     */
    fun searchSongByKeyword(keyword: String, from: Int, length: Int) {
        viewModelScope.launch {
            val result = requestMusicSearch(keyword, from, length)

            if (result.isSuccess) {
                try {
                    // A null content throws here and is caught below, where it is reported as a
                    // parse error.
                    val jsonObject = JSONObject(result.content!!)
                    val errorMsg = ResponseParser.getErrorMessage(jsonObject)
                    val responseData = ResponseParser.getResponseData(jsonObject)

                    val songs = if (responseData != null) {
                        // Parsing and the database lookup in parseSongs run on the IO dispatcher.
                        // Songs stay null when the reply has no response data.
                        withContext(Dispatchers.IO) {
                            val jsonArray = responseData.getJSONArray("list")
                            parseSongs(jsonArray.toString(), 0, false)
                        }
                    } else null

                    _searchFlow.emit(SearchSongDTO(from, length, errorMsg, songs))
                } catch (_: Exception) {
                    _searchFlow.emit(SearchSongDTO(from, 0, getStringRes(R.string.parse_error), null))
                }
            } else {
                _searchFlow.emit(SearchSongDTO(from, 0, getStringRes(R.string.net_error), null))
            }
        }
    }

    /**
     * 加载主页分页歌单
     * */
    fun loadHomePagedSongbook(from: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["uid"] = App.getContext().userId
            params["token"] = App.getContext().token
            params["action"] = "MyMusic.getMusicHomePage"
            params["from"] = from
            params["ratios"] = "108*144"

            val result =
                requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.POST, params)
            // Runs only after the reply arrives, whether it succeeded or failed, so a previous
            // paging run keeps emitting chunks while the new request is in flight.
            resetState()
            if (result.isSuccess) {
                try {
                    val content = JSONObject(result.content!!)
                    val errorMsg = ResponseParser.getErrorMessage(content)

                    if (TextUtils.isEmpty(errorMsg)) {
                        val list = mutableListOf<SongSearchResult>()

                        // Each element is one group: type 3 carries its songs in songList, other
                        // types carry them in musicList, and sort is stored as the group count.
                        val data = content.getJSONArray("response_data")
                        for (i in 0 until data.length()) {
                            val each = data[i] as JSONObject

                            val type = each.getInt("type")
                            val songStr =
                                if (type == 3) each.optString("songList")
                                else each.optString("musicList")
                            val total = each.optInt("sort")

                            val songs = withContext(Dispatchers.IO) { parseSongs(songStr, type, false) }
                            // Overwrites each song's playCount with the group type.
                            songs?.forEach { it.playCount = type }

                            // The group name goes into keyword, the type into start and sort into
                            // count. Length is set to 2 only for type 2 groups.
                            val song = SongSearchResult().apply {
                                keyword = each.optString("name")
                                start = type
                                this.songs = songs
                                count = total
                                if (start == 2) {
                                    length = 2
                                }
                            }
                            list.add(song)
                        }

                        publishSongs(list)
                    } else {
                        TipToast.showMessage(App.getContext(), errorMsg)
                        // A server error message is shown as a toast, and pagedSongs gets null
                        // just as it does for network and parse failures.
                        pagedSongs.postValue(null)
                    }
                } catch (_: Exception) {
                    pagedSongs.postValue(null)
                }
            } else {
                pagedSongs.postValue(null)
            }
        }
    }

    /**
     * 加载热门MV数据
     * */
    fun loadMVLikeData() {
        // Always asks for the first 12 hot songs with random set to 1, and ignores paging.
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["uid"] = App.getContext().userId
            params["token"] = App.getContext().token
            params["action"] = "MyMusic.getHotMusic"
            params["start"] = 0
            params["length"] = 12
            params["random"] = 1
            params["ratios"] = "108*144"

            val result = requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params)

            if (result.isSuccess) {
                try {
                    val jsonObject = JSONObject(result.content!!)
                    val errorMsg = ResponseParser.getErrorMessage(jsonObject)

                    if (errorMsg.isNullOrEmpty()) {
                        val responseData = ResponseParser.getResponseData(jsonObject)
                        val jsonArray = responseData.getJSONArray("list")
                        val list = mutableListOf<Song>()
                        for (i in 0 until jsonArray.length()) {
                            // Songs built here by Song.fromDetailJson are not checked against the
                            // database for download state.
                            list += Song.fromDetailJson(jsonArray.getJSONObject(i))
                        }
                        mvLikeList.postValue(list)
                    } else {
                        TipToast.showMessage(App.getContext(), errorMsg)
                        mvLikeList.postValue(null)
                    }
                } catch (_: Exception) {
                    mvLikeList.postValue(null)
                }
            } else {
                mvLikeList.postValue(null)
            }
        }
    }

    /**
     * 加载歌单
     * */
    fun loadSongbook(from: Int) {
        // Sends the same request and parses the groups the same way as loadHomePagedSongbook, but
        // posts the whole list at once to songbookList and leaves the paging queue and pagingJob
        // untouched.
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["uid"] = App.getContext().userId
            params["token"] = App.getContext().token
            params["action"] = "MyMusic.getMusicHomePage"
            params["from"] = from
            params["ratios"] = "108*144"

            val result = requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.POST, params)
            if (result.isSuccess) {
                try {
                    val content = JSONObject(result.content!!)
                    val errorMsg = ResponseParser.getErrorMessage(content)

                    if (TextUtils.isEmpty(errorMsg)) {
                        val list = mutableListOf<SongSearchResult>()

                        val data = content.getJSONArray("response_data")
                        for (i in 0 until data.length()) {
                            val each = data[i] as JSONObject

                            val type = each.getInt("type")
                            val songStr = if (type == 3) {
                                each.optString("songList")
                            } else {
                                each.optString("musicList")
                            }
                            val total = each.optInt("sort")

                            val songs = withContext(Dispatchers.IO) { parseSongs(songStr, type, false) }
                            songs?.let { for (song in it) song.playCount = type }

                            val song = SongSearchResult().apply {
                                keyword = each.optString("name")
                                start = type
                                this.songs = songs
                                count = total

                                if (start == 2) {
                                    length = 2
                                }
                            }
                            list.add(song)
                        }

                        songbookList.postValue(list)
                    } else {
                        TipToast.showMessage(App.getContext(), errorMsg)
                        songbookList.postValue(null)
                    }
                } catch (_: Exception) {
                    songbookList.postValue(null)
                }
            } else {
                songbookList.postValue(null)
            }
        }
    }
}
