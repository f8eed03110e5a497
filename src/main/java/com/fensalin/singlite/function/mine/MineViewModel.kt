/*
 * Holds the state of one user's profile page: the signed-in user's own when the saved "Principal"
 * flag is true, otherwise the user whose "uid" is in saved state. The uid flow drives the work.
 * fetchData runs parallel requests for the profile, covers, pet info and data tab, and their
 * results land either in repositories, whose flows init collects, or directly in the single
 * MineState flow the UI reads. Init also turns DataStore timestamps and red-point flows into the
 * state's flags. Init registers a listener for two global follow events, and onCleared unregisters
 * it.
 */
package com.fensalin.singlite.function.mine

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import zp.ResultUtils
import app.account.model.BindPhoneDTO
import app.account.model.PetInfo
import app.album2.AlbumRepository
import app.billing.RelationManager
import app.billing.UserInfoManager
import app.eventbus.EventDispatcher
import app.ext.getDataStore2
import app.home.HomeStateManager
import app.lists.MyDataGiftBean
import app.lists.MyDataState
import com.fensalin.singlite.function.mine.album.repo.AlbumBean
import kotlinx.coroutines.flow.Flow
import zp.dataOrNull
import app.login.repo.LoginRepository
import app.mine.ui2.TabState
import app.redpoint2.RedPointRepository
import app.user.repo.UserDataCenter
import app.user.repo.UserRepository
import app.util.DateUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.function.mine.repo.MineRepository
import com.fensalin.singlite.function.mine.repo.MineService
import com.fensalin.singlite.haloapplication.JoyBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import event.MessageEvent
import work.util.CoverRecord

/**
 * ## 个人Tab的ViewModel
 *
 * @property repo 仓库
 * @property redPointRepo 红点仓库
 * @property state 状态
 *
 * @constructor 主构造函数
 */
