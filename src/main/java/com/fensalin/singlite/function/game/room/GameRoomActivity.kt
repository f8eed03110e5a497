/*
 * Hosts a Cocos game room and relays JSON messages between the game's JavaScript and a bound
 * GameJobService. onCreate applies the launch language, prepares views, registers
 * cocosCallListener and binds the service with the launch extras. Once connected, the room
 * registers cocosJobCallback, attaches the game surface and starts collectors. Each call from the
 * game is parsed into CocosTransData in proceedCocosCall, then handled on the device, forwarded
 * raw through gameJob.startJob, or both. Answers reach the game through runOnCocos or
 * runOnCallback, which share one throttler and evaluate window.onAppCall or window.onCallApp on
 * the GL thread, while the nullable gameJob and the view model's transDataCache are the state
 * these paths share.
 */
package com.fensalin.singlite.function.game.room

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.control.SessionControl
import app.game2.CocosCallListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.GameJobInterface
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity
import com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivity
import com.fensalin.singlite.function.game.CocosCallNative
import com.fensalin.singlite.function.game.model.AppCallCocos
import com.fensalin.singlite.function.game.model.CocosCallApp
import com.fensalin.singlite.function.game.model.CocosTransData
import com.fensalin.singlite.function.game.model.localPath
import com.fensalin.singlite.function.game.model.toGiftBean
import com.fensalin.singlite.function.game.model.toObleRexUserInfo
import com.fensalin.singlite.function.game.service.GameIPCService
import com.fensalin.singlite.function.game.service.GameJobService
import app.databinding.RoomOverlayBinding
import evlavia.BackPressHandler
import evlavia.EvlaViaManager
import app.ext.PermissionExtKt
import app.ext.toJson
import app.ext.showToast
import app.gift4.GiftAnimManager
import app.ktx.JsonMapper
import app.ktx.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageManager
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import timing.Throttler
import app.util.ActivityStack
import app.util.LogUtil
import wallet.WalletLauncher
import java.util.Locale

/**
 * Serves as the BackPressHandler for the room and supplies the base activity with enableAlpha and
 * getGamePath; helper classes reach its private members through the companion accessors at the
 * bottom.
 */
class GameRoomActivity : Hilt_GameRoomActivity(), BackPressHandler {
    /**
     * Set in onCreate before initViews runs, because initViews and every later handler read views
     * through this property; internal so same-module helpers can use it.
     */
    internal lateinit var binding: RoomOverlayBinding
    private val viewModel: GameRoomViewModel by viewModels()
    /**
     * Null until onServiceConnected, and null again after the binder dies or the service
     * disconnects; every use goes through ?., so calls made while it is null are dropped.
     */
    private var gameJob: GameJobInterface? = null
    /**
     * Parses only the outer CocosTransData envelope of game calls; the payloads inside are decoded
     * with JsonMapper's Gson instead.
     */
    private val gson = Gson()
    /**
     * Opens the share dialog and the gift panel for game calls, and is given the activity
     * lifecycle and the game info in onCreate.
     */
    private val gameIpcDialogHolder = GameIpcDialogHolder()
    /**
     * Bound to the SVGA and VAP views in initViews, fed by showGiftAnimate, and stopped in
     * onDestroy.
     */
    private var giftAnimManager = GiftAnimManager()
    /**
     * One throttler guards both runOnCocos and runOnCallback, so app calls and callbacks pass
     * through the same gate; it is cancelled first in onDestroy.
     */
    private val throttler = Throttler(200L)

    /**
     * game service callback
     */
    // Service-originated messages go to the game as onAppCall, service replies as onCallApp, and
    // the service ending the job closes the room.
    private val cocosJobCallback = CocosJobCallback(this)

    /**
     * Registered on the shared CocosCallNative instance in onCreate and removed in onDestroy; each
     * JSON string the game sends is handed to proceedCocosCall.
     */
    private val cocosCallListener = object : CocosCallListener {
        override fun onCall(json: String) {
            proceedCocosCall(json)
        }
    }

