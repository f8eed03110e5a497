/*
 * Keeps one app-wide state for the boss event and feeds it to the UI. Boss info comes either from
 * a repository request (refreshBossInfo) or from IM push messages (proceedBossCallback), and both
 * paths end in applyBossData or handleNotice. These update the public StateFlow of EvlaViaSource
 * and the hp, visibility, pending and countdown values on the EvlaViaController. One-off events
 * such as start, failure, hit results, ranks and dropped rewards are forwarded through
 * EvlaViaFlows. All coroutines run on one MainScope, and the countdown and refresh jobs are kept
 * so that starting a new one cancels the previous one.
 */
package evlavia

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Offset
import sydezo.AnimatedWeaponBean
import analytics.SvgaDownloader
import exception.ApiException
import app.analytics.PartyRoomManager
import app.billing.UserInfoManager
import app.boss.BossApi.BossInfoBean
import app.boss.BossRepository
import app.diagnostics.ReportUtil
import app.eventbus.EventDispatcher
import app.ext.showToast
import app.im3.BossIMManager
import app.ui.notice.AppNoticeRepository
import app.util.ActivityStack
import app.util.AppInfo
import app.util.LogUtil
import app.evlavia.ui.EvlaViaFloatingWindowState
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity
import com.squareup.moshi.Moshi
import banner.FeedItem
import java.io.File
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiResult
import zp.isSuccess
import org.json.JSONArray
import org.json.JSONObject
import evlavia.result.BossRankType
import evlavia.result.KillBossData
import evlavia.result.KillBossReward
import evlavia.result.KillBossRewardSingleState
import evlavia.result.KillBossUserData
import evlavia.result.RankState
import evlavia.ui.attackboss.DroppedRewardNoticeBean
import evlavia.ui.attackboss.Weapon

/**
 * The constructor is private, so the only instance is the lazy one held by the companion object.
 * It is created on first use, and its init block registers the IM and event callbacks at that
 * moment.
 */
class EvlaViaManager private constructor() {
    // =========================================================
    // 1. 核心依赖与配置
    // =========================================================
    private val repository: BossRepository by lazy { BossRepository.getInstance() }

    /**
     * Posts in-app notices: guard notices from handleNotice, gift notices from type 1001 and
     * reward broadcasts from type 1004.
     */
    private val eventBus = AppNoticeRepository.getInstance()
    /**
     * A Moshi instance used only by the 1007 branch, which parses a whole BossInfoBean from the
     * message body.
     */
    private val settings = Moshi.Builder().build()

    /**
     * 协程作用域。
     */
    private val scope = MainScope()

    // =========================================================
    // 2. 内部状态 (Source of Truth)
    // =========================================================
    // 私有可变流，仅供 Manager 内部更新数据
    private val _bossState = MutableStateFlow<EvlaViaSource?>(null)

    // 公开只读流，供外部观察
    val bossStateFlow: StateFlow<EvlaViaSource?> = _bossState.asStateFlow()

    /** Muted (in the game room): the boss's guard notices are not posted as app notices. */
    private var muted = false

    /**
     * Muting suppresses only the guard notice in handleNotice. The 1001 and 1004 notices are still
     * posted while muted.
     */
    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    // 内部任务引用
    private var countDownJob: Job? = null
    /**
     * Kept so that a forced refresh cancels an in-flight request. Only the latest request can then
     * apply its result.
     */
    private var refreshJob: Job? = null

    init {
        // The IM callback is registered only when the current process name equals the package
        // name, meaning the app's main process. Instances created in other processes never handle
        // boss pushes.
        if (App.getContext().packageName == AppInfo.getProcessName()) {
            BossIMManager.getInstance().addCallback { cmd, type, jsonData, msg ->
                proceedBossCallback(type, jsonData)
            }
        }

        // 监听 EventDispatcher 的业务事件，强制刷新 Boss 信息
        EventDispatcher.getInstance().register({
            // When this event id is dispatched, boss info is refetched with force, which bypasses
            // the already-loaded check in refreshBossInfo.
            refreshBossInfo(true)
        }, 200001)
    }

    // =========================================================
    // 3. 三大核心管家 
    // =========================================================

    // 1. 服务管家：分发 Boss 流程事件
    val bossService = EvlaViaFlows()

    // 2. 表现经理：血量、倒计时、状态切换
    val bossViewState = EvlaViaController()

