/*
 * Backs the home screen with five paged room lists, a banner pager and a set of event flows, all
 * fed by the home, party and red-point repositories. Each public method launches a coroutine in
 * viewModelScope that calls the repository and emits into a private mutable flow exposed
 * read-only. Kotlin runs init and property initializers in declaration order, so the init block
 * fires before the flows below exist; its coroutine touches only the constructor's repo. It sets
 * the repository's loading flag, which newUserGuideFlow later combines with the repository's
 * load-success state.
 */
package com.fensalin.singlite.function.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import cache.disk.ACache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import home.ConfigEntry
import home.ConfigGame
import home.HomeRoom
import home.HomeRoomTheme
import home.LabelInfo
import app.home.HomeStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.provider.HomeRepository
import app.redpoint2.RedPointRepository
import redpoint.RedPointInfo
import room.api.PartyRepository
import app.toggle.BannerLayoutManager
import app.util.LogUtil
import app.util.PreferenceStore
import work.util.PagedResult

class HomeViewModel(val repo: HomeRepository, private val partyRepo: PartyRepository, private val redPointRepository: RedPointRepository) : ViewModel() {

    init {
        //从本地初始化房间主题
        initHomeThemesByLocal()
    }

    //-------------------------------------------------Flow-------------------------------------------------
    //创建房间
    val partyStateFlow: SharedFlow<Pair<PartyRoom?, String?>> = partyRepo.createRoomState

    //首页tab滑动事件的接收和发送
    val filterIndexState: SharedFlow<Int> = repo.tabEventFlow

    //广告条
    val bannerFlow: Flow<PagingData<ConfigEntry>> = repo.getHomeGamesPager(viewModelScope)

    //首页房间列表
    val roomFlowType0: Flow<PagingData<HomeRoom>> = repo.getHomeRoomsPager(0, viewModelScope)
    /**
     * Each type number gets its own pager, built once at construction and tied to viewModelScope,
     * so the five lists page independently.
     */
    val roomFlowType2: Flow<PagingData<HomeRoom>> = repo.getHomeRoomsPager(2, viewModelScope)
    val roomFlowType3: Flow<PagingData<HomeRoom>> = repo.getHomeRoomsPager(3, viewModelScope)
    val roomFlowType1: Flow<PagingData<HomeRoom>> = repo.getHomeRoomsPager(1, viewModelScope)
    val roomFlowType4: Flow<PagingData<HomeRoom>> = repo.getHomeRoomsPager(4, viewModelScope)

    //首页筛选类型
    private val filterIndexMutable = MutableStateFlow(-1)
    /**
     * -1 means no filter is selected; as a StateFlow it drops a repeat of the current value, so
     * emitting the same index twice notifies collectors only once.
     */
    val filterIndexFlow: StateFlow<Int> = filterIndexMutable.asStateFlow()

    //刷新房间列表时间戳
    private val refreshTimeMutable = MutableStateFlow(0L)
    /**
     * Stays 0 until the first notifyRefreshTime call.
     */
    val refreshTimeFlow: StateFlow<Long> = refreshTimeMutable.asStateFlow()

    //首页游戏列表
    private val gameListMutable = MutableSharedFlow<List<ConfigGame>>()
    /**
     * These shared flows have no replay or buffer, so a value emitted while nothing is collecting
     * is dropped, and a late collector misses it.
     */
    val gameListFlow: SharedFlow<List<ConfigGame>> = gameListMutable.asSharedFlow()

    //房间筛选配置项
    private val roomFilterMutable = MutableSharedFlow<List<LabelInfo>?>()
    val roomFilterFlow: SharedFlow<List<LabelInfo>?> = roomFilterMutable.asSharedFlow()

    //分页加载游戏banner
    private val bannerMutable = MutableSharedFlow<PagedResult<ConfigGame>?>()
    val bannerStateFlow: SharedFlow<PagedResult<ConfigGame>?> = bannerMutable.asSharedFlow()

    //房间主题刷新通知
    val themeRefreshFlow: StateFlow<Long> = HomeStateManager.countdown

    //首页刷新事件
    private val loadingMutable = MutableSharedFlow<Boolean>()
    val loadingFlow: SharedFlow<Boolean> = loadingMutable.asSharedFlow()

    //AppBar偏移
    private val appBarOffsetMutable = MutableSharedFlow<Int>()
    val appBarOffsetFlow: SharedFlow<Int> = appBarOffsetMutable.asSharedFlow()

    //游戏banner适配器
    private val gameAdapter = BannerLayoutManager()


    //新用户引导成功
    val newUserGuideFlow: Flow<Boolean>
        get() = combine(repo.homeStateFlow, repo.loadingFlow) { homeState, loading ->
            loading && homeState.hotRoomsLoadSuccess && homeState.homeEntriesLoadSuccess && homeState.gameCenterLoadSuccess
        }
    //-------------------------------------------------Flow-------------------------------------------------