    /**
     * 游戏服务连接桥梁
     */
    private val serviceConnection = object : ServiceConnection {
        /**
         * 游戏服务连接且可用
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            try {
                // The reference is stored first so that the status read, the callback registration
                // and back-press handling can use it.
                gameJob = GameJobInterface.Stub.asInterface(service)
                // Only a real binder gets a death recipient; when the remote side dies the
                // recipient unlinks itself and clears gameJob, so later forwards become no-ops and
                // back press before pageInited finishes the activity directly.
                if (service != null) {
                    service.linkToDeath(object : IBinder.DeathRecipient {
                        override fun binderDied() {
                            service.unlinkToDeath(this, 0)
                            gameJob = null
                        }
                    }, 0)
                }

                // The view model takes the service's current status before the callback is
                // registered; with a null gameJob it receives null.
                viewModel.setupBasicInfo(gameJob?.status)

                // Callback registration and attaching the game surface to interceptLayout run in
                // lifecycleScope, which ties them to the activity's lifecycle.
                lifecycleScope.launch {
                    gameJob?.registerCallback(cocosJobCallback)
                    addSurfaceView(binding.interceptLayout)
                }

                // Collectors start only after a connection, since what they collect is handed to
                // the linked service.
                collectWhenLinkService()
            } catch (e: Exception) {
                // Any exception during setup, including one from the remote status read, is only
                // logged; gameJob may already be set at that point.
                LogUtil.error("CocosLog", "service error ${e.message}")
            }
        }

        /**
         * 游戏服务断连，仅做引用清除(置空)
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            // With gameJob null, forwards from proceedCocosCall are skipped and back press before
            // pageInited finishes the activity.
            gameJob = null
        }
    }

    /**
     * Runs in lifecycleScope, so the collector is cancelled when the activity is destroyed.
     */
    private fun collectWhenLinkService() {
        lifecycleScope.launch {
            launch {
                // The boss window's position is handed on to the linked game service.
                CollectWhenLinkServiceCollector(this@GameRoomActivity)()
            }
        }
    }

    /**
     * A plain substring test on appUri: "a.html?embed=1" gives true, and so does
     * "a.html?embed=12"; true also hides the open-box pendant in the compose overlay.
     */
    override fun enableAlpha(): Boolean {
        return viewModel.appUri.contains("embed=1")
    }

    /**
     * Falls back to an empty string when the game info has no local path.
     */
    override fun getGamePath(): String {
        return viewModel.gameInfo.localPath().orEmpty()
    }

    /**
     * 房间界面创建.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lang extra is applied to both the application context and this activity before the
        // layout is inflated, so the room's resources resolve in that language; without the extra
        // the current locale stays.
        intent.getStringExtra("lang")?.let {
            LanguageManager.updateLocale(App.getContext(), Locale(it))
            LanguageManager.updateLocale(this, Locale(it))
        }
        // Portrait is forced on every API level except 26 exactly, where the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The shared cache is reset first, then fetched for a Size built from bossX and bossY,
        // e.g. 120 and 300 give Size(120f, 300f); the manager is muted afterwards.
        EvlaViaManager.instance.cache.reset()
        EvlaViaManager.instance.cache.fetchData(
            Size(viewModel.bossX.toFloat(), viewModel.bossY.toFloat())
        )
        EvlaViaManager.instance.setMuted(true)

        // binding must be assigned before initViews, since initViews reads views through the
        // lateinit property and would throw if it were still unset.
        DataBindingUtil
            .setContentView<RoomOverlayBinding>(this, R.layout.ac_game_room)
            .apply {
                binding = this
                initViews()
            }

        // The game listener is added before the service is bound, so calls arriving early are
        // still handled locally, while their forwarding is skipped because gameJob is null.
        CocosCallNative.INSTANCE.addListener(cocosCallListener)

        val serviceIntent = Intent(this, GameJobService::class.java)
        // All launch extras, lang included, are copied to the service intent; the !! means the
        // activity must be started with extras.
        serviceIntent.putExtras(intent?.extras!!)
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected follows
        // asynchronously.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        // The dialog holder follows this activity's lifecycle and is given the current game info
        // for its dialogs.
        gameIpcDialogHolder.observeLifecycle(this)

        gameIpcDialogHolder.setGameInfo(viewModel.gameInfo)
    }

    /**
     * Throttled work and gift animations stop first; the listener is removed because it is an
     * inner object of this activity that the CocosCallNative instance would otherwise keep
     * calling; unbinding comes before super.onDestroy.
     */
    override fun onDestroy() {
        throttler.cancel()
        giftAnimManager.stop()
        CocosCallNative.INSTANCE.removeListener(cocosCallListener)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    /**
     * Runs once from onCreate with binding already set; views are reached both through the
     * receiver and through binding.
     */
    private fun RoomOverlayBinding.initViews() {
        // 让背景图消费点击
        binding.ivBackground.setOnClickListener { }
        // Three cases for the background: no matchBackground URL shows the loading view, a URL
        // equal to the key of the service's bitmap cache reuses that bitmap, and any other URL is
        // loaded by Glide with a placeholder and full disk caching.
        if (viewModel.gameInfo.matchBackground.isEmpty()) {
            binding.loadingView.show()
        } else if (GameIPCService.getBitmapCache().first == viewModel.gameInfo.matchBackground) {
            // 复用服务中已加载好的背景图
            binding.ivBackground.setImageBitmap(GameIPCService.getBitmapCache().second)
        } else {
            Glide.with(this@GameRoomActivity)
                .asBitmap()
                .load(viewModel.gameInfo.matchBackground)
                .placeholder(R.drawable.game_loading_bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivBackground)
        }

        // The chat panel serves only as the game's text input: its emoji button is hidden and
        // interceptLayout watches it.
        chatPanel.setEmojiButtonVisible(false)
        interceptLayout.setWatchView(chatPanel)
        chatPanel.setActionType(101)
        // Whenever interceptLayout's watcher fires the panel is reset, and the lambda reports
        // true.
        interceptLayout.setWatcher {
            chatPanel.resetPanel()
            true
        }
        // Called when the user sends text from the panel; it answers the game's pending
        // openKeyboard call, if any, and resets the panel afterwards.
        chatPanel.setChatCallback(object : SessionControl {
            override fun bindUser(user: UserModel?, text: String?) {
                // 取出游戏之前发起的 openKeyboard 调用并回传输入结果
                viewModel.transDataCache.remove("openKeyboard")?.let { trans ->
                    trans.data?.let { payload ->
                        try {
                            // The payload may arrive as an org.json JSONObject, converted to a
                            // Gson tree first, or as any other value, reserialized to JSON; both
                            // paths yield the typed class, and every handler in proceedCocosCall
                            // repeats this pattern.
                            val board = if (payload is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.OpenKeyBoard::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.OpenKeyBoard::class.java)
                            }
                            // The pending call was already removed from transDataCache, so an
                            // empty or throttled send also ends it: the user sees emptyTips or
                            // tickTips, and a later send gets no reply until the game opens the
                            // keyboard again.
                            if (text.isNullOrEmpty()) {
                                showToast(this@GameRoomActivity, board.emptyTips)
                            } else if (!viewModel.isThrottleExpired(board.tickFlag, board.tickTime.toLong())) {
                                showToast(this@GameRoomActivity, board.tickTips)
                            } else {
                                // copy keeps the original method and callback fields and replaces
                                // only data with the typed text, so the game can match the answer
                                // to its request.
                                runOnCallback(trans.copy(data = AppCallCocos.OpenKeyBoard(text)).toJson())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Runs even when nothing was pending or parsing failed.
                chatPanel.resetPanel()
            }
        })
        giftAnimManager.bindSvgaView(svgaView)
        giftAnimManager.bindVapView(vapView)
        // Back press order: a panel reset that reports true consumes it; after pageInited the game
        // is asked to exit through exitGameRoom; before that, with no service the activity
        // finishes at once, otherwise exitGameRoom is sent to the service.
        onBackPressedDispatcher.addCallback(this@GameRoomActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.chatPanel.resetPanel()) {
                    return
                }
                if (viewModel.isPageInited()) {
                    runOnCocos(CocosTransData("exitGameRoom").toJson())
                } else if (gameJob == null) {
                    finish()
                } else {
                    gameJob?.startJob(CocosTransData("exitGameRoom").toJson())
                }
            }
        })
        // The overlay recomposes from uiStateFlow while the activity is at least started; the
        // open-box icon appears only outside alpha mode and while the pendant is OPEN_BOX.
        binding.composeView.setContent {
            if (!enableAlpha() &&
                viewModel.uiStateFlow.collectAsStateWithLifecycle().value.pendant == GameRoomViewModel.Pendant.OPEN_BOX
            ) {
                LaunchedEffect(Unit) { }
                Box(modifier = Modifier.fillMaxSize()) {
                    OpenBox(onClick = {})
                }
            }
        }
    }

    /**
     * An 88 by 80 dp icon pinned to the top-end corner of the Box, 88 dp below the top and 5 dp
     * from the end edge; the caller supplies the click action.
     */
    @Composable
    private fun BoxScope.OpenBox(onClick: () -> Unit = {}) {
        Image(
            painter = painterResource(R.drawable.open_box_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 88.dp, end = 5.dp)
                .width(88.dp)
                .height(80.dp)
                .align(Alignment.TopEnd)
                .clickable { onClick() }
        )
    }

    /**
     * Sends an app-originated message to the game: once the throttler lets it through, evaluation
     * is posted to the GL thread, where Cocos runs its JavaScript.
     */
    private fun runOnCocos(data: String) {
        throttler.execute {
            runOnGLThread { evalCocos(data) }
        }
    }

    /**
     * Backslashes are escaped first so the ones added for quotes and line breaks are not doubled
     * again: {"t":"it's"} becomes {"t":"it\'s"} inside window.onAppCall('...'), and a raw newline
     * becomes the two characters backslash and n.
     */
    private fun evalCocos(data: String) {
        LogUtil.debug("CocosLog", "nativeCallCocos=$data")
        // 转义后放入 JS 单引号字符串
        val escaped = data.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        Cocos2dxJavascriptJavaBridge.evalString("window.onAppCall('$escaped')")
    }

    /**
     * Same path and escaping as runOnCocos, but the string goes to window.onCallApp, the entry
     * used for answers to calls the game made, such as the openKeyboard and getGameRoomInfo
     * replies.
     */
    private fun runOnCallback(data: String) {
        throttler.execute {
            runOnGLThread {
                LogUtil.debug("CocosLog", "nativeCallback=$data")
                // 转义后放入 JS 单引号字符串
                val escaped = data.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")
                Cocos2dxJavascriptJavaBridge.evalString("window.onCallApp('$escaped')")
            }
        }
    }

    /**
     * Entry point for every call from the game. The raw JSON is parsed on the IO dispatcher, then
     * handled back in lifecycleScope, where views can be touched; a null parse result is ignored.
     * The raw string, not a reserialized copy, is what gets forwarded to the service.
     */
    private fun proceedCocosCall(data: String) {
        lifecycleScope.launch {
            val transData: CocosTransData? = withContext(Dispatchers.IO) {
                gson.fromJson(data, CocosTransData::class.java)
            }
            // runCatching catches what the per-method try blocks do not, such as a failing
            // startJob, and logs it with the method name.
            transData?.let { trans ->
                runCatching {
                    // 为 true 时本地已处理，不再转发给游戏服务
                    var consumed = true
                    // 为 true 时保留该调用，等待输入框回传结果
                    var keepPending = false
                    // Device only: shareLink, openKeyboard, openGameGiftsPanel, setGiftFlowPos,
                    // openWebView, and setMicStatus, which forwards on its own; handled and also
                    // forwarded: showGiftAnimate, pageInited, getGameRoomInfo and the two album
                    // saves; any other method is forwarded untouched. A device-only method with
                    // null data does nothing.
                    when (trans.method) {
                        "shareLink" -> trans.data?.let { payload ->
                            try {
                                val link = if (payload is JSONObject) {
                                    JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.ShareLink::class.java)
                                } else {
                                    JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.ShareLink::class.java)
                                }
                                gameIpcDialogHolder.shareLink(this@GameRoomActivity, link)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "openKeyboard" -> trans.data?.let { payload ->
                            try {
                                val board = if (payload is JSONObject) {
                                    JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.OpenKeyBoard::class.java)
                                } else {
                                    JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.OpenKeyBoard::class.java)
                                }
                                // The panel takes the game's placeholder and length limit before
                                // the keyboard is shown; keepPending is set only after parsing
                                // succeeded, so a malformed payload leaves nothing cached.
                                binding.chatPanel.setHintText(board.holder)
                                binding.chatPanel.setMaxWords(board.maxLength)
                                binding.chatPanel.showInputKeyboard(true, false)
                                keepPending = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "openGameGiftsPanel" -> trans.data?.let { payload ->
                            try {
                                val panel = if (payload is JSONObject) {
                                    JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.OpenGameGiftsPanel::class.java)
                                } else {
                                    JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.OpenGameGiftsPanel::class.java)
                                }
                                gameIpcDialogHolder.openGiftPanel(this@GameRoomActivity, panel.user)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "setGiftFlowPos" -> trans.data?.let { payload ->
                            try {
                                val pos = if (payload is JSONObject) {
                                    JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.SetGiftFlowPos::class.java)
                                } else {
                                    JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.SetGiftFlowPos::class.java)
                                }
                                // y becomes the ConstraintLayout vertical bias of the gift flow
                                // view, so 0 pins it to the top of its constraints, 1 to the
                                // bottom and 0.3 places it 30 percent down the free space;
                                // reassigning the params makes the layout update.
                                val layoutParams = binding.giftFlowView.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.verticalBias = pos.y
                                binding.giftFlowView.layoutParams = layoutParams
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "showGiftAnimate" -> {
                            trans.data?.let { payload ->
                                try {
                                    val animate = if (payload is JSONObject) {
                                        JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.ShowGiftAnimate::class.java)
                                    } else {
                                        JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.ShowGiftAnimate::class.java)
                                    }
                                    // Each gift shows twice on the device: as a flow entry with
                                    // the amount and both users, and through giftAnimManager when
                                    // the view model builds a message for the pair; consumed is
                                    // cleared even if parsing failed, so the service still gets
                                    // the call.
                                    val gift = animate.gift.toGiftBean()
                                    binding.giftFlowView.enqueueGift(
                                        gift,
                                        animate.amount,
                                        animate.from.toObleRexUserInfo(),
                                        animate.to.toObleRexUserInfo(),
                                        false, 0, 0, 0, 0, false
                                    )
                                    viewModel.buildGiftMessage(animate.from, animate.to, gift)?.let {
                                        giftAnimManager.enqueue(it)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            consumed = false
                        }

                        "setMicStatus" -> trans.data?.let { payload ->
                            try {
                                val micStatus = if (payload is JSONObject) {
                                    JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.SetMicStatus::class.java)
                                } else {
                                    JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.SetMicStatus::class.java)
                                }
                                // Status 1 needs RECORD_AUDIO first: granted forwards the raw
                                // call, refused tells the game micStatusChange with 0 instead; any
                                // other status is forwarded straight away.
                                if (micStatus.status == 1) {
                                    PermissionExtKt.requestActivityPermissions(this@GameRoomActivity, "android.permission.RECORD_AUDIO")
                                        .request { allGranted, _, _ ->
                                            if (allGranted) {
                                                gameJob?.startJob(data)
                                            } else {
                                                runOnCocos(
                                                    CocosTransData(
                                                        "micStatusChange",
                                                        AppCallCocos.MicStatusChange(0)
                                                    ).toJson()
                                                )
                                            }
                                        }
                                } else {
                                    gameJob?.startJob(data)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "pageInited" -> {
                            // Setup runs once: the page is marked ready, the background and
                            // loading view leave interceptLayout and the loader hides; from then
                            // on back press asks the game to exit. Repeated pageInited calls are
                            // still forwarded.
                            if (!viewModel.isPageInited()) {
                                viewModel.markPageInited()
                                binding.interceptLayout.removeView(binding.ivBackground)
                                binding.loadingView.hide()
                                binding.interceptLayout.removeView(binding.loadingView)
                            }
                            consumed = false
                        }

                        "openWebView" -> trans.data?.let { payload ->
                            try {
                                val webView = if (payload is JSONObject) {
                                    JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.OpenWebView::class.java)
                                } else {
                                    JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.OpenWebView::class.java)
                                }
                                // With no cmd, a non-empty url opens a web page, in the
                                // translucent activity with the dialog flag when titleBar is false
                                // and in the standard one otherwise; cmd showPayPanel opens the
                                // payment web; any other cmd is ignored.
                                var sourceId = 9999
                                if (TextUtils.isEmpty(webView.cmd)) {
                                    if (!TextUtils.isEmpty(webView.url)) {
                                        intent = if (!webView.titleBar) {
                                            Intent(App.getContext(), TranslucentWebViewActivity::class.java)
                                        } else {
                                            Intent(App.getContext(), BaseWebViewActivity::class.java)
                                        }
                                        intent.putExtra("base_webview_url", webView.url)
                                        if (!webView.titleBar) {
                                            intent.putExtra("extra_dialog_web", true)
                                        }
                                        ActivityStack.startSafely(App.getContext(), intent)
                                    }
                                } else if (webView.cmd == "showPayPanel") {
                                    // source_id keeps its default and source_sub_id falls back to
                                    // 0 when the key is missing or its value cannot be read as an
                                    // int; params and the game's callback are passed through to
                                    // the payment page.
                                    try {
                                        webView.params?.get("source_id")?.let { sourceId = it.asInt }
                                    } catch (e: Exception) {
                                    }
                                    val sourceSubId = try {
                                        webView.params?.get("source_sub_id")?.asInt ?: 0
                                    } catch (e: Exception) {
                                        0
                                    }
                                    val params = webView.params
                                    WalletLauncher.startPaymentWeb(
                                        this@GameRoomActivity,
                                        0,
                                        "",
                                        toJsonString(if (params != null) JsonMapper.toOrgJson(params) else null),
                                        webView.cmd,
                                        if (!webView.titleBar) 1 else 0,
                                        webView.newVer,
                                        trans.callback,
                                        0,
                                        null,
                                        null,
                                        false,
                                        sourceId,
                                        sourceSubId
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "getGameRoomInfo" -> {
                            // Answered on the device with appUri and the game info's rid and id
                            // through onCallApp, keeping the request's callback, and then
                            // forwarded as well.
                            runOnCallback(
                                trans.copy(
                                    data = AppCallCocos.GetGameRoomInfo(
                                        viewModel.appUri,
                                        viewModel.gameInfo.rid,
                                        viewModel.gameInfo.id
                                    )
                                ).toJson()
                            )
                            consumed = false
                        }

                        "saveBase64ToAlbum" -> {
                            trans.data?.let { payload ->
                                try {
                                    val file = if (payload is JSONObject) {
                                        JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.SaveBase64File::class.java)
                                    } else {
                                        JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.SaveBase64File::class.java)
                                    }
                                    // The view model saves the decoded base64 content here and the
                                    // image path below; both calls are also forwarded.
                                    viewModel.saveBase64(file.content)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            consumed = false
                        }

                        "saveImageToAlbum" -> {
                            trans.data?.let { payload ->
                                try {
                                    val album = if (payload is JSONObject) {
                                        JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(payload), CocosCallApp.SaveImageToAlbum::class.java)
                                    } else {
                                        JsonMapper.getGson().fromJson(payload.toJson(), CocosCallApp.SaveImageToAlbum::class.java)
                                    }
                                    viewModel.saveToGallery(album.path)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            consumed = false
                        }

                        else -> consumed = false
                    }
                    // Stored under its method name, so a newer openKeyboard replaces an older
                    // pending one; bindUser later removes it.
                    if (keepPending) {
                        trans.method?.let { viewModel.transDataCache[it] = trans }
                    }
                    // Forwarding needs a connected service; with gameJob null the call is dropped.
                    if (!consumed) {
                        gameJob?.startJob(data)
                    }
                }.onFailure { e ->
                    LogUtil.error("CocosLog", "cocos call error ${trans.method} ${e.message}")
                }
            }
        }
    }

    companion object {
        // Read by the room's helper classes, which get the activity's private state through these.
        @JvmStatic
        fun getJsonMapper(activity: GameRoomActivity): Gson = activity.gson

        /**
         * Helpers read and replace the service reference here; setting null turns every forward
         * path into a no-op and sends back press before pageInited straight to finish.
         */
        @JvmStatic
        fun getGameJobInterface(activity: GameRoomActivity): GameJobInterface? = activity.gameJob

        @JvmStatic
        fun setGameJobInterface(activity: GameRoomActivity, gameJob: GameJobInterface?) {
            activity.gameJob = gameJob
        }

        @JvmStatic
        internal fun getCocosJobCallback(activity: GameRoomActivity): CocosJobCallback = activity.cocosJobCallback

        @JvmStatic
        fun getGiftAnimManager(activity: GameRoomActivity): GiftAnimManager = activity.giftAnimManager

        /** The room's gift and boss-message work: its view model. */
        @JvmStatic
        fun getRoomGiftHelper(activity: GameRoomActivity): GameRoomViewModel = activity.viewModel

        /**
         * Lets helpers attach the game surface to a container of their choosing, as
         * onServiceConnected does with interceptLayout.
         */
        @JvmStatic
        fun attachSurface(activity: GameRoomActivity, container: ViewGroup) {
            activity.addSurfaceView(container)
        }

        /**
         * Both entry points go through the same throttler and GL-thread hop as the activity's own
         * calls.
         */
        @JvmStatic
        fun handleAppCall(activity: GameRoomActivity, data: String) {
            activity.runOnCocos(data)
        }

        @JvmStatic
        fun handleAppCallback(activity: GameRoomActivity, data: String) {
            activity.runOnCallback(data)
        }
    }
}
