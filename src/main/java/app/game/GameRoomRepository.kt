/*
 * Bridges the in-room game and the app. The game's JSON calls arrive at onCocosCall, are parsed
 * off the main thread and dispatched by method name, and replies or pushed events go back through
 * the callback that GameJobService exposes. joinGame stores the game info and, for rid > 0,
 * fetches a media token with retries, then joins the voice channel and the IM group. release
 * undoes these steps and resets roomState and the coroutine scope, so the same object can host the
 * next game. App events for follow, unfollow, balance and posted messages, and IM group messages,
 * are turned into game-facing events.
 */
package app.game

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import zp.isSuccess
import codec.Base64Util
import com.google.gson.Gson
import com.fensalin.singlite.App
import com.fensalin.singlite.IGameIpcService
import com.fensalin.singlite.function.game.model.AppCallCocos
import com.fensalin.singlite.function.game.model.CocosCallApp
import com.fensalin.singlite.function.game.model.CocosTransData
import com.fensalin.singlite.function.game.model.GameIMDTO
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.GameMediaInfo
import com.fensalin.singlite.function.game.model.GameUser
import com.fensalin.singlite.function.game.model.toGameGift
import com.fensalin.singlite.function.game.service.GameIPCService
import com.fensalin.singlite.function.game.service.GameJobService
import com.fensalin.singlite.haloapplication.JoyBean
import com.fensalin.singlite.jniuse.AudioProcessor
import com.tencent.imsdk.v2.V2TIMMessage
import app.util2.HashUtil
import exception.ApiException
import app.eventbus.EventDispatcher
import app.ext.twoExpMillis
import app.ext.showAppToast
import app.ext.toJson
import app.game2.GameService
import game.GameManager
import app.bean.item.Gift
import app.home.HomeStateManager
import ui.callback.ValueListener
import app.im3.ImGroupManager
import app.im3.ImManager
import app.im3.MessageSender
import app.im.ImListener
import app.im.ImMessageCallback
import app.ktx.JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageManager
import agora.RadioManager
import network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import app.diagnostics.AdjustReportUtil
import app.diagnostics.FAUtil
import app.diagnostics.ReportUtil
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import analytics.JsonSigner
import app.billing.RelationManager
import app.billing.UserInfoManager
import app.util.AppInfo
import app.util.DeviceInfo2 as DeviceInfo
import app.util.LogUtil
import app.util.Md5Util
import dagger.hilt.android.EntryPointAccessors

/**
 * Implements the IM, event-bus, message and value listener interfaces, so one object receives
 * every signal it forwards to the game; repoType returns 0 and prefixes each log line.
 */