    // 3. 数据仓库
    val cache = EvlaViaFloatingWindowState()

    /**
     * Maps the server's rank number to a role: 1, 2 and 3 become the damage top ranks, and any
     * other value becomes Killer. That includes 0, which optInt returns when the field is missing.
     */
    private fun toRank(type: Int) = when (type) {
        1 -> BossRankType.DamageTopOne
        2 -> BossRankType.DamageTopTwo
        3 -> BossRankType.DamageTopThree
        else -> BossRankType.Killer
    }

    /**
     * Publishes the remaining seconds from N down to 0 inclusive, one per second, then clears
     * pending. For example, 3 publishes 3, 2, 1, 0 and clears pending after about 4 s. A negative
     * input is coerced to 0, so 0 is published once. The previous countdown is cancelled first,
     * and a cancelled countdown never reaches setPending(false).
     */
    private fun startCountDown(seconds: Long) {
        countDownJob?.cancel()
        countDownJob = scope.launch {
            var remain = seconds.coerceAtLeast(0)
            while (remain >= 0L) {
                bossViewState.setRemainSeconds(remain)
                delay(1000)
                remain -= 1
            }
            bossViewState.setPending(false)
        }
    }

    /**
     * The three resolveResourcePath calls are made only for their side effect of starting
     * downloads or unzips ahead of display; their return values are ignored.
     */
    private fun applyBossData(bossData: BossInfoBean) {
        resolveResourcePath(bossData.popupCover)
        resolveResourcePath(bossData.weakResourceUrl)
        resolveResourcePath(bossData.killedResourceUrl)

        // Remaining hp is total minus lost. For example, 1000 total with 250 lost gives
        // EvlaViaHp(1000, 750).
        bossViewState.setBossHp(
            EvlaViaHp(
                bossData.bloodTotal,
                bossData.bloodTotal - bossData.bloodLost,
            )
        )
        // Visibility is the inverse of lastGuardState, and enabled is the inverse of offline.
        bossViewState.setVisible(!bossData.lastGuardState)
        bossViewState.setPending(bossData.state)
        bossViewState.setEnabled(!bossData.offline)

        // Converts the server weapon config into UI Weapon items in the same order, as an
        // immutable list.
        val weapons = bossData.weaponConfig.map {
            Weapon(it.id,it.name,it.cover,it.price,
                it.harm, it.currency)
        }.toImmutableList()
        _bossState.value = EvlaViaSource(
            weapons,
            bossData.bossIconUrl,
            bossData.popupCover,
            bossData.killedResourceUrl,
            bossData.entryCover,
            bossData.pendantCover,
            bossData.resourceUrl,
            bossData.weakResourceUrl,
            null,
            null,
            bossData.h5Link,
            bossData.effectBg
        )

        // Restarts the countdown from the server's value after the source is published, then
        // passes effectTime to setDamage.
        startCountDown(bossData.countdown)
        bossViewState.setDamage(bossData.effectTime)
    }

    /**
     * Handles a 1002 state push. Any non-empty guard notice is posted first, unless muted, using
     * the current boss icon, which is null if no source is loaded yet. Then the state number
     * decides the transition; any number other than 1 to 5 only posts the notice.
     */
    private fun handleNotice(
        state: Int,
        startTime: Long,
        endTime: Long,
        svrTime: Long,
        bloodLost: Int,
        bloodTotal: Int,
        guardNotice: String,
        msgBg: String,
        effectTime: Long
    ) {
        // Checked before the state switch, so the guard notice is posted for every state value,
        // including unknown ones.
        if (!muted && guardNotice.isNotEmpty()) {
            eventBus.addAppNotice(FeedItem.ContentItem(bossStateFlow.value?.bossIconUrl, guardNotice, msgBg))
        }
        when (state) {
            1 -> {
                bossViewState.setPending(true)
                bossViewState.setBossHp(
                    EvlaViaHp(
                        bloodTotal,
                        bloodTotal - bloodLost
                    )
                )
                // The countdown uses the difference of two server times, so the device clock does
                // not affect it. For example, end 1,000,300 and server time 1,000,000 give a
                // 300-second countdown.
                startCountDown(endTime - svrTime)
                onGameStart()
            }

            2 -> {
                bossViewState.setPending(true)
                bossViewState.setBossHp(
                    EvlaViaHp(
                        bloodTotal,
                        bloodTotal - bloodLost
                    )
                )
                // Other players' damage only updates hp and sends a dismiss event. The countdown
                // keeps running.
                onOtherPeopleDamage()
            }

            3 -> {
                ReportUtil.track2(
                    "notice_top_popup",
                    mapOf("type" to 4)
                )
                bossViewState.setPending(false)
                bossViewState.setVisible(false)
                // The boss is hidden and the countdown runs to the next start time, measured
                // against server time.
                startCountDown(startTime - svrTime)
            }

            4 -> {
                ReportUtil.track2(
                    "notice_top_popup",
                    mapOf("type" to 3)
                )
                bossViewState.setPending(false)
                bossViewState.setVisible(true)
                // Unlike state 3, the boss stays visible and gets its damage value before the
                // countdown to the next start and the failure event.
                bossViewState.setDamage(effectTime)

                startCountDown(startTime - svrTime)
                onKillBossFailure()
            }

            5 -> {
                // State 5 only records the tracking event and changes no view state.
                ReportUtil.track2(
                    "notice_top_popup",
                    mapOf("type" to 2)
                )
            }
        }
    }