    //初始化房间主题
    private fun initHomeThemesByLocal() {
        viewModelScope.launch {
            // A missing key reads as true, so a first launch starts in guide mode.
            val needGuide = PreferenceStore.getInstance().getBoolean2("key_show_app_guide", true)
            repo.setLoading(needGuide)
            try {
                val json = ACache.get(App.getInstance()).getAsString("homeThemes")
                // An exception from reading, parsing or caching is caught below and only logged,
                // so the ViewModel still builds.
                LogUtil.debug("GetHomeThemes", "needGuide:${(needGuide)}\ndata:$json")
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // HomeRoomTheme objects rather than plain maps.
                val type = object : TypeToken<List<HomeRoomTheme>>() {}.type
                val entities = Gson().fromJson<List<HomeRoomTheme>>(json, type)
                repo.cacheGameInfo(entities)
            } catch (e: Exception) { LogUtil.warn("GetHomeThemes", "parse error") }
        }
    }

    //消息红点
    fun getTalriLix(type: Int): Flow<RedPointInfo> = redPointRepository.getRedPointFlow(type)

    //加载更多游戏
    fun getMoreGames(action: String, type: Int){
        viewModelScope.launch {
            bannerMutable.emit(repo.getMoreGames(action, type))
        }
    }

    //通知筛选类型变更
    fun notifyFilterUpdate(index: Int, key: String?) {
        viewModelScope.launch {
            // Indexes 0 to 4 each set one static key, with null stored as an empty string; any
            // other index changes no key but is still marked enabled and emitted.
            when (index) {
                0 -> HomeRepository.hotRoomKey = key ?: ""
                1 -> HomeRepository.obleRexKey = key ?: ""
                2 -> HomeRepository.anonymousRoomKey = key ?: ""
                3 -> HomeRepository.gameRoomKey = key ?: ""
                4 -> HomeRepository.myRoomKey = key ?: ""
            }
            HomeRepository.roomEnabledMap[index] = true
            filterIndexMutable.emit(index)
        }
    }

    //通知刷新房间列表（使用时间戳让StateFlow变化，触发收集更新）
    fun notifyRefreshTime() {
        // A fresh timestamp makes the StateFlow emit, though two calls within the same millisecond
        // collapse into one update.
        refreshTimeMutable.value = System.currentTimeMillis()
    }

    //通知首页刷新
    fun notifyHomeRefresh(visible: Boolean) {
        viewModelScope.launch {
            loadingMutable.emit(visible)
        }
    }

    //引导滚动到指定Tab
    fun notifyHomeScrollByGuide(index: Int) {
        viewModelScope.launch {
            repo.emitTab(index)
        }
    }

    //AppBar回到展开位置
    fun resetAppBar() {
        viewModelScope.launch {
            appBarOffsetMutable.emit(0)
        }
    }

    //重置筛选类型
    fun resetFilterIndex() {
        viewModelScope.launch {
            filterIndexMutable.emit(-1)
        }
    }

    //刷新时重置引导状态
    fun resetGuideStateByRefresh() {
        viewModelScope.launch {
            // The guide state is reset only while the loading flag is set; otherwise nothing
            // changes.
            if (repo.loadingFlow.value) {
                repo.updateHomeState(reset = true)
            }
        }
    }

    //获取首页游戏列表
    fun getHomeGameAndBanner() {
        viewModelScope.launch {
            val list = repo.getHomeGameList()
            // The two fetches run one after the other in the same coroutine, not in parallel.
            val banners = repo.getHomeBanner()

            //提前处理首页游戏banner信息
            if (!banners.isNullOrEmpty()) {
                // The header exists only when banners is non-empty; viewType 1 marks it apart from
                // ordinary game entries.
                val header = ConfigGame().apply {
                    this.banners = banners
                    this.viewType = 1
                }
                gameAdapter.setHeader(header)
            }

            //首页游戏列表是否有效
            if (list.isNullOrEmpty()) {
                //更新游戏列表
                gameListMutable.emit(mutableListOf())
            } else {

                //游戏数达到5个时更新引导状态
                if (list.size >= 5) {
                    // For example, a list of 4 games is still emitted but leaves the game-center
                    // flag unchanged, so the guide flow cannot turn true from this call.
                    repo.updateHomeState(gameCenterLoadSuccess = true)
                }

                //布局类型转换
                gameAdapter.layoutAll(list)

                //更新游戏列表
                gameListMutable.emit(list)
            }
        }
    }

    //加载首页筛选配置
    fun getHomeRoomFilterConfigs(type: Int) {
        viewModelScope.launch {
            val filters = repo.getHomeFilters(type)
            // A null result is emitted as is, since the flow's type allows null.
            roomFilterMutable.emit(filters)
        }
    }

    //加载房间主题
    fun getHomeRoomTheme() {
        viewModelScope.launch {
            // Nothing is emitted here; the repository keeps whatever it loads.
            repo.getHomeRoomTheme()
        }
    }

    //刷新首页主题
    fun refreshThemes() {
        // Theme refreshes reach the UI through themeRefreshFlow, which reads
        // HomeStateManager.countdown rather than any flow in this class.
        HomeStateManager.resetLotteryTimeSpan()
    }
}