class MineViewModel(
    private val savedStateHandle: SavedStateHandle,
    applicationContext: Context,
    internal val repo: MineRepository,
    private val loginRepository: LoginRepository,
    internal val albumRepository: AlbumRepository,
    internal val dataCenter: UserDataCenter,
    internal val redPointRepo: RedPointRepository,
    private val userRepo: UserRepository
) : ViewModel() {
    /**
     * onGlobalEvent takes the view model as a parameter; eventListener below calls it with this.
     */
    companion object {
        /**
         * ### 接收外部消息
         *
         * @param viewModel 本ViewModel
         * @param event 事件
         */
        private fun onGlobalEvent(viewModel: MineViewModel, event: EventDispatcher.Event) {
            // Only the two ids registered in init reach here, and any other id is ignored. A
            // non-null message is relayed to errorFlow and the state stays as it is. Otherwise
            // payloadH is cast to Int as a uid, and isFocus changes only when that uid is the
            // shown user's.
            when (event.id) {
                //关注
                10000001 -> {
                    // emit is a suspending call, so the message is sent from a coroutine in
                    // viewModelScope while the listener returns at once.
                    if (event.message != null) {
                        viewModel.viewModelScope.launch {
                            viewModel.errorEvents.emit(MessageEvent(event.message))
                        }
                        return
                    } else {
                        // The cast throws if payloadH is null or not an Int.
                        val uid = event.payloadH as Int
                        // Nothing changes while no user has been loaded into the state yet.
                        viewModel.state.value.userBean?.let {
                            //判断是不是本页面uid
                            if (it.uid == uid) {
                                // update applies the copy atomically, so a concurrent state change
                                // elsewhere is not lost.
                                viewModel.state.update {
                                    it.copy(isFocus = true)
                                }
                            }
                        }
                    }
                }

                //取消关注
                10000002 -> {
                    // Same handling as the follow id, except that a matching uid sets isFocus to
                    // false.
                    if (event.message != null) {
                         viewModel.viewModelScope.launch {
                             viewModel.errorEvents.emit(MessageEvent(event.message))
                         }
                        return
                    } else {
                        val uid = event.payloadH as Int
                        viewModel.state.value.userBean?.let {
                            //判断是不是本页面uid
                            if (it.uid == uid) {
                                viewModel.state.update {
                                    it.copy(isFocus = false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*************************************** State **************************************/

    /**
     * ### 个人中心的状态
     *
     * @property isMe 是否是本人
     * @property userBean 用户信息bean
     * @property petInfo 宠物/装扮信息
     * @property isFocus 是否已经关注
     * @property coverList 封面列表
     * @property coverIndex 封面index
     * @property topBarTransparent 顶部栏是否透明
     * @property tabIndex tab的index
     * @property impressionLabelList 印象标签列表
     * @property battlePassTaskNum 战令任务总数
     * @property battlePassLv 战令等级
     * @property showTipType 是否显示绑定手机气泡
     * @property forceScrollMil 强制滚动的时间
     * @property showSettingRedPoint 是否显示设置红点
     * @property dailyLotteryCountdown 每日抽奖倒计时
     */
    data class MineState(
        val isMe: Boolean = true,
        val userBean: UserBean? = null,
        val petInfo: PetInfo? = null,
        val isFocus: Boolean = false,
        val coverList: List<MineService.SingleCoverBean> = emptyList(),
        //封面index
        val coverIndex: Int = 0,
        //顶部bar是否是透明的
        val topBarTransparent: Boolean = true,
        //上方navigation的index
        val tabIndex: Int = 0,
        val impressionLabelList: List<MineService.ImpressionLabel> = emptyList(),
        val battlePassTaskNum: Int = 0,
        val battlePassLv: Int = 0,
        val showTipType: Int = 0,
        //强制滚动的时间戳
        var forceScrollMil: Long = 0,
        val showSettingRedPoint: Boolean = false,
        val showDressRedPoint: Boolean = false,
        val showBattlePassRedPoint: Boolean = false,
        val dailyLotteryCountdown: Long = -1L,
        // The profile header has scrolled out of sight
        val isCollapsed: Boolean = false,
        // Extra battle pass reward status
        val battlePassAward: Int = 0,
        val vipSubscribeMenuShowRedPoint: Boolean = false,
        val vipQualityShowRedPoint: Boolean = false,
    ) {
        /** The names the profile's compose areas read. */
        val user: UserBean? get() = userBean
        /**
         * These getters are read-only aliases of the stored fields; copying the state through them
         * is not possible.
         */
        val isDressRedDot: Boolean get() = showDressRedPoint
        val isTaskRedDot: Boolean get() = showBattlePassRedPoint
        val taskLevel: Int get() = battlePassLv

        /** The selected tab's position among the pages. */
        fun itemCount(): Int = tabIndex
    }

    /** All photo paths of the shown user's album, for the photo viewer. */
    class PhotoList {
        /**
         * A snapshot list, so Compose recomposes on onUpdate's clear and addAll.
         */
        val urls: SnapshotStateList<String> = mutableStateListOf()
    }

    /**
     * The index is stored as given, with no check against the size of coverList.
     */
    fun setCoverIndex(index: Int) {
        state.update {
            it.copy(coverIndex = index)
        }
    }

    /**
     * Stores the current time under bindPhoneTimesKey. battlePassTimeFlow reads that same key, so
     * after this runs showBattlePassRedPoint is false until DateUtil.isSameDay no longer holds for
     * the stored time.
     */
    fun closeBindPhoneTip() {
        viewModelScope.launch {
            dataStore.edit {
                it[HomeStateManager.bindPhoneTimesKey] = System.currentTimeMillis()
            }
        }
    }

    /**
     * Read from saved state on every access; a missing key counts as another user's profile.
     */
    val isMe: Boolean
        get() = savedStateHandle.get<Boolean>("Principal") ?: false

    /**
     * 相册事件
     */
    val sharedEvents = MyDataState()

    /**
     * ### tab的标题
     *
     * 该字段中保存两个tab标题
     *
     * - 资料页
     *
     * - 作品页
     */
    private val tabTitleList = listOf(applicationContext.getString(R.string.user_data), applicationContext.getString(R.string.tab_work_2))

    /**
     * ### uid
     *
     */
    val uidFlow: StateFlow<Int?> = if (isMe) repo.observeCount()
    else savedStateHandle.getStateFlow("uid", null)

    /** The album shown is the shown user's: its id is that uid. */
    val albumId: StateFlow<Int?> get() = uidFlow

    /** The shown user's stored album, again on every change; a null uid reads uid 0. */
    val updateFlow: Flow<List<AlbumBean>> = uidFlow.flatMapLatest { albumRepository.observeAlbums(it ?: 0) }

    /**
     * ### 错误事件
     *
     */
    internal val errorEvents = MutableSharedFlow<MessageEvent>()

    /**
     * ### 用户资料错误事件流
     *
     */
    val errorFlow: SharedFlow<MessageEvent> = errorEvents.asSharedFlow()

    /**
     * Card type of the own profile for the resident card pop; null once its tip has been shown.
     */
    internal val userCardTypeEvents = MutableSharedFlow<Int?>()

    /**
     * 个人中心数据状态
     */
    internal val state = MutableStateFlow(MineState())

    /**
     * 数据状态流
     */
    val uiState: StateFlow<MineState> = state.asStateFlow()

    /** The page states, read by the fragment's tab selection. */
    val pages: Flow<MineState> get() = uiState

    /**
     * Filled only by onUpdate with every album path.
     */
    val photoList = PhotoList()

    /**
     * ### Tab选择事件
     *
     */
    private val tabSelectEvents = MutableSharedFlow<Int>()

    /**
     * tabSelectEvents has no replay, so only collectors subscribed when fetchData emits get the
     * index; with none subscribed, emit returns at once.
     */
    val tabSelectFlow: SharedFlow<Int> = tabSelectEvents.asSharedFlow()

    /**
     * ### 强制滑到top的流
     *
     * 允许重复赋值,当该值改变时触发一次回调
     *
     */
    private val forceScrollMil = MutableStateFlow(0L)

    /**
     * ### 强制滑到top的时间流
     *
     */
    val forceScrollFlow: StateFlow<Long> = forceScrollMil.asStateFlow()

    /**
     * All three stateIn flows below read keys from this one DataStore, and the edit calls write to
     * it.
     */
    private val dataStore: DataStore<Preferences> = applicationContext.getDataStore2()

    /**
     * Started eagerly, so it reads 0L until DataStore's first emission. It holds the time
     * markClickRedPoint stores, and refreshSettingRedPoint compares it with today.
     */
    private val dailyLotteryCountdown: StateFlow<Long> = dataStore.data.map {
        (it[HomeStateManager.dailyLotteryTimeKey] ?: 0L)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * False until the key is stored. Init's collector maps false to showTipType 1 and true to 0.
     */
    internal val tipShownFlow: StateFlow<Boolean> = dataStore.data.map {
        (it[HomeStateManager.passwordTipKey] ?: false)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * After the write lands, tipShownFlow emits true and showTipType becomes 0.
     */
    fun markShowPasswordTip() {
        viewModelScope.launch {
            dataStore.edit {
                it[HomeStateManager.passwordTipKey] = true
            }
        }
    }

    /**
     * ### 战令file
     *
     */
    internal val battlePassTimeFlow: StateFlow<Long> =  dataStore.data.map {
        (it[HomeStateManager.bindPhoneTimesKey] ?: 0L)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * ### 刷新设置红点
     *
     * 本人、开关打开且记录时间不是今天时显示
     */
    internal fun refreshSettingRedPoint() {
        // Reads the current value only. This flow changing does not re-run the method; that
        // happens only on the switch collector, updateUser and direct calls.
        val time = dailyLotteryCountdown.value
        // Example: own profile, switch on, stored time from a previous day gives true. Another
        // user's profile, or the switch off, gives false whatever the time.
        val show = uiState.value.isMe && dataCenter.settingRedPointEnabled.value && !DateUtil.isSameDay(time)
        state.update { it.copy(showSettingRedPoint = show) }
    }

    /**
     * Tab 0 (data) starts selected. Both counts start at 0, and only tab 1's count is updated, by
     * the workCount collector.
     */
    internal val tabsState: SnapshotStateList<TabState> =
        mutableStateListOf(TabState(tabTitleList[0], 0, true), TabState(tabTitleList[1], 0, false))

    /**
     * The same list exposed as a read-only List.
     */
    val tabs: List<TabState> = tabsState

    private val petInfoFlow: SharedFlow<BindPhoneDTO> = userRepo.events


    /**
     * Kept so each fetchData call cancels the previous fetch and all its child requests.
     */
    private var fetchJob: Job? = null

    /**
     * The dispatcher holds this listener and with it the view model until onCleared unregisters
     * it.
     */
    private val eventListener = EventDispatcher.EventListener { event ->
        onGlobalEvent(this, event)
    }

    /*************************************** Life **************************************/

    init {
        val check = savedStateHandle.get<Boolean>("checkTag") == true
        // isMe is copied into state because refreshSettingRedPoint and the UI read it from there.
        state.update {
            it.copy(isMe = isMe)
        }
        // Every collector is a child of viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            // Only the own profile mirrors dataCenter.userFlow; another user's bean arrives only
            // through fetchUserData.
            if (isMe) {
                launch {
                    //本人资料变化时同步
                    dataCenter.userFlow.collect { updateUser(it) }
                }
            }

            // Any album change reloads the whole data tab for the current uid; a null uid skips
            // it.
            launch {
                //相册变化时刷新tab数据
                albumRepository.changedFlow.collect {
                    uidFlow.value?.let { uid -> refreshDataTab(uid) }
                }
            }

            // A switch change recomputes showSettingRedPoint from the current state and stored
            // time.
            launch {
                //设置红点开关
                dataCenter.settingRedPointEnabled.collect { refreshSettingRedPoint() }
            }

            // flatMapLatest drops the previous uid's cover records when the uid changes.
            // fetchCover writes records through updateCoverRecord, and they reach coverList here.
            launch {
                //封面
                uidFlow.filterNotNull().flatMapLatest { repo.observeCoverRecords(it) }.map(CoverBeanMapper::run).collect { covers ->
                    state.update { it.copy(coverList = covers) }
                }
            }
            // The red point shows whenever the time under bindPhoneTimesKey is not today,
            // including the initial 0L.
            launch {
                //战令红点
                battlePassTimeFlow.collect { time ->
                    state.update { it.copy(showBattlePassRedPoint = !DateUtil.isSameDay(time)) }
                }
            }
            // Before DataStore answers, tipShownFlow is false, so showTipType starts as 1.
            launch {
                //密码提示
                tipShownFlow.collect { shown ->
                    state.update { it.copy(showTipType = if (shown) 0 else 1) }
                }
            }
            // The dress red point comes straight from the repository flow.
            launch {
                //装扮红点
                redPointRepo.dressRedPoint.collect { show ->
                    state.update { it.copy(showDressRedPoint = show) }
                }
            }
            // The element is replaced rather than mutated, so the snapshot list notifies Compose;
            // title and selection are kept.
            launch {
                //作品数量
                repo.workCount.collect { count ->
                    tabsState[1] = tabsState[1].copy(tabsState[1].title, count, tabsState[1].isSelected)
                }
            }
        }

        // Registers for the two ids that onGlobalEvent handles.
        EventDispatcher.getInstance().register(eventListener, 10000001, 10000002)
    }

    /**
     * ### 清理时注销事件监听
     *
     */
    override fun onCleared() {
        // Unregistering drops the dispatcher's reference to this view model.
        EventDispatcher.getInstance().unregister(eventListener)
    }

    /*************************************** Implement **************************************/

    fun setTopBarTransparent(transparent: Boolean, forceScroll: Boolean = false) {
        // A fresh timestamp always differs from the last one, so forceScrollFlow emits even when
        // transparency is unchanged; StateFlow would skip an equal value.
        if (forceScroll) {
            forceScrollMil.value = System.currentTimeMillis()
        }
        state.update {
            it.copy(topBarTransparent = transparent)
        }
    }

    /**
     * For the own profile the fetch runs only while loginRepository.loadingState is true. A null
     * uid does nothing.
     */
    fun fetchData() {
        if (isMe && !loginRepository.loadingState.value) return
        uidFlow.value?.let {
            // Cancelling first keeps an older fetch from writing state after a newer one.
            fetchJob?.cancel()
            fetchJob = viewModelScope.launch {
                // The five children run concurrently inside fetchJob. An exception thrown by one
                // cancels its siblings, as launch children of one parent do.
                launch {
                    fetchUserData(it)
                }
                launch {
                    //封面
                    fetchCover(it)
                }
                launch {
                    requestPetInfo(it)
                }
                launch {
                    refreshDataTab(it)
                }
                // Re-emits the current tab index so collectors of tabSelectFlow re-select the tab
                // after a fetch.
                launch {
                    //tab index刷新一次
                    tabSelectEvents.emit(uiState.value.tabIndex)
                }
            }
        }
    }

    /**
     * A failed request or null data returns silently, with no error event.
     */
    internal suspend fun fetchCover(uid: Int) {
        val result = repo.getOtherUserCover(uid)
        if (!ResultUtils.isSuccess(result)) return
        // The cast relies on isSuccess meaning the result is ApiResult.Success.
        val data = (result as ApiResult.Success<JoyBean<MineService.CoverBean>>).value.data ?: return
        repo.updateCoverRecord(uid, data.coverList.map { CoverRecord(uid, it) })
    }

    /**
     * The own profile calls refreshUserInfo and others call getUserInfo. Success with null data
     * returns null without an error; a failure emits its message to errorFlow and returns null.
     */
    internal suspend fun fetchUserData(uid: Int): UserBean? {
        val result = if (isMe) repo.refreshUserInfo(uid) else repo.getUserInfo(uid)
        if (ResultUtils.isSuccess(result)) {
            val data = (result as ApiResult.Success<JoyBean<UserBean>>).value.data
            if (data != null) {
                // cacheUser writes the database blocking its thread: off the main thread, where the cover refresh's transaction resumes
                withContext(Dispatchers.IO) { UserInfoManager.getInstance().cacheUser(data.toUserInfo()) }
                // After caching, the bean is saved to the repository and then put into the state,
                // and the bean is returned.
                repo.saveUserBean(data)
                updateUser(data)
                return data
            }
        } else {
            errorEvents.emit(MessageEvent((result as ApiResult.Failure).error.message))
        }
        return null
    }

    /** The data tab's lists: received gifts, recently played and game records of the user. */
    internal suspend fun refreshMyData(uid: Int) {
        // coroutineScope returns only after all three child jobs finish.
        coroutineScope {
            launch { fetchRecentPlayList(uid) }
            launch { RefreshRecordsCoroutine(this@MineViewModel, uid).run() }
            launch {
                // A failed request keeps the gifts shown.
                repo.getGiftRecords(uid).dataOrNull()?.let { bean ->
                    sharedEvents.giftItems.clear()
                    // Clearing happens only inside let, so the list is replaced only when the
                    // request returned data.
                    sharedEvents.giftItems.addAll(bean.list.map { MyDataGiftBean(it.id, it.imgUrl, it.num) })
                }
            }
        }
    }

    /** An album update: the first three paths head the data tab, all of them go to the viewer. */
    fun onUpdate(albums: List<AlbumBean>) {
        // Example: five albums put the first three paths in titles and all five in urls; two
        // albums put both paths in each list.
        val paths = albums.map { it.path }
        sharedEvents.titles.clear()
        sharedEvents.titles.addAll(paths.take(3))
        photoList.urls.clear()
        photoList.urls.addAll(paths)
    }

    /**
     * The header reports whether it has scrolled out of sight. With applyUi the top bar follows:
     * opaque while the header is collapsed.
     */
    fun setCollapsed(collapsed: Boolean, applyUi: Boolean = true) {
        // Example: collapsed true with applyUi sets topBarTransparent to false; applyUi false only
        // records isCollapsed.
        state.update { it.copy(isCollapsed = collapsed) }
        if (applyUi) setTopBarTransparent(!collapsed)
    }

    /** Reads the shown user's profile again (after the header's pages come back). */
    fun refreshProfile() {
        // Only the profile is refetched, not covers or tabs; a null uid skips it.
        uidFlow.value?.let { uid -> viewModelScope.launch { fetchUserData(uid) } }
    }

    /**
     * The four refreshes run concurrently, and the function returns when all four have ended.
     */
    internal suspend fun refreshDataTab(uid: Int) {
        coroutineScope {
            joinAll(
                launch { albumRepository.refresh(uid) },
                launch { repo.refreshWorks(uid) },
                launch { refreshMyData(uid) },
                launch { redPointRepo.refresh() }
            )
        }
    }

    /**
     * A null result keeps the previously shown petInfo.
     */
    private suspend fun requestPetInfo(uid: Int) {
        //本人与他人请求的类型不同
        val type = if (uid == App.getInstance().userId) 3 else 4
        val petInfo = userRepo.userPetsInfo(uid.toString(), type)
        if (petInfo != null) {
            state.update {
                it.copy(petInfo = petInfo)
            }
        }
    }

    internal fun updateUser(bean: UserBean?) {
        // A null bean counts as uid 0, so it is ignored along with any uid of 0 or below; inside,
        // bean is known to be non-null.
        if ((bean?.uid ?: 0) > 0) {
            state.update {
                // isFocus is taken from RelationManager when the bean arrives, and later follow
                // events adjust it.
                it.copy(userBean = bean, isFocus = RelationManager.getInstance().isFocused(bean!!.uid))
            }
            // Recomputed here because setting red point visibility depends on the own profile.
            refreshSettingRedPoint()
        }
    }

    fun setTabIndex(index: Int) {
        state.update {
            it.copy(tabIndex = index)
        }
    }

    /**
     * ### 绑定手机
     *
     */
    fun bindPhone(accessToken: String, mobile: String) {
        // Runs on the calling thread with no state change here.
        userRepo.bindPhone(accessToken, mobile)
    }

    /**
     * Writes MineState's field, which is separate from the forceScrollMil flow that
     * setTopBarTransparent bumps.
     */
    fun setForceScrollMil(mil: Long) {
        state.update {
            it.copy(forceScrollMil = mil)
        }
    }

    /**
     * ### 清除缓存
     *
     */
    fun clearCache() {
        // Only HomeStateManager's lottery time span is reset; the view model's own state is
        // untouched.
        HomeStateManager.resetLotteryTimeSpan()
    }

    fun setRedPoint(type: Int) {
        // Only the repository consumes the red point; the state changes only if a red-point flow
        // collected in init emits afterwards.
        redPointRepo.consumeRedPoint(type)
    }

    /**
     * Stores the current time that refreshSettingRedPoint compares with today.
     */
    fun markClickRedPoint() {
        viewModelScope.launch {
            dataStore.edit {
                it[HomeStateManager.dailyLotteryTimeKey] = System.currentTimeMillis()
            }
        }
        // Hidden at once, without waiting for the DataStore write to land in
        // dailyLotteryCountdown.
        state.update {
            it.copy(showSettingRedPoint = false)
        }
    }
}