    /**
     * This helper and the four below each run one EvlaViaFlows emission in its own coroutine on
     * the manager's scope, so callers return without waiting for it.
     */
    private fun onGameStart() {
        scope.launch {
            bossService.emitRefresh()
        }
    }

    /**
     * Status 1 is sent when the entry starts a fight and 2 when it opens the ranking page (see
     * onAttackBoss).
     */
    private fun trackEnterClick(status: Int) {
        val map = HashMap<String, Any>()
        map["status"] = status
        ReportUtil.track2(
            "homepage_evlavia_enter_click", map
        )
    }

    private fun onKillBossFailure() {
        scope.launch {
            bossService.emitFailure()
        }
    }

    private fun onKillBossReward(killBossReward: KillBossReward) {
        scope.launch {
            bossService.emitHitResult(killBossReward)
        }
    }

    private fun onKillBossSuccess(killBossInfo: RankState) {
        scope.launch {
            bossService.emitHp(killBossInfo)
        }
    }

    /**
     * Unlike the other helpers, this one returns the launched Job; handleNotice ignores it.
     */
    private fun onOtherPeopleDamage() = scope.launch {
        bossService.emitDismiss()
    }

    /**
     * Adds a slot with a null user for every role missing from the list, then keeps only the first
     * entry per role. The result has exactly one entry for each of the four roles. The input list
     * itself also gains the placeholders. For example, [Killer A, TopOne B, TopOne C] becomes
     * [Killer A, TopOne B, TopTwo null, TopThree null].
     */
    private fun fillRankSlots(list: MutableList<KillBossData>): List<KillBossData> {
        if (list.none { it.role == BossRankType.Killer }) {
            list.add(KillBossData(null, BossRankType.Killer))
        }
        if (list.none { it.role == BossRankType.DamageTopOne }) {
            list.add(KillBossData(null, BossRankType.DamageTopOne))
        }
        if (list.none { it.role == BossRankType.DamageTopTwo }) {
            list.add(KillBossData(null, BossRankType.DamageTopTwo))
        }
        if (list.none { it.role == BossRankType.DamageTopThree }) {
            list.add(KillBossData(null, BossRankType.DamageTopThree))
        }
        return list.distinctBy { it.role }
    }

    /**
     * A non-forced call does nothing once a source exists, so repeated screen entries do not
     * refetch. A forced call always refetches. A failed response or null data leaves the current
     * state unchanged without notice.
     */
    fun refreshBossInfo(isForce: Boolean) {
        if (!isForce && _bossState.value != null) return
        refreshJob?.cancel()
        refreshJob = scope.launch {
            val res = repository.getBossInfo()
            if (res?.isSuccess() == true) {
                val bossData = (res as ApiResult.Success).value.data

                if (bossData != null) {
                    applyBossData(bossData)
                }
            }
        }
    }

    /**
     * Reads the state flow inside composition, so the calling composable recomposes whenever a new
     * source is published.
     */
    @Composable
    fun evlaViaSource(): EvlaViaSource? = _bossState.collectAsState().value

    /**
     * 攻击掉血
     * */