class GameRoomRepository(private val service: GameService) :
    Placeholder(), ImListener, EventDispatcher.EventListener, ImMessageCallback, ValueListener {
    /**
     * Replaced by a fresh GameState on release, so lambdas and coroutines must read roomState at
     * use time; a captured reference would keep writing to the previous game's state.
     */
    private var roomState: GameState = GameState()
    /**
     * Cancelled and recreated on release; every coroutine launched for a game (media retries, flow
     * collectors, Cocos call handling) ends with it.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * Handed to RadioManager.setListener when a voice channel is joined; it is built with this
     * repository as its argument.
     */
    private var eventListener2: AudioVolumeCallback =
        AudioVolumeCallback(this)
    /**
     * Used only to parse the envelope in onCocosCall; payloads inside it are parsed with
     * JsonMapper.getGson().
     */
    private val gson = Gson()

    // 扬声器音量
    private val speakerVolumes = MutableStateFlow<List<CocosCallApp.AudioVolume>>(mutableListOf())
    // 自身音量（由外部 API 设置）
    private val selfVolume = MutableStateFlow(CocosCallApp.AudioVolume(0, 0))

    /**
     * Runs before serviceConnection and connectionListenerAdded below are initialized, so it must
     * not use them. release does not unregister anything, so the repository keeps receiving these
     * events between games.
     */
    init {
        EventDispatcher.getInstance().register(
            this,
            3103,
            3203,
            10750,
            10000006
        )
        ImManager.getInstance().addConnectionListener(this)
    }

    private val serviceConnection = GameServiceConnection()

    private var connectionListenerAdded = false

    /**
     * Resolves the repository through a Hilt entry point on the application context; whether
     * callers share one instance depends on the binding behind RepoProvider.
     */
    companion object Provider {
        @JvmStatic
        fun getInstance(): GameRoomRepository {
            val applicationContext = App.getContext().applicationContext
            return EntryPointAccessors.fromApplication(
                applicationContext,
                RepoProvider::class.java
            ).getRepo()
        }
    }

    /**
     * Must run before roomState is reset in release, because the group id comes from the current
     * gameMediaInfo; with no media info there is no group to leave.
     */
    private fun unsubscribeGroup() {
        // 退出IM群组
        val gameMediaInfo = roomState.gameMediaInfo ?: return
        ImGroupManager.getInstance().quitGroup(gameMediaInfo.groupId)
    }

    /**
     * Applies the flag to RadioManager and boolState, then tells the game: muteSelf=true is sent
     * as micStatusChange status 0, false as 1. isByUser only appears in the log line.
     */
    fun setMuteSelf(muteSelf: Boolean, isByUser: Boolean = true) {
        val message = "muteSelf=$muteSelf,isByUser=$isByUser"
        if (message.isNotEmpty()) {
            LogUtil.d("game_room_api", "${repoType()}->$message")
        }
        RadioManager.getInstance().setPublishing(muteSelf)
        roomState.boolState.value = muteSelf
        val mr = AppCallCocos.MicStatusChange(if (muteSelf) 0 else 1)
        GameJobService.getCallback()?.onJobError(CocosTransData("micStatusChange", mr).toJson())
    }

    // 游戏显示/隐藏回调：onGameHideShow
    fun notifyGameVisibility(isShow: Boolean) {
        // isShow=true becomes 1 and false becomes 0; no reply is expected, and nothing is sent
        // while no callback is registered.
        val payload = AppCallCocos.OnGameHideShow(if (isShow) 1 else 0)
        GameJobService.getCallback()?.onJobError(CocosTransData("onGameHideShow", payload).toJson())
    }

    /**
     * Parsing runs on the IO dispatcher and dispatching runs back on the main scope, so handlers
     * touch roomState and RadioManager on the main thread; malformed JSON is logged and dropped.
     */
    fun onCocosCall(json: String) {
        scope.launch {
            val transData = withContext(Dispatchers.IO) {
                try {
                    gson.fromJson(json, CocosTransData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            transData?.let { handleCocosCall(it) }
        }
    }

    /**
     * Replies reuse the incoming envelope through copy with only data replaced, so the game gets
     * back the same method name it sent. The body runs in runCatching, and each payload case
     * catches its own parse errors, so a bad payload only affects that call. A payload arrives
     * either as an org.json JSONObject, converted via toGsonObject, or as any other value,
     * re-serialized with toJson and parsed into the request class. Unknown method names are
     * ignored.
     */
    private fun handleCocosCall(data2: CocosTransData) {
        runCatching {
            val method = data2.method ?: return
            when (method) {
                "getEnv" -> {
                    // Falls back to an empty JSONObject when no web config exists, so the game
                    // still gets a reply.
                    val env = ReportUtil.getConfig().webConfig ?: JSONObject()
                    GameJobService.getCallback()?.onJobStart(
                        data2.copy(data = JsonMapper.toGsonObject(env)).toJson()
                    )
                    return
                }

                "updateRaffle" -> {
                    // Only resets the lottery timer; no reply is sent.
                    HomeStateManager.resetLotteryTimeSpan()
                }

                "getAudioVolumeIndicationOfSpeakers" -> {
                    // Answered from the cached volume flows, not by querying the audio engine.
                    sendAudioVolumes(data2)
                }

                "exitGameRoom" -> {
                    GameManager.exitGame(true)
                }

                "checkFocus" -> {
                    data2.data?.let { d ->
                        try {
                            val focus = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.CheckFocus::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.CheckFocus::class.java)
                            }
                            // The reply is 1 when the uid is already followed and 0 otherwise.
                            val ft = RelationManager.getInstance().isFocused(focus.uid)
                            GameJobService.getCallback()?.onJobStart(
                                data2.copy(
                                    data = AppCallCocos.CheckFocus(if (!ft) 0 else 1)
                                ).toJson()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "encodeText" -> {
                    data2.data?.let { d ->
                        try {
                            val encore = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.EncoreText::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(
                                    d.toJson(),
                                    CocosCallApp.EncoreText::class.java
                                )
                            }
                            // A null or empty key from the game falls back to the fixed default,
                            // so a missing key still yields a result.
                            val key =
                                if (encore.key.isNullOrEmpty()) "ENCODE_KEY_PLACEHOLDER" else encore.key
                            // The MD5 of the key, as returned by Md5Util, is the XOR key; the XOR
                            // output is taken as UTF-8 bytes and Base64-encoded for the reply.
                            val aesKey = Md5Util.md5(key, "utf-8")
                            val enc = HashUtil.xorCipher(encore.text, aesKey)
                            val base64 = Base64Util.encode(enc.toByteArray(Charsets.UTF_8))
                            GameJobService.getCallback()?.onJobStart(
                                data2.copy(
                                    data = AppCallCocos.EncoreText(base64)
                                ).toJson()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "openAppUrl" -> {
                    data2.data?.let { d ->
                        try {
                            val openUrl = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.OpenAppUrl::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.OpenAppUrl::class.java)
                            }
                            // No reply is sent back to the game for this call.
                            AppUriHelper.open(MusicSourceType(openUrl.url))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "gas" -> {
                    data2.data?.let { d ->
                        try {
                            val gas = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.Gas::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.Gas::class.java)
                            }
                            // Copies every pair from the request map into a JSONObject and signs
                            // its string form; the reply carries only the signed result.
                            val json = JSONObject()
                            for ((k, v) in gas.data) {
                                json.put(k, v)
                            }
                            val signed = JsonSigner.sign(json.toString())
                            GameJobService.getCallback()?.onJobStart(
                                data2.copy(
                                    data = AppCallCocos.Gas(signed)
                                ).toJson()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "focus" -> {
                    data2.data?.let { d ->
                        try {
                            val focusReq = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.Focus::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.Focus::class.java)
                            }
                            // No reply is sent here; onEvent pushes focusStatusChange when event
                            // 3103 reports success.
                            RelationManager.getInstance().focus(focusReq.uid, 3103)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "getAppInfo" -> {
                    val versionName = AppInfo.getVersionName(App.getContext())
                    val versionCode = AppInfo.getVersionCode(App.getContext())
                    // The platform field is the literal "android"; the other values come from the
                    // app context and the OS.
                    val osv = Build.VERSION.RELEASE
                    val pkg = App.getContext().packageName
                    val deviceId = DeviceInfo.getDeviceId(App.getContext())
                    GameJobService.getCallback()?.onJobStart(data2.copy(
                        data = AppCallCocos.GetAppInfo(versionName, versionCode, "android", osv, pkg, deviceId)
                    ).toJson())
                }

                "setMicStatus" -> {
                    data2.data?.let { d ->
                        try {
                            val status = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.SetMicStatus::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(
                                    d.toJson(),
                                    CocosCallApp.SetMicStatus::class.java
                                )
                            }
                            // Status 0 mutes and any other value unmutes; setMuteSelf then echoes
                            // the change back through micStatusChange.
                            setMuteSelf(status.status == 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "sensorsTrack" -> {
                    data2.data?.let { d ->
                        try {
                            val sen = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.SensorsTrack::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(
                                    d.toJson(),
                                    CocosCallApp.SensorsTrack::class.java
                                )
                            }
                            // Null attrs stay null rather than becoming an empty map.
                            val attrs = sen.attrs?.let { JsonMapper.toMap(it) }
                            ReportUtil.trackInternal(sen.event, attrs, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "pageInited" -> {}
                "adjustTrack" -> {
                    data2.data?.let { d ->
                        try {
                            val adjust = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.AdjustTrack::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.AdjustTrack::class.java)
                            }
                            // Reported under the fixed label "adjustTrack-cocos", with the game's
                            // token and with its price as revenue.
                            AdjustReportUtil.trackAdjustEvent(
                                "adjustTrack-cocos",
                                adjust.token,
                                revenue = adjust.price
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "postMessage" -> {
                    data2.data?.let { d ->
                        try {
                            val msg = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.PostMessage::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.PostMessage::class.java)
                            }
                            // Posts event 10000006, which this repository also listens to, so
                            // onEvent sends the id and text back to the game as a message push;
                            // other listeners of that id receive it too.
                            val event = EventDispatcher.Event(10000006)
                            event.payloadG = msg.id
                            event.payloadH = msg.message
                            EventDispatcher.getInstance().post(event)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "getUserInfo" -> {
                    // Needs both game info and a callback; without either one the call gets no
                    // reply.
                    val gi = roomState.gameInfo ?: return
                    val cb = GameJobService.getCallback() ?: return
                    val uid = App.getContext().userId
                    val token = App.getContext().token
                    val rid = gi.rid
                    val language = LanguageManager.getCurrentLanguage()
                    // timestamp is the login time kept by AdjustReportUtil, not the current time.
                    val timestamp = AdjustReportUtil.loginTime
                    val gameId = roomState.gameInfo?.id ?: 0
                    val rg = UserInfoManager.getInstance().region
                    val rgNoEncore = UserInfoManager.getInstance().rawRegion
                    cb.onJobStart(data2.copy(
                        data = AppCallCocos.GetUserInfo(uid, token, rid, language, timestamp, gameId, rg, rgNoEncore)
                    ).toJson())
                }

                "firebaseTrack" -> {
                    data2.data?.let { d ->
                        try {
                            val fb = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.FirebaseTrack::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(
                                    d.toJson(),
                                    CocosCallApp.FirebaseTrack::class.java
                                )
                            }
                            FAUtil.logGsonEvent(fb.attrs, fb.event)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "sendMsg" -> {
                    // Needs media info for the group id and game info for the ids; before
                    // joinMedia succeeds the message is dropped.
                    val media = roomState.gameMediaInfo ?: return
                    val gi = roomState.gameInfo ?: return
                    data2.data?.let { d ->
                        try {
                            val m = if (d is JSONObject) {
                                JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(d), CocosCallApp.SendMsg::class.java)
                            } else {
                                JsonMapper.getGson().fromJson(d.toJson(), CocosCallApp.SendMsg::class.java)
                            }
                            // A missing extra ends the call with nothing sent; m.priority passes
                            // through unchanged.
                            val extra = m.extra ?: return
                            val json = JsonMapper.toOrgJson(extra)
                            MessageSender.sendGameMessage(
                                json,
                                gi.id,
                                gi.rid,
                                media.groupId,
                                m.priority,
                                null
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the media token. On success it stores the token, joins voice, then joins the IM
     * group, in that order because both read gameMediaInfo. A failure whose throwable is not an
     * ApiException is retried after a delay computed from retryCount by twoExpMillis. An
     * ApiException stops at once and shows its message when rid > 0. The loop ends once retryCount
     * reaches 7, or earlier if release cancels the scope.
     */
    private fun joinMedia(gameInfo: GameInfo) {
        scope.launch {
            var retryCount = 0
            var result = service.getRoomMediaToken(gameInfo.rid, gameInfo.id)
            // 最多重试 7 次，服务端错误不再重试
            while (isActive && retryCount < 7) {
                if (result.isSuccess()) {
                    roomState.gameMediaInfo =
                        ((result as ApiResult.Success<*>).data as JoyBean<*>).data as GameMediaInfo
                    joinVoiceChannel()
                    subscribeGroupOnJoin()
                } else {
                    val err = (result as ApiResult.Failure).error
                    if (err.throwable !is ApiException) {
                        // The first wait uses retryCount 0, the next 1, and so on up to 6, with
                        // the count raised after each wait.
                        delay(retryCount.twoExpMillis())
                        retryCount++
                        result = service.getRoomMediaToken(gameInfo.rid, gameInfo.id)
                        continue
                    }
                    // rid > 0 gates the toast; joinGame only calls this method for rid > 0.
                    if (gameInfo.rid > 0) {
                        showAppToast(err.message)
                    }
                }
                break
            }
        }
    }

    /**
     * Tears the engine down only when RadioManager is in scene 2. If a channel was joining or
     * joined (state 2 or 3), the engine is re-enabled afterwards with local audio off.
     * joinChannelState is set to 0 in every case, so a later joinVoiceChannel can join again.
     */
    private fun leaveVoiceChannel() {
        if (RadioManager.getInstance().scene == 2) {
            RadioManager.getInstance().stopAudio()
            RadioManager.getInstance().leaveChannel()
            RadioManager.getInstance().destroy()
            if (roomState.joinStatus.value.joinChannelState == 3 || roomState.joinStatus.value.joinChannelState == 2) {
                RadioManager.getInstance().enableLocalAudio(false)
                RadioManager.getInstance().enableEngine()
            }
        }
        roomState.joinStatus.value =
            roomState.joinStatus.value.copy(joinChannelState = 0)
    }

    /**
     * Moves state 2 to state 3 only: it sets role 1 and mutes through setMuteSelf(true). Any other
     * state leaves everything unchanged, so repeated calls have no effect.
     */
    fun resumeVoice(byUser: Boolean, self: Boolean) {
        val status = roomState.joinStatus.value
        if (status.joinChannelState == 2) {
            roomState.joinStatus.value =
                status.copy(joinChannelState = 3)
            RadioManager.getInstance().setRole(1)
            setMuteSelf(true)
        }
    }

    fun setSelfVolume(volume: Int) {
        // Tagged with the current user id so that sendAudioVolumes can append it to the speaker
        // list.
        selfVolume.value = CocosCallApp.AudioVolume(App.getContext().userId, volume)
    }

    @Throws(RemoteException::class, JSONException::class)
    fun sendGift(
        gift: Gift,
        num: Int,
        toUser: GameUser
    ) {
        // Needs game info, media info and the self user; if any one is missing, nothing is sent.
        val gameInfo = roomState.gameInfo ?: return
        val gameMediaInfo = roomState.gameMediaInfo ?: return
        val infoResult = UserInfoManager.getInstance().selfUser ?: return
        val fromUser = GameUser(
            infoResult.uid,
            infoResult.nick ?: "",
            infoResult.headImg ?: ""
        )
        val gameGift = gift.toGameGift()
        val msg = MessageSender.sendGiftMessage(
            fromUser, toUser, gameGift, gameInfo.id, gameInfo.rid, num, null, gameMediaInfo.groupId,
            null
        )
        // When MessageSender returns a message, its extension is routed through
        // onGroupCustomMessage with subtype 1001, the same path taken by received group gift
        // messages. That path only reaches the game if the JSON has a "subject" object. When no
        // message is returned, the gift is pushed directly as OnRoomGift.
        if (msg != null) {
            // Throws JSONException if the extension is not valid JSON, as declared by @Throws.
            val json = JSONObject(String(msg.customElem.extension, Charsets.UTF_8))
            onGroupCustomMessage(
                gameInfo.rid.toString(),
                gameMediaInfo.groupId,
                20001,
                1001,
                json,
                msg
            )
            return
        }
        GameJobService.getCallback()?.onJobProgress(
            AppCallCocos.OnRoomGift(fromUser, toUser, gameGift, num).toJson()
        )
    }

    fun updateSpeakerVolumes(uidList: List<Pair<Int, Int>>) {
        // Replaces the whole list; the first value of each pair fills the AudioVolume's first
        // argument (the uid, as in setSelfVolume) and the second fills the volume.
        speakerVolumes.value = uidList.map { CocosCallApp.AudioVolume(it.first, it.second) }
    }

    fun openUrl(url: String?) {
        // A null url is ignored; the call does nothing until the IPC service is connected.
        if (url != null) {
            serviceConnection.openUrl(url)
        }
    }

    /**
     * Order matters: the group must be quit before roomState is reset, because unsubscribeGroup
     * reads gameMediaInfo. Cancelling the old scope stops retries and collectors, and the new
     * MainScope lets the next joinGame launch work again. The event-bus registration and the IM
     * connection listeners are kept.
     */
    override fun release() {
        val message = "release"
        if (message.isNotEmpty()) {
            LogUtil.d("game_room_api", "${repoType()}->$message")
        }
        stopJobService()
        leaveVoiceChannel()
        unsubscribeGroup()
        roomState = GameState()
        scope.coroutineContext.cancel()
        scope = MainScope()
    }

    /**
     * Holds the game IPC binder; a binder death or a disconnect clears ipcService and
     * GameJobService's callback, so later openUrl calls do nothing.
     */
    class GameServiceConnection : ServiceConnection {
        private var connected = false
        private var ipcService: IGameIpcService? = null

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            runCatching {
                ipcService = IGameIpcService.Stub.asInterface(service)
                // The recipient unlinks itself and clears the state when the remote process dies;
                // runCatching absorbs the RemoteException that linkToDeath throws if the binder is
                // already dead.
                service?.linkToDeath(object : IBinder.DeathRecipient {
                    override fun binderDied() {
                        service?.unlinkToDeath(this, 0)
                        ipcService = null
                        GameJobService.clearCallback(null)
                        LogUtil.d("GameRoomRepository", "game ipc died")
                    }
                }, 0)
                connected = true
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            ipcService = null
            connected = false
            GameJobService.clearCallback(null)
            LogUtil.d("GameRoomRepository", "onServiceDisconnected")
        }

        /**
         * Failures of the remote call are swallowed; nothing reports whether the url was opened.
         */
        fun openUrl(url: String) {
            runCatching {
                ipcService?.openUrl(url)
            }
        }
    }

    /**
     * A registered callback counts as running without asking the system. Otherwise it scans up to
     * 30 running services for GameJobService by class name; on current Android versions
     * getRunningServices lists only the caller's own services.
     */
    override fun isGameServiceRunning(): Boolean {
        if (GameJobService.getCallback() != null) return true
        val am = App.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in am.getRunningServices(30)) {
            if (info.service.className == GameJobService::class.java.name) return true
        }
        return false
    }

    /**
     * BIND_AUTO_CREATE starts GameIPCService if needed; the binder arrives later in
     * serviceConnection.onServiceConnected.
     */
    fun bindGameService() {
        val intent = Intent(App.getContext(), GameIPCService::class.java)
        App.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Clears GameJobService's callback, so every later push to the game is dropped until a new
     * callback is registered.
     */
    private fun stopJobService() {
        val cb = GameJobService.getCallback()
        cb?.jobState
        GameJobService.clearCallback(null)
    }

    /**
     * Example: two speakers plus self gives three entries, with self last. With no speakers the
     * list holds only the self entry, which is (0, 0) until setSelfVolume is called.
     */
    private fun sendAudioVolumes(data: CocosTransData) {
        val list = mutableListOf<CocosCallApp.AudioVolume>()
        list.addAll(speakerVolumes.value)
        list.add(selfVolume.value)
        GameJobService.getCallback()?.onJobStart(data.copy(
            data = list
        ).toJson())
    }

    /**
     * Direct messages only reach the game while a game is set and the payload has a nested
     * "subject" object; the sender, type and timestamp come from the IM message.
     */
    override fun onCustomMessage(msgType: Int, from: Int, subject: JSONObject?, msg: V2TIMMessage) {
        if (roomState.gameInfo == null) return
        val subjectObj = subject?.optJSONObject("subject") ?: return
        GameJobService.getCallback()?.onJobError(CocosTransData("receiveMsg", AppCallCocos.CustomData(msg.sender, msgType, msg.timestamp, JsonMapper.toGsonObject(subjectObj))).toJson())
    }

    /**
     * Every group message with a "subject" object is forwarded as receiveMsg, and subtype 1001 is
     * first decoded as a gift and pushed as OnRoomGift. A gift that fails to parse is logged, and
     * receiveMsg is still sent. Unlike onCustomMessage, there is no game-info check.
     */
    override fun onGroupCustomMessage(gameId: String, groupID: String, msgType: Int, subtype: Int, subject: JSONObject?, msg: V2TIMMessage) {
        val subjectObj = subject?.optJSONObject("subject") ?: return
        if (subtype == 1001) {
            try {
                val gift = JsonMapper.getGson().fromJson(JsonMapper.toGsonObject(subjectObj), GameIMDTO.Gift::class.java)
                GameJobService.getCallback()?.onJobProgress(AppCallCocos.OnRoomGift(gift.from, gift.to, gift.gift, gift.amount).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        GameJobService.getCallback()?.onJobError(CocosTransData("receiveMsg", AppCallCocos.CustomData(msg.sender, msgType, msg.timestamp, JsonMapper.toGsonObject(subjectObj))).toJson())
    }

    /** The IM connection changed: the game hears the login state again. */
    override fun onValueChanged(value: Any?) {
        roomState.intState.value = imLoginState()
    }

    override fun repoType(): Int {
        return 0
    }

    /**
     * Events 3103 and 3203 read the target uid from payloadI, falling back to payloadH, and push
     * focusStatusChange with 1 or 0 only on success. Event 10750 expects Int gold and diamond in
     * payloadG and payloadH; other types throw ClassCastException. Event 10000006 uses safe casts,
     * so a missing payload becomes null.
     */
    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            3103 -> {
                val targetUid = event.payloadI as Int? ?: event.payloadH as Int? ?: return
                if (event.success) {
                    val fc = AppCallCocos.Focus(targetUid, 1)
                    GameJobService.getCallback()?.onJobError(CocosTransData("focusStatusChange", fc).toJson())
                }
            }
            3203 -> {
                val targetUid = event.payloadI as Int? ?: event.payloadH as Int? ?: return
                if (event.success) {
                    val fc = AppCallCocos.Focus(targetUid, 0)
                    GameJobService.getCallback()?.onJobError(CocosTransData("focusStatusChange", fc).toJson())
                }
            }
            10750 -> {
                val gold = event.payloadG as Int
                val diamond = event.payloadH as Int
                val ev = AppCallCocos.UpdateBalance(gold.toLong(), diamond.toLong())
                GameJobService.getCallback()?.onJobError(CocosTransData("updateBalance", ev).toJson())
            }
            10000006 -> {
                val id = event.payloadG as? String
                val msgText = event.payloadH as? String
                val ev = AppCallCocos.Message(id, msgText)
                GameJobService.getCallback()?.onJobError(CocosTransData("message", ev).toJson())
            }
        }
    }

    /**
     * With rid > 0 it joins only from state 0, moving to state 2 before joinChannel so that a
     * second call does not join twice; the audio effect, route and pan are set around the join.
     * With rid <= 0 it leaves any joining or joined channel and forces state 0.
     */
    private fun joinVoiceChannel() {
        val gi = roomState.gameInfo ?: return
        val media = roomState.gameMediaInfo ?: return
        val channel = media.mediaSdk
        val token = media.token
        RadioManager.getInstance().setType(channel)
        val roomId = media.channelName
        val isChannelJoin = gi.rid > 0
        val status = roomState.joinStatus.value
        if (isChannelJoin) {
            if (status.joinChannelState == 0) {
                roomState.joinStatus.value = status.copy(joinChannelState = 2)
                RadioManager.getInstance().setListener(eventListener2)
                RadioManager.getInstance().setEffect(AudioProcessor.getReverbType(6), 0.5f, 2048, 44100)
                RadioManager.getInstance().setAudioRoute(44100, 2)
                RadioManager.getInstance().joinChannel(token, roomId, 2)
                RadioManager.getInstance().setPan(0.3f, 1.4f)
            }
        } else {
            if (status.joinChannelState == 3 || status.joinChannelState == 2) {
                leaveVoiceChannel()
            }
            roomState.joinStatus.value = roomState.joinStatus.value.copy(joinChannelState = 0)
        }
    }

    /**
     * Joins the IM group named by the media info and registers this repository for its messages,
     * which then arrive in onGroupCustomMessage.
     */
    private fun subscribeGroupOnJoin() {
        val media = roomState.gameMediaInfo ?: return
        ImGroupManager.getInstance().joinGroup(media.groupId, null)
        ImGroupManager.getInstance().registerListener(media.groupId, this)
    }

    // IM 登录状态：1 -> 2，2 -> 1，其余 -> 0
    private fun imLoginState(): Int {
        return when (ImManager.getInstance().loginStatus) {
            1 -> 2
            2 -> 1
            else -> 0
        }
    }

    /**
     * Called on every joinGame, so each game launches new collectors in the current scope. The
     * join state maps 0 to 0, 3 to 2 and anything else to 1; for example, state 2 while joining
     * maps to 1. The IM connection listener is added once for the repository's lifetime, guarded
     * by connectionListenerAdded, which release does not reset. The listener writes through the
     * roomState property, so it updates the current game's state.
     */
    private fun startCollecting() {
        scope.launch {
            launch {
                roomState.joinStatus.map {
                    when (it.joinChannelState) {
                        0 -> 0
                        3 -> 2
                        else -> 1
                    }
                }.collectLatest {
                }
            }
            launch {
                roomState.intState.collectLatest {
                }
            }
        }
        if (!connectionListenerAdded) {
            connectionListenerAdded = true
            ImManager.getInstance().addConnectionListener {
                roomState.intState.value = imLoginState()
            }
        }
    }

    /**
     * Stores the game info first, because joinMedia and later Cocos calls read it. Media and voice
     * are joined only for rid > 0, while collectors start for every game. Calling joinGame twice
     * without release launches a second set of collectors.
     */
    fun joinGame(gameInfo: GameInfo) {
        val message = "joinGame,$gameInfo"
        if (message.isNotEmpty()) {
            LogUtil.d("game_room_api", "${repoType()}->$message")
        }
        roomState.gameInfo = gameInfo
        if (gameInfo.rid > 0) {
            joinMedia(gameInfo)
        }
        startCollecting()
    }
}
