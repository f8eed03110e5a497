/*
 * Loads home-screen data through HomeApi and turns the JSON replies into paged flows and plain
 * lists for the home UI. Two Paging 3 pagers feed per-tab room lists and entry cards. One-shot
 * suspend calls fetch banners, filters, the game zone, more games, a timer value and room themes.
 * Per-tab cursors, seen room ids, filter-report flags and a theme cache live in the companion
 * object, so every instance shares them and they outlive pager recreation. Room pages read themes
 * from that cache, so getHomeRoomTheme should fill it first, and success flags reach homeStateFlow
 * only between setLoading(true) and setLoading(false).
 */
package app.provider

import app.ext.getStringRes
import app.home.HomeApi
import app.home.HomeReporter
import app.model.AdBanner
import app.util.LogUtil
import app.util.ResponseParser
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import download2.NetworkUtils
import home.ConfigEntry
import home.ConfigGame
import home.HomeDataState
import home.HomeRoom
import home.HomeRoomTheme
import home.LabelInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import work.util.PagedResult
import app.navigation.AppUriFactory
import dagger.hilt.android.EntryPointAccessors

class HomeRepository {
    /**
     * Success flags of the current refresh; it changes only through updateHomeState.
     */
    private val homeState = MutableStateFlow(HomeDataState())
    val homeStateFlow = homeState.asStateFlow()
    /**
     * Refresh-in-progress flag set by setLoading; while it is false, updateHomeState ignores every
     * call.
     */
    private val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until each current subscriber has taken the
     * value, and a tab emitted while nobody collects is lost.
     */
    private val tabEvents = MutableSharedFlow<Int>()
    val tabEventFlow = tabEvents.asSharedFlow()
    suspend fun emitTab(tab: Int) {
        tabEvents.emit(tab)
    }
    /**
     * Holds which of the entry flags 2 and 3 appear in the loaded entries;
     * updateSelectedCategories rewrites it as entry pages arrive.
     */
    val selectedCategories: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet())
    /**
     * 首页房间列表
     */
    fun getHomeRoomsPager(tab: Int, coroutineScope: CoroutineScope): Flow<PagingData<HomeRoom>> {
        // Maps the tab index to a request name; an unknown tab gives an empty name but still
        // builds a pager.
        val url = when(tab){
            0-> "Home.hotRoom"
            1-> "Home.obleRex"
            2-> "Home.anonymousRoom"
            3-> "Home.gameRoom"
            4->"Home.myRoom"
            else->""
        }
        // Pages are keyed from 1, and cachedIn keeps loaded pages in coroutineScope so that new
        // collectors reuse them instead of reloading.
        return Pager(
            config = PagingConfig(pageSize = 16,prefetchDistance = 2,enablePlaceholders = false),
            initialKey = 1,
            pagingSourceFactory = {
                object: PagingSource<Int,HomeRoom>(){
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRoom> {
                        // With userId 0 no request is made. Online, it returns an empty page with
                        // no previous or next key, so the list ends empty. Offline, it returns a
                        // network error that the UI can retry.
                        if (App.instance.userId==0) {
                            return if (NetworkUtils.isNetworkConnected()){
                                LoadResult.Page(ArrayList(), null, null)
                            }else{
                                val exception = IllegalStateException(getStringRes(R.string.net_error))
                                LoadResult.Error(exception)
                            }
                        }
                        val nextPage = params.key ?: 1
                        // The tab cursor is read from the shared companion fields on every load;
                        // it is sent with the request and used as the filter name in reports.
                        val currentKey = when(tab){
                            0-> hotRoomKey
                            1-> obleRexKey
                            2-> anonymousRoomKey
                            3-> gameRoomKey
                            4->myRoomKey
                            else->""
                        }
                        // The page size of 16 matches PagingConfig.
                        val response = HomeApi.fetchList(url, nextPage, currentKey, 16)
                        var enabled = false
                        // The report flag is consumed only on the first page: it is read, then
                        // cleared. A refresh therefore reports its filter result at most once, and
                        // later pages never report.
                        if(nextPage == 1){
                            enabled = roomEnabledMap[tab]?:false
                            if(enabled){
                                roomEnabledMap[tab] = false
                            }
                        }
                        if (response.isSuccess){
                            try {
                                val json = JSONObject(response.content)
                                val json2 = ResponseParser.getResponseData(json)
                                val array = json2.getJSONArray("list")
                                // Gson builds the rooms in the same order as the raw array, which
                                // the extras loop below relies on.
                                val dataList: ArrayList<HomeRoom> = Gson().fromJson(array.toString(),RoomListTypeToken().type)
                                //已加载过的房间 id，用于去重
                                val idContainer = when(tab){
                                    0-> hotRoomIds
                                    1-> obleRexIds
                                    2-> arrayListOf()
                                    3-> gameRoomIds
                                    4->myRoomIds
                                    else->arrayListOf()
                                }
                                // A first page starts a new list, so the previous list's ids must
                                // be forgotten; otherwise every returning room would be dropped as
                                // a duplicate.
                                if(nextPage == 1){
                                    idContainer.clear()
                                }
                                if(dataList.size>0){
                                    // Extras are copied by index before any removal, while
                                    // dataList and the raw array still line up. A room without
                                    // clickReportExtra makes getJSONObject throw, and the whole
                                    // page fails to parse.
                                    for (i in 0 until dataList.size){
                                        val item2 = array.getJSONObject(i)
                                        val initReportExtra = item2.getJSONObject("clickReportExtra")
                                        dataList[i].clickReportExtra = initReportExtra
                                    }
                                    // The index advances only when a room is kept, because
                                    // removeAt shifts the next room into slot i. For example,
                                    // [idle, A, A] with no seen ids: the idle room is removed, the
                                    // first A is kept and recorded, the second A is removed,
                                    // leaving [A].
                                    var i = 0
                                    while (i<dataList.size){
                                        val item = dataList[i]
                                        if(item.isIdle){
                                            dataList.removeAt(i)
                                        }else{
                                            val exist = idContainer.contains(item.roomId)
                                            if (exist){
                                                dataList.removeAt(i)
                                            }else{
                                                idContainer.add(item.roomId)
                                                ++i
                                            }
                                        }
                                    }
                                }

                                // Any parse failure here, including a missing "my" object or a
                                // null obleRexData or owner, falls back to the placeholder room.
                                if(nextPage == 1 && tab== 4){
                                    try {
                                        val jsonMy = json2.getJSONObject("my")
                                        val my = Gson().fromJson<HomeRoom>(jsonMy.toString(),MyRoomTypeToken().type)
                                        //判断是我的房间还是占位房间
                                        val data = my.obleRexData!!
                                        val uid = data.owner!!.uid
                                        // isEmpty is true when the owner uid equals the user's id
                                        // as a string; the server's room then leads the list, and
                                        // any other owner is replaced by the placeholder room.
                                        val isEmpty = uid == App.instance.userId.toString()
                                        if(isEmpty){
                                            dataList.add(0, my)
                                        }else{
                                            dataList.add(0,HomeRoom(null, null, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, true, null, null, 229375, null))
                                        }
                                    }catch (e: Exception){
                                        //解析失败时添加占位房间
                                        dataList.add(0,HomeRoom(null, null, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, true, null, null, 229375, null))
                                    }
                                }

                                // Themes come from the companion cache via getGameInfo, so rooms
                                // loaded before getHomeRoomTheme fills it get the fallback theme.
                                for (i in 0 until dataList.size){
                                    val item = dataList[i]
                                    item.theme = getGameInfo(item.themeId)
                                }
                                val pageInfo = json2.getJSONObject("page_info")
                                // finished == 1 ends paging because key2 becomes null; otherwise
                                // the next key is page + 1, so an unfinished page 3 asks for page
                                // 4.
                                val finished:Boolean = pageInfo.getInt("finished") == 1
                                if(enabled){
                                    HomeReporter.reportRoomFilterResult(currentKey,dataList.isNotEmpty())
                                }
                                // Only the first hot-room page marks the refresh, and it has an
                                // effect only while loading is true.
                                if(nextPage==1 && tab==0){
                                    updateHomeState(hotRoomsLoadSuccess = true)
                                }

                                val key2 = if (finished) null else nextPage + 1
                                // The previous key is always null, so the list only pages forward.
                                return LoadResult.Page(dataList,null, key2)

                            }catch (e:Exception){
                                // The failure is logged, then turned into a load result below, so
                                // nothing is thrown to the pager.
                                LogUtil.error("HomeRepository","getHomeRooms:${e.message}")
                                if(enabled){
                                    HomeReporter.reportRoomFilterResult(currentKey,false)
                                }
                                //我的房间：直接返回一个占位房间
                                return if (nextPage==1 && tab== 4 && !App.isNotRestricted){
                                    LoadResult.Page(listOf(HomeRoom(null, null, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, true, null, null, 229375, null)),null,null)
                                }else{
                                    val exception = IllegalStateException(getStringRes(R.string.parse_error))
                                    LoadResult.Error(exception)
                                }
                            }
                        }else{
                            if(enabled){
                                HomeReporter.reportRoomFilterResult(currentKey,false)
                            }
                            val exception = IllegalStateException(getStringRes(R.string.net_error))
                            return LoadResult.Error(exception)
                        }
                    }

                }
            }
        ).flow.cachedIn(coroutineScope)
    }

    /**
     * Returns response_data multiplied by 1000 (30 becomes 30000). It returns null on network
     * failure, an unsuccessful result or bad JSON.
     */
    suspend fun getLotteryCountTime(): Long? {
        val response = HomeApi.fetchUserInterval()
        if(response.isSuccess){
            try{
                val json = JSONObject(response.content)
                // A reply that parses but is not a success gives null rather than an exception.
                return if(ResponseParser.isSuccess(json)){
                    json.getInt("response_data").toLong()*1000
                }else null
            }catch (e:Exception){
                LogUtil.error("HomeRepository","getLotteryCountTime parse error")
            }
        }
        return null
    }

    /**
     * Returns null on network or parse failure; hasMore is the inverse of page_info.finished.
     */
    suspend fun getMoreGames(gameType: String, page: Int): PagedResult<ConfigGame>? {
        val response = HomeApi.fetchPage(gameType, page)
        return if (response.isSuccess){
            try {
                val json = JSONObject(response.content)
                val json2 = ResponseParser.getResponseData(json)
                val array = json2.getJSONArray("list")
                val list = Gson().fromJson<List<ConfigGame>>(array.toString(),MoreGamesTypeToken().type)

                val pageInfo = json2.getJSONObject("page_info")
                val finished = pageInfo.getInt("finished") == 1
                val result = PagedResult<ConfigGame>()
                result.items=list
                result.hasMore=!finished
                result
            }catch (_:Exception){null}
        }else{
            null
        }
    }

    /**
     * Does nothing unless loading is true. With reset, the state becomes a fresh default.
     * Otherwise each true flag applies its own copyDefault in the order hot rooms, entries, game
     * center, each built from the value the previous step wrote.
     */
    fun updateHomeState(hotRoomsLoadSuccess: Boolean = false, homeEntriesLoadSuccess: Boolean = false, gameCenterLoadSuccess: Boolean = false, reset: Boolean = false) {
        //リフレッシュ期間の場合のみデータをチェックする
        if(loading.value){
            if(reset){
                homeState.value = HomeDataState()
            }else{
                if(hotRoomsLoadSuccess)
                    homeState.value = HomeDataState.copyDefault(homeState.value, true, false, false, 6, null)
                if(homeEntriesLoadSuccess)
                    homeState.value = HomeDataState.copyDefault(homeState.value, false, true, false, 5, null)
                if(gameCenterLoadSuccess)
                    homeState.value = HomeDataState.copyDefault(homeState.value, false, false, true, 3, null)
            }
        }
    }

    companion object{
        /**
         * Each access resolves the repository through the Hilt entry point DialogProvider from the
         * application context; nothing here stores the result.
         */
        val instance: HomeRepository get() {
            return EntryPointAccessors.fromApplication(App.instance.applicationContext, DialogProvider::class.java).dialogs
        }

        //每个 tab：下次加载第一页时是否上报筛选结果
        val roomEnabledMap:HashMap<Int,Boolean> = HashMap()

        /**
         * Per-tab cursors sent with room requests; as companion fields they are shared by all
         * pagers and instances.
         */
        var hotRoomKey = ""
        var obleRexKey = ""
        var anonymousRoomKey = ""
        var gameRoomKey = ""
        var myRoomKey = ""
        /**
         * Per-tab seen-id lists, cleared by the room pager on each first page.
         */
        val hotRoomIds = mutableListOf<String>()
        val obleRexIds = mutableListOf<String>()
        val gameRoomIds = mutableListOf<String>()
        val myRoomIds = mutableListOf<String>()

        /**
         * Theme cache keyed by theme id; entry 0 serves as the fallback in getGameInfo.
         */
        val gameInfoMap:HashMap<Int, HomeRoomTheme> = HashMap()
        /**
         * The lookup falls back from the id, to id 0, to a default HomeRoomTheme, so it never
         * returns null.
         */
        fun getGameInfo(id:Int):HomeRoomTheme{
            val g = gameInfoMap[id]
            return g?: gameInfoMap[0] ?: HomeRoomTheme()
        }
    }

    /**
     * Parses every banner or none: if any item fails, the whole list is discarded and null is
     * returned, as on a network failure.
     */
    suspend fun getHomeBanner(): List<AdBanner>? {
        val response = HomeApi.fetchBanner(1)
        if(response.isSuccess){
            try {
                val json = JSONObject(response.content)
                val json2 = ResponseParser.getResponseData(json)
                val array = json2.getJSONArray("list")
                val dataList : ArrayList<AdBanner> = arrayListOf()

                for (i in 0 until array.length()){
                    dataList.add(AdBanner.parse(array.getJSONObject(i)))
                }

                return dataList
            }catch (_:Exception){}
        }
        return null
    }

    /**
     * Unlike the room pager, keys start at 0 and step by the page size (0, 10, 20), and a page
     * with fewer than 10 entries counts as the last.
     */
    fun getHomeGamesPager(coroutineScope: CoroutineScope): Flow<PagingData<ConfigEntry>>{
        val entrancePageSize = 10
        return Pager(
            config = PagingConfig(pageSize = entrancePageSize, enablePlaceholders = false),
            initialKey = 0,
            pagingSourceFactory = {
                object: PagingSource<Int,ConfigEntry>(){
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConfigEntry> {
                        val currentPage = params.key ?: 0
                        val response = HomeApi.fetchEntryList(currentPage,entrancePageSize)
                        return if(response.isSuccess){
                            try {
                                val json = JSONObject(response.content)
                                val json2 = ResponseParser.getResponseData(json)
                                val array = json2.getJSONArray("list")
                                val dataList = Gson().fromJson<List<ConfigEntry>>(array.toString(),EntrancesTypeToken().type)

                                val finished = dataList.size < entrancePageSize
                                // Runs before the page is returned, so selectedCategories follows
                                // the flags of every entry page the pager has loaded.
                                updateSelectedCategories(currentPage,dataList)

                                if(currentPage == 0){
                                    updateHomeState(homeEntriesLoadSuccess = true)
                                }
                                val nextKey = if (finished) null else currentPage + entrancePageSize
                                LoadResult.Page(dataList, null, nextKey)
                            }catch (e: Exception){
                                val exception = IllegalStateException(getStringRes(R.string.parse_error))
                                LoadResult.Error(exception)
                            }
                        }else{
                            val exception = IllegalStateException(getStringRes(R.string.net_error))
                            LoadResult.Error(exception)
                        }
                    }
                }
            }
        ).flow.cachedIn(coroutineScope)
    }

    /**
     * Page 0 replaces the set with the flags 2 and 3 it contains, so flags [1, 3, 3] give {3}.
     * Later pages only add: a later page with flag 2 makes the set {2, 3}. Flags leave only when a
     * new page 0 loads, and the value is assigned only when it changes.
     */
    private fun updateSelectedCategories(currentPage: Int, dataList: List<ConfigEntry>) {
        val old = selectedCategories.value
        if (currentPage == 0) {
            val targetCategories = setOf(2, 3)
            val new = dataList.map { it.specialFlag }.toSet()
            val newItems = targetCategories.intersect(new)
            if (newItems != old) {
                selectedCategories.value = newItems
            }
        } else {
            //只记录 specialFlag 为 2 或 3 的入口
            val newItems = mutableSetOf<Int>()
            dataList.forEach {
                if (it.specialFlag == 2 || it.specialFlag == 3) {
                    newItems.add(it.specialFlag)
                }
            }
            val total = old.union(newItems)
            if (total != old) {
                selectedCategories.value = total
            }
        }
    }

    private class EntrancesTypeToken: TypeToken<List<ConfigEntry>>()

    suspend fun getHomeFilters(type: Int): List<LabelInfo>? {
        /**
         * Maps the UI filter type to the request type: 0→1, 1→3, 2→5, 3→2, 4→4. Any other type
         * throws before the request and outside the try, so the caller gets the exception rather
         * than null.
         */
        val realType = when (type) {
            0 -> 1
            1 -> 3
            2 -> 5
            3 -> 2
            4-> 4
            else-> throw IllegalStateException("filter type invalid")
        }
        val response = HomeApi.fetchRoomFilter(realType)
        return if(response.isSuccess){
            try {
                val json = ResponseParser.getResponseData(JSONObject(response.content))
                val dataList: ArrayList<LabelInfo> = arrayListOf()
                val array = json.getJSONArray("list")
                // The output is flat: each group adds one header entry built from its name,
                // followed by its options, each labelled group-value. For example, group "g" with
                // option value "v" gives "g-v".
                for(i in 0 until array.length()){
                    val item = array.getJSONObject(i)
                    val group = item.getString("group")
                    dataList.add(LabelInfo(null, item.getString("name")))
                    //item info
                    val array2 = item.getJSONArray("option")
                    for (n in 0 until array2.length()){
                        val item2 = array2.getJSONObject(n)
                        val label = LabelInfo()
                        label.name = item2.getString("name")
                        label.label = group +"-"+item2.getString("value")
                        dataList.add(label)
                    }
                }
                dataList
            }catch (_: Exception){
                null
            }
        }else{
            null
        }
    }

    /**
     * Returns at most five games. With a non-empty more_img and at least four games, it returns
     * the first four plus a "more" entry; otherwise it returns up to the first five. Seven games
     * with more_img give 4 + 1; three games give three.
     */
    suspend fun getHomeGameList(): List<ConfigGame>? {
        val response = HomeApi.fetchGameZone()
        if (response.isSuccess){
            try {
                val json = ResponseParser.getResponseData(JSONObject(response.content))
                val array = json.getJSONArray("list")
                val serviceList: MutableList<ConfigGame> = Gson().fromJson(array.toString(), HomeGameListTypeToken().type)
                var moreGame: ConfigGame? = null
                val moreUrl = json.optString("more_img")
                var max:Int
                if (!moreUrl.isNullOrEmpty() && serviceList.size>=4){
                    //“更多”入口
                    moreGame = ConfigGame()
                    moreGame.jumpUrl = AppUriFactory.buildUri("morePlayFunc", null)
                    //value 为-1
                    moreGame.onlineNum=-1
                    moreGame.smallPicUrl=moreUrl
                    max = 4.coerceAtMost(serviceList.size)
                }else{
                    max = 5.coerceAtMost(serviceList.size)
                }
                // subList is a view, so adding to result inserts into serviceList right after the
                // kept items.
                val result = serviceList.subList(0,max)
                if(moreGame!=null && max>=4){
                    result.add(moreGame)
                }
                return result
            }catch (_:Exception){}
        }
        return null
    }

    private class HomeGameListTypeToken: TypeToken<List<ConfigGame>>()

    /**
     * Needs a success result. The raw theme array string is passed with the key "homeThemes"
     * before the parsed list enters the cache. Failures are logged and leave the cache unchanged.
     */
    suspend fun getHomeRoomTheme(){
        val response = HomeApi.fetchRoomTheme()
        if(response.isSuccess){
            try {
                val json = JSONObject(response.content)
                if(ResponseParser.isSuccess(json)){
                    val temp = ResponseParser.getResponseData(json).getJSONArray("theme")
                    val array = Gson().fromJson<List<HomeRoomTheme>>(temp.toString(),ThemeTypeToken().type)
                    zd.a_2.a(App.instance).run {
                        f("homeThemes",temp.toString())
                    }
                    // Filling gameInfoMap here is what later room pages read through getGameInfo.
                    cacheGameInfo(array)
                }
            }catch (e: Exception){
                LogUtil.error("HomeRepository", "getHomeRoomTheme parse error")
            }
        }
    }

    private class ThemeTypeToken: TypeToken<List<HomeRoomTheme>>()

    private class MyRoomTypeToken: TypeToken<HomeRoom>()

    private class RoomListTypeToken: TypeToken<List<HomeRoom>>()

    private class MoreGamesTypeToken: TypeToken<List<ConfigGame>>()

    /**
     * Adds or overwrites entries by id and never removes any, so themes missing from a newer reply
     * remain; a later duplicate id in the list wins.
     */
    fun cacheGameInfo(array: List<HomeRoomTheme>) {
        for (i in array.indices){
            val g = array[i]
            gameInfoMap[g.id] = g
        }
    }

    /**
     * Call with true before refresh loads begin and with false when they end; only in between does
     * updateHomeState record success flags.
     */
    fun setLoading(value: Boolean) {
        loading.value = value
    }

}