    fun attackBoss(weapon: Weapon, width: Offset, height: Offset, isFree: Boolean) {
        // On success, the hit's harmTotal is used both as the animation bean's index and as the
        // damage applied to the local hp. A success with null data changes nothing.
        scope.launch {
            val res = repository.hitBoss(weapon.id, isFree)
            if (res?.isSuccess() == true) {
                val rankData = (res as ApiResult.Success).value.data
                rankData?.let {
                    val weaponBean = AnimatedWeaponBean(weapon, width, height, index = it.harmTotal)
                    bossService.emitBossState(EvlaViaState.AttackState(weaponBean, it))
                    bossViewState.applyDamage(it.harmTotal)
                    // The hit's price is paid: the app's own count of the user's coins is fetched anew.
                    UserInfoManager.getInstance().fetchMyself(null)
                }
            } else {
                val error = (res as ApiResult.Failure).error
                val exception = error.throwable

                if (exception is ApiException) {
                    // These two server codes move the flow to IdleState without a toast. Any other
                    // ApiException or non-API failure shows the error message.
                    if (exception.code == 40009 || exception.code == 400016) {
                        // 进入空闲状态
                        bossService.emitBossState(EvlaViaState.IdleState.instance)
                    } else {
                        // 其他业务错误
                        showToast(App.getContext(), error.message)
                    }
                } else {
                    // 其他错误
                    showToast(App.getContext(), error.message)
                }
            }
        }
    }

    /**
     * 资源预处理：检查本地是否有 Svga 或图片，如果没有则触发下载
     */
    fun resolveResourcePath(url: String?): String? {
        // Returns a local file path only when the resource is already unpacked. Every other case
        // starts a download or unzip and returns null, so the first call for a new url always
        // yields null.
        if (url.isNullOrEmpty()) return null
        val category = "evlaVia"
        // The folder name is the last url segment without its extension. For example,
        // ".../boss_idle.zip" gives "boss_idle" and the folder "<evlaVia path>evlaVia/boss_idle".
        // A segment with no dot is used whole.
        val fileName = url.substringAfterLast("/").substringBeforeLast(".")
        LogUtil.debug("ResourceDownload", "url:${url},zipName:${fileName}")
        val unzipSaveDir = "$category${File.separator}$fileName"
        val resourceDirFile = File("${FileUtil.getEvlaViaPath()}$unzipSaveDir")
        val files = FileUtil.listFilesFilterHidden(resourceDirFile)
        if (files != null && files.isNotEmpty()) { //原来有资源
            // saveUrl records the url under this name. A true result is treated as meaning the
            // stored files came from a different address and must be replaced.
            val isNeedUpdate =
                SvgaDownloader.getInstance().saveUrl(fileName, url)  //判断新老服务器地址
            if (isNeedUpdate && resourceDirFile.exists()) { //先删除老资源
                var isDeleteSuccess = true
                // If deleting fails, the "$fileName.txt" record under svgaUrlPath is removed
                // instead, and no download starts in this call.
                try {
                    FileUtil.deleteFolder(resourceDirFile)
                    LogUtil.debug("ResourceDownload", "deleteFolder:${resourceDirFile.absolutePath}")
                } catch (exception: Exception) {
                    isDeleteSuccess = false
                    File(FileUtil.svgaUrlPath(), "$fileName.txt").delete()
                }
                if (isDeleteSuccess) { //触发下载新资源
                    SvgaDownloader.getInstance().downloadCategory(url, category, fileName, null)
                }
            } else {
                // When the files are current, the first entry is looked inside. If it has visible
                // entries, the path of the first one is returned.
                val listFile = FileUtil.listFilesFilterHidden(files[0])
                if (listFile == null || listFile.isEmpty()) { //没资源要解压原来文件下载文件
                    var isNeedDownload = true; //判断是哪个文件没解压
                    val zipFilePath = files[0].absolutePath
                    // Either of the first two entries whose name contains "zip" is unpacked into
                    // the same folder. A download is started only when neither entry qualifies.
                    if (files[0].name.contains("zip")) {
                        SvgaDownloader.getInstance().unzipAsync(
                            zipFilePath,
                            "${FileUtil.getEvlaViaPath()}${category}${File.separator}$fileName",
                            null
                        )
                        isNeedDownload = false;
                    }
                    if (files.size > 1) {
                        val zipFilePath2 = files[1].absolutePath
                        if (files[1].name.contains("zip")) {
                            SvgaDownloader.getInstance().unzipAsync(
                                zipFilePath2,
                                "${FileUtil.getEvlaViaPath()}${category}${File.separator}$fileName",
                                null
                            )
                            isNeedDownload = false;
                        }
                    }
                    if (isNeedDownload) {
                        SvgaDownloader.getInstance().downloadCategory(url, category, fileName, null)
                    }
                } else {
                    return listFile[0].path
                }
            }
        } else {  //第一次开机下载直接下载
            // Reached when the folder is missing or has no visible files.
            LogUtil.debug("ResourceDownload", "first download or update download:${url}")
            SvgaDownloader.getInstance().downloadCategory(url, category, fileName, null)
        }
        return null
    }

    /**
     * 打开 H5 榜单页
     */
    fun openBossWebView(context: Context) {
        // Does nothing while no source or rank url is loaded. The scene parameter is 1 inside a
        // party room and 2 otherwise. It is appended with "&" directly to the stored url.
        bossStateFlow.value?.rankH5Url?.let { url ->
            val isInRoom = PartyRoomManager.isInRoom()
            ActivityStack.startSafely(
                context,
                Intent(
                    context, BaseWebViewActivity::class.java
                ).putExtra("base_webview_url", "$url&sence=${if (isInRoom) 1 else 2}")
            )
        }
    }

    // =========================================================
    // 用户交互逻辑 (主动行为)
    // =========================================================

    /**
     * 用户点击 Boss 入口
     * 逻辑：如果当前可交互，请求开始；否则显示榜单
     */
    fun onAttackBoss(
    ) {
        // Reads the current pending value. If pending is true, the flow is asked to start a fight;
        // otherwise the ranking page opens with the application context.
        if (bossViewState.pendingFlow.value) {
            // 状态机的可交互
            trackEnterClick(1)
            scope.launch {
                bossService.requestStart()
            }
        } else {
            // 显示周榜
            trackEnterClick(2)
            openBossWebView(App.getContext())
        }
    }

    // =========================================================
    // 处理通知或贡献榜
    // =========================================================
    fun proceedBossCallback(type: Int, data: JSONObject) {
        // Messages without subject.msg_body are dropped, and types outside 1001 to 1007 are
        // ignored.
        val msgBody = data.optJSONObject("subject")?.optJSONObject("msg_body")
        msgBody?.let {
            when (type) {
                1001 -> {   //大礼物通知
                    ReportUtil.track2(
                        "notice_top_popup",
                        mapOf("type" to 1)
                    )
                    // An empty message icon falls back to the loaded boss icon.
                    val head = it.optString("msg_icon").ifEmpty { bossStateFlow.value?.bossIconUrl }
                    val content = it.optString("content")
                    val msgBg = it.optString("msg_bg")
                    eventBus.addAppNotice(
                        FeedItem.ContentItem(
                            head, content, msgBg
                        )
                    )
                }

                1002 -> {
                    val state = it.optInt("state")
                    val startTime = it.optLong("start_time")
                    val endTime = it.optLong("end_time")
                    val svrTime = it.optLong("svr_time")
                    val bloodLost = it.optInt("blood_lost")
                    val bloodTotal = it.optInt("blood_total")
                    val guardNotice = it.optString("guard_notice")
                    val msgBg = it.optString("msg_bg")
                    val effectTime = it.optLong("effect_time")
                    // Missing fields arrive as 0 or an empty string, because org.json's opt
                    // getters return those defaults.
                    handleNotice(state, startTime, endTime, svrTime, bloodLost, bloodTotal, guardNotice, msgBg,effectTime)
                }

                1003 -> {   //掉落通知
                    // The shown count is the price, or the days when the price is 0, followed by
                    // the unit. For example, price 0, days 7 and unit "d" give "7d".
                    val itemCount = if (it.optInt("item_price") == 0) it.optInt("item_days") else {
                        it.optInt("item_price")
                    }
                    val itemPrice = it.optInt("item_price")
                    val itemName = it.optString("item_name")
                    val itemImg = it.optString("item_img")
                    val count = "$itemCount${it.optString("item_unit")}"
                    val currency = it.optString("currency")

                    scope.launch {
                        bossService.emitBossSource(
                            DroppedRewardNoticeBean(
                                itemPrice, itemImg, itemName, count, currency
                            )
                        )
                    }

                }

                1004 -> {   //掉血广播
                    ReportUtil.track2(
                        "notice_top_popup",
                        mapOf("type" to 5)
                    )
                    val itemInfo = it.getJSONObject("item_info")
                    val itemHead = it.optString("avatar")
                    val itemNick = it.optString("nick")
                    val msgBg = it.optString("msg_bg")
                    val itemPrice = itemInfo.optInt("item_price")
                    val itemImg = itemInfo.optString("item_img")
                    val itemName = itemInfo.optString("item_name")
                    val currency = itemInfo.optString("currency")
                    eventBus.addAppNotice(
                        FeedItem.AwardItem(
                            itemHead,
                            itemNick,
                            itemPrice,
                            itemImg,
                            itemName,
                            msgBg,
                            currency
                        )
                    )
                }

                1005 -> {   //掉落回调
                    // A missing item array is treated as empty, so the reward event is still sent
                    // with an empty list.
                    val itemInfoJson = it.optJSONArray("item_info") ?: JSONArray()
                    val infoList = (0 until itemInfoJson.length()).map { i ->
                        itemInfoJson.getJSONObject(i)
                    }
                    val list = infoList.map {
                        val itemDays = it.optInt("item_days")
                        val itemNum = it.optInt("item_num")
                        val itemImg = it.optString("item_img")
                        val itemPrice = it.optInt("item_price")
                        val itemName = it.optString("item_name")
                        // Days take precedence over quantity, and a single item with no days has
                        // no label. For example, days 0 and num 3 use the x_d string with 3.
                        val itemDaysStr = if (itemDays > 0) {
                            App.getContext().getString(R.string.d_day, itemDays)
                        } else {
                            if (itemNum > 1) {
                                App.getContext().getString(R.string.x_d, itemNum)
                            } else {
                                null
                            }
                        }
                        KillBossRewardSingleState(
                            itemImg, itemPrice, itemName, itemDaysStr
                        )
                    }.toImmutableList()

                    val rank = it.optInt("rank")
                    // The reward's rank uses the same mapping as the contribution list, so an
                    // absent rank becomes Killer.
                    val rankType = toRank(rank)
                    onKillBossReward(
                        KillBossReward(
                            rankType,
                            list
                        )
                    )
                }

                1006 -> {   //贡献榜
                    val user = mutableListOf<KillBossData>()
                    val killed = it.optJSONObject("killed")
                    val killedName = killed?.let { json ->
                        KillBossUserData(
                            json.optInt("uid"),
                            json.optString("avatar"),
                            json.optString("nick"),
                            json.optInt("price")
                        )
                    }
                    // The killer slot is always added first, with a null user when "killed" is
                    // missing.
                    user.add(
                        KillBossData(
                            killedName,
                            BossRankType.Killer
                        )
                    )
                    it.optJSONArray("top")?.let { topArray ->
                        val topList = (0 until topArray.length()).map { i ->
                            topArray.getJSONObject(i)
                        }
                        user.addAll(topList.map { json ->
                            KillBossData(
                                KillBossUserData(
                                    json.optInt("uid"),
                                    json.optString("avatar"),
                                    json.optString("nick"),
                                    json.optInt("price")
                                ), toRank(json.optInt("rank"))
                            )
                        })
                    }
                    // Called before the self check, so the user list passed in already contains
                    // the placeholder slots.
                    val rankSlots = fillRankSlots(user)

                    val selfUser = UserInfoManager.getInstance().selfUser
                    val currentUser = user.firstOrNull { it.userData?.uid == selfUser.uid }
                    // The rank event is emitted only when the signed-in user is not among the
                    // listed users. If they are listed, this push emits nothing.
                    if (currentUser == null) {
                        val killBossInfo = RankState(
                            rankSlots.toImmutableList(),
                            bossStateFlow.value?.killedBgCoverUrl
                        )
                        onKillBossSuccess(killBossInfo)
                    }
                }

                1007 -> {
                    // Parses the whole boss info from the message body and applies it like a
                    // repository refresh. Parse or apply failures drop the message.
                    val adapter = settings.adapter(BossInfoBean::class.java)
                    try {
                        val bossData = adapter.fromJson(msgBody.toString())
                        if (bossData != null) {
                            applyBossData(bossData)
                        }
                    } catch (exception: Exception) {
                        // 解析或应用失败时忽略该消息
                    }
                }
            }
        }
    }

    companion object {
        private val manager by lazy { EvlaViaManager() }

        fun getInstance(): EvlaViaManager = manager

        val instance: EvlaViaManager
            @JvmName("instance") get() = manager
    }
}
