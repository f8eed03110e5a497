/*
 * Routes in-app URIs to screens, dialogs and game or party-room flows. Every public entry point
 * ends in dispatchUri, which branches on the scheme. The joyparty and app schemes go to
 * dispatchAppAction, which branches on the host; http and https open the hybrid page; any other
 * scheme fails, with an optional splash and toast. Game and room flows share one main-thread scope
 * and a single job field, and each cancels the previous job before it starts, so only the newest
 * such flow keeps running. With isOpen false most hosts only report whether they are handled, but
 * inviteCode still stores its code and notice type 2 still opens its page.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.deprecate.web.activity.StartWalletActivity
import com.fensalin.singlite.function.accompany.ui.AccompaniesActivity
import com.fensalin.singlite.function.game.download.GameDownloadActivity
import com.fensalin.singlite.function.game.match.GameMatchActivity
import com.fensalin.singlite.function.game.model.CreateGameRoomResult
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.GameStatus
import com.fensalin.singlite.function.game.model.checkFileExist
import com.fensalin.singlite.function.game.room.GameIpcActivity
import com.fensalin.singlite.function.gift.ui.MyPackActivity
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity
import com.fensalin.singlite.function.im.ui.workinteract.GiftMessageActivity
import com.fensalin.singlite.function.im.ui.workinteract.InteractMessageActivity
import com.fensalin.singlite.function.im.ui.workinteract.NewFriendActivity
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.launch.ui.SplashActivity
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog
import com.fensalin.singlite.function.party.models.RoomMatch
import com.fensalin.singlite.function.party.room.PartyRoomActivity
import com.fensalin.singlite.function.payment.WalletActivity
import com.fensalin.singlite.function.props.ui.PersonalityPropActivity
import com.fensalin.singlite.function.ranklist.ui.RankActivity
import com.fensalin.singlite.function.work.PlayWorkDialogFragment
import com.fensalin.singlite.haloapplication.JoyBean
import app.analytics.PartyRoomManager
import network.ApiResult
import zp.ResultUtils
import app.build.UrlConfig
import app.common.runAfterLogin
import app.common.runIfLogin
import app.diagnostics.ReportUtil
import app.ext.getStringRes
import app.ext.showAppToast
import app.game2.GameService
import app.game2.GameServiceHolder
import app.image2.ImageLoader
import app.login.repo.LoginRepository
import app.model.H5Config
import app.party.tracking.RoomEventTracker
import party.api.PartyApiServiceProvider
import app.util.ActivityStack
import app.util.LogUtil
import app.ktx.showConfirmDialog
import dialog.LoadingDialog
import game.GameIgnition
import game.GameManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLDecoder

object AppUriHelper {
    private const val TAG = "AppUriHelper"

    @JvmField
    val instance: AppUriHelper = this
    /**
     * Uses the main dispatcher, so the code that shows loading dialogs, toasts and activities
     * after a network call runs on the UI thread.
     */
    private val scope = MainScope()
    /**
     * Holds the latest game or room coroutine. gotoGameMatch, gotoRoomMatch, gotoGameRoom and
     * createGameRoom cancel it before they start, so a newer URI replaces an unfinished flow
     * instead of running beside it.
     */
    private var job: Job? = null

    /**
     * Each tab opener starts MainActivity with a position. This one passes 2, openHome passes 0,
     * openDiscoverTab and openCommunity pass 1, and openMineTab passes 3.
     */
    private fun openMsgTab(appUri: AppUri) {
        appUri.put("position", 2)
        appUri.start(MainActivity::class.java)
    }

    @JvmStatic
    @JvmOverloads
    fun openWallet(appUri: AppUri, h5Config: H5Config? = null) {
        val params: String? = appUri.url.split("?").takeIf { it.size > 1 }?.let {
            "&${it[1]}"
        }

        val intent = Intent(App.getContext(), StartWalletActivity::class.java)
        val entrance = appUri.getStringOrNull("recharge_entrance")
        // Each optional extra is added only when its query value is non-null and non-empty, so an
        // empty value is treated like a missing one.
        if (!TextUtils.isEmpty(entrance)) {
            intent.putExtra("extra_entrance", entrance)
        }
        val panel = appUri.getStringOrNull("panel")
        if (!TextUtils.isEmpty(panel)) {
            intent.putExtra("extra_panel", panel)
        }
        val newVer = appUri.getStringOrNull("new_ver")
        if (!TextUtils.isEmpty(newVer)) {
            intent.putExtra("extra_new_ver", newVer)
        }
        // Unlike the extras above, extra_params is always put, even when it is null.
        intent.putExtra("extra_params", params)
        if (h5Config != null) {
            intent.putExtra("extra_h5config", h5Config)
        }
        appUri.launch(intent)
    }

    private fun openHome(appUri: AppUri) {
        appUri.put("position", 0)
        appUri.start(MainActivity::class.java)
    }

    private fun openMineTab(appUri: AppUri) {
        appUri.put("position", 3)
        appUri.start(MainActivity::class.java)
    }

    private fun openMoment(appUri: AppUri) {
        // The id is read with kind 2 and cast to Long, while uid and similar values are read with
        // kind 1 and cast to Int.
        val sid = appUri.getParam("id", 2) as Long
        NavUiHelper.navigator.openMoment(sid, null, 0)
    }

    private fun openProfile(appUri: AppUri) {
        val uid = appUri.getParam("uid", 1) as Int
        // A missing or non-numeric source falls back to 0.
        val source = appUri.getStringOr("source", "0").toIntOrNull() ?: 0
        // The current user's own uid opens the self variant of MineActivity with 3; any other uid
        // opens the visitor variant with its source.
        val intent = if (uid == App.getContext().userId) {
            MineActivity.newSelfIntent(App.getContext(), 3)
        } else {
            MineActivity.newIntentWithSource(App.getContext(), uid, source)
        }
        appUri.launch(intent)
    }

    private fun openOblerexTabs(appUri: AppUri) {
        appUri.put("position", 0)
        // Only tabs 0 and 1 set a tabName. Any other value, including null, starts MainActivity
        // with just position 0.
        when (appUri.getParam("tab", 1) as Int?) {
            0 -> appUri.put("tabName", "partiesFocus")
            1 -> appUri.put("tabName", "partiesHot")
        }
        appUri.start(MainActivity::class.java)
    }

    private fun openDiscoverTab(appUri: AppUri) {
        appUri.put("position", 1)
        // Unlike the rooms tabs, every value other than 0 maps to the recommend tab, so the
        // discover screen always gets a tabName.
        when (appUri.getParam("tab", 1) as Int?) {
            1 -> appUri.put("tabName", "discoverRecommend")
            0 -> appUri.put("tabName", "discoverFocus")
            else -> appUri.put("tabName", "discoverRecommend")
        }
        appUri.start(MainActivity::class.java)
    }

    private fun openOblerexTasks() {
        val tracker = RoomEventTracker()
        // The click is tracked before the login check, so it is counted even when login never
        // completes.
        tracker.trackRoomTaskEnterClick()
        runAfterLogin {
            val activity = ActivityStack.getTopActivity()
            // The task dialog is shown only over a PartyRoomActivity. On any other screen nothing
            // is shown, but the host still reports as handled.
            if (activity is PartyRoomActivity) {
                val dialog = PartyTaskDialog()
                dialog.show(activity.supportFragmentManager, "partyTaskDialog")
            }
        }
    }

    private fun openSplash() {
        val intent = Intent(App.getContext(), SplashActivity::class.java)
        ActivityStack.startSafely(App.getContext(), intent)
    }

    private fun openHybridPage(appUri: AppUri, bundle: Bundle?) {
        val url = appUri.url
        LogUtil.debug(TAG, "url:$url")
        // A ratio other than 0 in the bundle turns on the third argument and is passed along. A
        // null bundle or a missing key gives 0 and turns it off.
        val ratio = bundle?.getFloat("ratio", 0f) ?: 0f
        NavUiHelper.navigator.openHybridPage(url, bundle, ratio != 0f, ratio, null, null)
    }

    private fun openArtwork(appUri: AppUri) {
        val sid = appUri.getParam("id", 2) as Long
        appUri.showFragment(PlayWorkDialogFragment.showForSid(sid))
    }


    private fun openPropPage(appUri: AppUri) {
        appUri.mapParam("type", "prop_type", 1)
        appUri.start(PersonalityPropActivity::class.java)
    }

    private fun gotoGameMatch(appUri: AppUri, showLoadingDialog: Boolean) {
        // Stops any earlier game or room flow before this one starts.
        job?.cancel()
        job = null
        // A GameInfo in the extras, attached by dispatchUri, skips the network fetch; without one,
        // the info is fetched by the gid param.
        val gameInfo = appUri.extras.getParcelable<GameInfo>("gameInfo")
        if (gameInfo != null) {
            // If the game files are missing, ensureGameFileAction opens the download screen
            // instead of the match screen.
            ensureGameFileAction(gameInfo, appUri) { openGameMatch(appUri, it) }
            return
        }

        job = scope.launch {
            val activity = ActivityStack.getTopActivity()

            var loadingDialog: LoadingDialog? = null
            // The loading dialog needs a top activity. Without one, the fetch still runs but no
            // dialog is shown.
            if (showLoadingDialog && activity != null) {
                loadingDialog = LoadingDialog(activity).apply {
                    this.setCancelable(false)
                    this.show()
                }
            }
            // hideWhenSuccess is true, so the dialog is dismissed as soon as the game info
            // arrives, before the file check.
            fetchGameRes(appUri, loadingDialog, true) { openGameMatch(appUri, it) }
        }
    }

    private fun openGameMatch(appUri: AppUri, gameInfo: GameInfo) {
        // The original URL travels as the uri extra next to the GameInfo.
        appUri.put("uri", appUri.url)
        appUri.put("gameInfo", gameInfo)
        appUri.start(GameMatchActivity::class.java, clearTop = true)
    }

    private fun gotoRoomMatch(appUri: AppUri, showLoadingDialog: Boolean) {
        job?.cancel()
        job = null
        val partyApiService = PartyApiServiceProvider.createPartyApiFromContext()
        job = scope.launch {
            // The room type comes from the type param, read as Int, and is passed to matchRoom.
            val gid = appUri.getParam("type", 1) as Int
            val activity = ActivityStack.getTopActivity()
            var loadingDialog: LoadingDialog? = null
            if (showLoadingDialog && activity != null) {
                loadingDialog = LoadingDialog(activity).apply {
                    setCancelable(false)
                    show()
                }
            }

            // finally dismisses the dialog whether matchRoom returns, throws or is cancelled.
            val result = try {
                partyApiService.matchRoom(gid)
            } finally {
                loadingDialog?.dismiss()
            }

            // Success with null data does nothing. A failure shows the server message as a toast.
            if (ResultUtils.isSuccess(result)) {
                val joyBean = (result as ApiResult.Success).value as JoyBean<RoomMatch>
                val roomMatch = joyBean.data
                if (roomMatch != null) {
                    PartyRoomManager.dispatchJoin(null, roomMatch.rid, 1)
                }
            } else {
                showAppToast((result as ApiResult.Failure).error.message)
            }
        }
    }

    private fun gotoGameRoom(appUri: AppUri, showLoadingDialog: Boolean) {
        job?.cancel()
        job = null
        // gid, rid and ignoreCheckStatus are all read before the coroutine starts.
        val gid = appUri.getParam("gid", 1) as Int
        val rid = appUri.getParam("rid", 1) as Int
        val ignore = appUri.getParam("ignoreCheckStatus", 1) as Int
        val gameInfo = appUri.extras.getParcelable<GameInfo>("gameInfo")
        job = scope.launch {
            // The status check is skipped when ignoreCheckStatus is 1 or rid is 0. For example,
            // rid=0 enters at once, while rid=42 with ignoreCheckStatus=0 waits for
            // checkGameStatus.
            if (ignore == 1 || rid == 0) {
                enterGameRoom(gameInfo, rid, appUri, showLoadingDialog)
            } else {
                checkGameStatus(gid, rid) { enterGameRoom(gameInfo, rid, appUri, showLoadingDialog) }
            }
        }
    }

    private fun enterGameRoom(gameInfo: GameInfo?, rid: Int, appUri: AppUri, showLoadingDialog: Boolean) {
        if (gameInfo != null) {
            // The URI's rid overwrites the rid in the passed GameInfo, which is changed in place.
            gameInfo.rid = rid
            ensureGameFileAction(gameInfo, appUri) {
                GameManager.startGame(GameIgnition.fromGameInfo(it), appUri.url)
            }
            return
        }

        // This path has no GameInfo, so the dialog is shown here, outside the coroutine, and
        // fetchGameRes dismisses it.
        val activity = ActivityStack.getTopActivity()
        var loadingDialog: LoadingDialog? = null
        if (showLoadingDialog && activity != null) {
            loadingDialog = LoadingDialog(activity).apply {
                setCancelable(false)
                show()
            }
        }

        // Launched in scope, not as a child of the caller. It replaces the job reference, so a
        // later cancel targets this fetch.
        job = scope.launch {
            fetchGameRes(appUri, loadingDialog, true) {
                it.rid = rid
                GameManager.startGame(GameIgnition.fromGameInfo(it), appUri.url)
            }
        }
    }

    private fun handleNotice(
        appUri: AppUri,
        extra: Bundle?,
        isOpen: Boolean
    ): Boolean {
        val naviator = NavUiHelper.navigator
        // type is compared with Int literals, so only the values 1 to 4 can match; any other value
        // gives no intent and the method returns false.
        val type = appUri.getParam("type", 1)
        val context = naviator.resolveContext()
        val intent = when (type) {
            1 -> {
                Intent(context, NewFriendActivity::class.java)
            }

            2 -> {
                // Type 2 opens the announcement page at once, without checking isOpen or login.
                // Because it builds no intent, the method then returns false.
                naviator.openHybridPage(UrlConfig.URL_ANNOUNCEMENT, extra, false, 0f, null, null)
                null
            }

            3 -> {
                Intent(context, InteractMessageActivity::class.java).apply {
                    putExtra("type", 0)
                }
            }

            4 -> {
                Intent(context, GiftMessageActivity::class.java)
            }

            else -> null
        }
        // For types 1, 3 and 4, the activity is launched only when isOpen is true, and only after
        // login.
        if (intent != null) {
            if (isOpen) {
                runAfterLogin {
                    appUri.launch(intent)
                }
            }
        } else {
            return false
        }
        return true
    }

    private fun openRanking(appUri: AppUri) {
        appUri.start(RankActivity::class.java)
    }

    private fun ensureGameFileAction(gameInfo: GameInfo, appUri: AppUri, action: (GameInfo) -> Unit) {
        // The action runs synchronously when the files exist. Otherwise the match images are
        // prefetched and the download screen is started with the game and the URL, and the action
        // is not called. With no top activity, nothing is opened.
        if (gameInfo.checkFileExist()) {
            action(gameInfo)
        } else {
            prefetchGameAssets(gameInfo)
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
                GameDownloadActivity.start(activity, gameInfo, appUri.url)
            }
        }
    }

    private fun dispatchAppAction(
        appUri: AppUri,
        isOpen: Boolean,
        defaultOpenSplash: Boolean,
        showLoadingDialog: Boolean,
        showToast: Boolean,
        extra: Bundle?,
    ): Boolean {
        // Each host gives true (handled), false (unknown host) or null. Null marks oblerex and
        // movieRoom, which share the room-join code after the when. With isOpen false, most
        // branches skip their action but still return true.
        var processed: Boolean? = when (appUri.host) {
            "profile" -> {
                if (isOpen) {
                    runAfterLogin {
                        openProfile(appUri)
                    }
                }
                true
            }

            "oblerex" -> null

            "oblerex_match" -> {
                if (isOpen) {
                    gotoRoomMatch(appUri, showLoadingDialog)
                }
                true
            }

            "gameMatch" -> {
                if (isOpen) {
                    runAfterLogin {
                        gotoGameMatch(appUri, showLoadingDialog)
                    }
                }
                true
            }

            "oblerexTasks" -> {
                if (isOpen) {
                    openOblerexTasks()
                }
                true
            }

            "webview" -> {
                if (isOpen) {
                    try {
                        // The url param is URL-decoded and parsed again. Only a host equal to or
                        // under the app's own domain opens the hybrid page; any other host shows a
                        // link notice. A decode or parse exception shows a parse-error toast and
                        // does not reach the caller.
                        val url = URLDecoder.decode(appUri.getQueryParam("url"), "UTF-8")
                        val innerUri = AppUri.builder.build(url)
                        val domain = innerUri.host
                        if (domain != null && isOwnDomain(domain)) {
                            openHybridPage(innerUri, extra)
                        } else {
                            TipToast.showText(App.getContext(), R.string.add_link_desc_prefix)
                        }
                    } catch (ex: Exception) {
                        TipToast.showText(App.getContext(), R.string.parse_error)
                        LogUtil.error(TAG, ex.message)
                    }
                }
                true
            }

            "browser" -> {
                if (isOpen) {
                    try {
                        // Unlike webview, any decoded URL is handed to openUri with no domain
                        // check.
                        val url = URLDecoder.decode(appUri.getQueryParam("url"), "UTF-8")
                        openBrowser(url)
                    } catch (ex: Exception) {
                        TipToast.showText(App.getContext(), R.string.parse_error)
                        LogUtil.error(TAG, ex.message)
                    }
                }
                true
            }

            "inviteCode" -> {
                // Runs even when isOpen is false. The code is read with kind 0 and cast to String.
                val code = appUri.getParam("code", 0) as String
                LoginRepository.getInstance().setInviteCode(code)
                true
            }

            "tabMine" -> {
                if (isOpen) {
                    openMineTab(appUri)
                }
                true
            }

            "moment" -> {
                if (isOpen) {
                    openMoment(appUri)
                }
                true
            }

            "tabMsg" -> {
                if (isOpen) {
                    openMsgTab(appUri)
                }
                true
            }

            "community" -> {
                if (isOpen) {
                    openCommunity(appUri)
                }
                true
            }

            "krooms" -> {
                if (isOpen) {
                    openOblerexTabs(appUri)
                }
                true
            }

            "discover" -> {
                if (isOpen) {
                    openDiscoverTab(appUri)
                }
                true
            }

            "accompanies" -> {
                if (isOpen) {
                    openAccompanies(appUri)
                }
                true
            }

            "dressup" -> {
                if (isOpen) {
                    runAfterLogin {
                        openPropPage(appUri)
                    }
                }
                true
            }

            "showUserCard" -> {
                if (isOpen) {
                    showUserCard(appUri)
                }
                true
            }

            "artwork" -> {
                if (isOpen) {
                    openArtwork(appUri)
                }
                true
            }

            "chat" -> {
                if (isOpen) {
                    runAfterLogin {
                        openImChat(appUri)
                    }
                }
                true
            }

            "album" -> {
                if (isOpen) {
                    runAfterLogin {
                        // Opens the current user's own page by their userId.
                        NavUiHelper.navigator.openMine(App.getContext().userId)
                    }
                }
                true
            }

            "walletConfig" -> {
                if (isOpen) {
                    runAfterLogin {
                        openWallet(appUri)
                    }
                }
                true
            }

            "wallet" -> {
                if (isOpen) {
                    runAfterLogin {
                        appUri.start(WalletActivity::class.java)
                    }
                }
                true
            }

            "knapsack" -> {
                if (isOpen) {
                    runAfterLogin {
                        openMyPack(appUri)
                    }
                }
                true
            }

            "ranking" -> {
                if (isOpen) {
                    openRanking(appUri)
                }
                true
            }

            "notice" -> {
                // The notice result is returned as it is, so an unknown notice type counts as not
                // handled.
                handleNotice(appUri, extra, isOpen)
            }

            "morePlayFunc" -> {
                if (isOpen) {
                    NavUiHelper.navigator.showPlayListDialog(1, null)
                }
                true
            }

            "searchGameRoom" -> {
                if (isOpen) {
                    runAfterLogin {
                        openGameById(appUri)
                    }
                }
                true
            }

            "createGameRoom" -> {
                if (isOpen) {
                    runAfterLogin {
                        createGameRoom(appUri, showLoadingDialog)
                    }
                }
                true
            }

            "gotoGameRoom" -> {
                if (isOpen) {
                    runIfLogin {
                        gotoGameRoom(appUri, showLoadingDialog)
                    }
                }
                true
            }

            "movieRoom" -> null

            "home" -> {
                if (isOpen) {
                    openHome(appUri)
                }
                true
            }

            "joypartyapp.com" -> {
                if (isOpen) {
                    openSplash()
                }
                true
            }

            else -> {
                // Unknown host: an optional splash, and an update-needed message when showToast is
                // set. dispatchUri always passes false for showToast from the joyparty scheme.
                if (defaultOpenSplash) {
                    openSplash()
                }
                if (showToast) {
                    TipToast.showMessage(
                        App.getContext(),
                        getStringRes(R.string.current_version_does_not_support_please_update)
                    )
                }
                false
            }
        }
        // null only reaches this point for oblerex and movieRoom.
        if (processed != null) {
            return processed
        }

        // oblerex / movieRoom: enter the party room
        if (isOpen) {
            val roomId = appUri.getParam("id", 1) as Int
            // A missing or non-numeric source becomes 0.
            val source = try {
                appUri.getStringOrNull("source")?.toInt()
            } catch (e: Exception) {
                0
            } ?: 0
            val channel = try {
                appUri.getStringOrNull("channel")
            } catch (e: Exception) {
                ""
            }
            // The caller's extra bundle is reused and gains a channel key, which may be null. With
            // no extra, a new Bundle is made.
            val bundle = extra ?: Bundle()
            bundle.putString("channel", channel)
            PartyRoomManager.joinRoomWithOptions(null, roomId, source, bundle)
        }
        return true
    }

    private fun prefetchGameAssets(gameInfo: GameInfo) {
        // Starts loading the match images while the download screen opens. Empty URLs are skipped.
        if (gameInfo.matchForeground.isNotEmpty()) {
            ImageLoader.getInstance().loadUrl(gameInfo.matchForeground, null)
        }
        if (gameInfo.matchBackground.isNotEmpty()) {
            ImageLoader.getInstance().loadUrl(gameInfo.matchBackground, null)
        }
    }

    private fun openGameById(appUri: AppUri) {
        // gid is passed as a raw string and may be null.
        val gid = appUri.getStringOrNull("gid")
        NavUiHelper.navigator.showSearchInputDialog(gid, null)
    }

    private fun showUserCard(appUri: AppUri) {
        val activity = ActivityStack.getTopActivity()
        if (activity != null) {
            // The top activity must be an AppCompatActivity, because this cast throws for any
            // other type.
            activity as AppCompatActivity
            val uid = appUri.getParam("uid", 1) as Int
            val source = appUri.getStringOr("source", "0").toIntOrNull() ?: 0
            GameIpcActivity.startUserCard(activity, uid, source)
        }
    }

    private fun isOwnDomain(domain: String): Boolean {
        // A non-empty configured domain takes priority over REAL_DOMAIN.
        val curDomain = if (ReportUtil.getConfig().domain.isNullOrEmpty()) {
            UrlConfig.REAL_DOMAIN
        } else {
            ReportUtil.getConfig().domain
        }
        // Leading dots are stripped, so '.a.com' and 'a.com' give the same base.
        val base = curDomain.orEmpty().trimStart('.')
        if (base.isEmpty()) {
            return false
        }
        // The match is case-insensitive and either exact or on a dot boundary. With base 'a.com',
        // 'A.com' and 'x.a.com' pass, but 'xa.com' fails.
        return domain.equals(base, ignoreCase = true) ||
            domain.endsWith(".$base", ignoreCase = true)
    }

    private suspend fun checkGameStatus(
        gid: Int,
        targetRid: Int,
        action: () -> Unit
    ) {
        val gameService = GameServiceHolder.getGameService()
        val result = gameService.checkGameStatus(gid)
        if (ResultUtils.isSuccess(result)) {
            val joyBean = (result as ApiResult.Success).value as JoyBean<GameStatus>
            val status = joyBean.data
            if (status != null) {
                // Proceeds when foreEnter is set, when status is 0, or when the reported rid
                // equals targetRid. createGameRoom passes 0, so a reported rid of 0 also proceeds.
                if (status.foreEnter || status.status == 0 || status.rid == targetRid) {
                    action()
                } else {
                    // Otherwise a confirm dialog offers the room in status.rid. Confirming runs
                    // handleUri on a game URI built from that rid and the gid, and the original
                    // action is not run. Null data does nothing.
                    val curActivity = ActivityStack.getTopActivity()
                    if (curActivity != null) {
                        showConfirmDialog(
                            curActivity,
                            getStringRes(R.string.go_back_game_room),
                            getStringRes(R.string.enter),
                            positiveListener = {
                                handleUri(
                                    AppUri.builder.build(
                                        AppUriFactory.instance.gameUri(status.rid, gid)
                                    )
                                )
                            })
                    }
                }
            }
        } else {
            showAppToast((result as ApiResult.Failure).error.message)
        }
    }

    private fun createGameRoom(appUri: AppUri, showLoadingDialog: Boolean) {
        job?.cancel()
        job = null
        val gameService = GameServiceHolder.getGameService()
        val gameInfo = appUri.extras.getParcelable<GameInfo>("gameInfo")
        // gid and ignoreCheckStatus are read before the coroutine starts.
        val gid = appUri.getParam("gid", 1) as Int
        val ignore = appUri.getParam("ignoreCheckStatus", 1) as Int
        job = scope.launch {
            // Unlike gotoGameRoom, only ignoreCheckStatus can skip the status check here.
            if (ignore == 1) {
                enterCreateRoom(gameInfo, gameService, appUri, showLoadingDialog)
            } else {
                checkGameStatus(gid, 0) {
                    enterCreateRoom(
                        gameInfo,
                        gameService,
                        appUri,
                        showLoadingDialog
                    )
                }
            }
        }
    }

    // Child coroutines run in the calling coroutine's scope so cancelling the job stops them too
    private fun CoroutineScope.enterCreateRoom(
        gameInfo: GameInfo?,
        gameService: GameService,
        appUri: AppUri,
        showLoadingDialog: Boolean
    ) {
        // When a GameInfo comes with the extras, the room is created after the file check with no
        // loading dialog, so null is passed for it.
        if (gameInfo != null) {
            ensureGameFileAction(gameInfo, appUri) {
                launch {
                    createRoomAction(gameService, appUri, null, it)
                }
            }
            return
        }

        val activity = ActivityStack.getTopActivity()
        var loadingDialog: LoadingDialog? = null
        if (showLoadingDialog && activity != null) {
            loadingDialog = LoadingDialog(activity).apply {
                setCancelable(false)
                show()
            }
        }

        // fetchGameRes runs with hideWhenSuccess true, so the dialog is dismissed once the game
        // info arrives, before the room is created.
        launch {
            fetchGameRes(appUri, loadingDialog, true) {
                launch {
                    createRoomAction(gameService, appUri, loadingDialog, it)
                }
            }
        }
    }

    private suspend fun createRoomAction(
        gameService: GameService,
        appUri: AppUri,
        loadingDialog: LoadingDialog?,
        gameInfo: GameInfo
    ) {
        // The URI's whole query map is sent as the create request.
        val result = gameService.createGameRoom(appUri.getQueryMap())
        if (ResultUtils.isSuccess(result)) {
            loadingDialog?.dismiss()
            val createResult = (result as ApiResult.Success).value as JoyBean<CreateGameRoomResult>
            val joyResult = createResult.data
            // A result without data leaves rid at 0, and the game still starts with that value.
            gameInfo.rid = joyResult?.rid ?: 0
            GameManager.startGame(GameIgnition.fromGameInfo(gameInfo), appUri.url, 1)
        } else {
            loadingDialog?.dismiss()
            showAppToast((result as ApiResult.Failure).error.message)
        }
    }

    private suspend fun fetchGameRes(
        appUri: AppUri,
        loadingDialog: LoadingDialog?,
        hideWhenSuccess: Boolean,
        action: (GameInfo) -> Unit
    ) {
        // The game is looked up by the gid param, read with kind 1.
        val gid = appUri.getParam("gid", 1) as Int
        val gameService = GameServiceHolder.getGameService()
        // Only cancellation is caught here: the dialog is dismissed and the exception is rethrown,
        // so the coroutine still ends as cancelled.
        val result = try {
            gameService.getGameInfo(gid)
        } catch (e: CancellationException) {
            loadingDialog?.dismiss()
            throw e
        }
        if (ResultUtils.isSuccess(result)) {
            // Every caller in this object passes true here, so the dialog closes before the file
            // check.
            if (hideWhenSuccess) {
                loadingDialog?.dismiss()
            }
            val data = (result as ApiResult.Success).value as JoyBean<GameInfo>
            // Success with null data returns with no action and no message.
            val gameInfo = data.data ?: return
            ensureGameFileAction(gameInfo, appUri, action)
        } else {
            loadingDialog?.dismiss()
            showAppToast((result as ApiResult.Failure).error.message)
        }
    }

    private fun openBrowser(url: String) {
        NavUiHelper.navigator.openUri(url)
    }

    private fun openImChat(appUri: AppUri) {
        appUri.putQuery("uid", "uid")
        appUri.start(TimIMChatActivity::class.java)
    }

    private fun openAccompanies(appUri: AppUri) {
        // The whole URL is decoded before it is parsed, so encoded query values are plain text
        // when mapParam reads type with kind 1 and name with kind 0.
        val url = URLDecoder.decode(appUri.url, "UTF-8")
        val newAppUri = AppUri.builder.build(url)
        newAppUri.mapParam("type", "type", 1)
        newAppUri.mapParam("name", "name", 0)
        newAppUri.start(
            AccompaniesActivity::class.java
        )
    }

    private fun openCommunity(appUri: AppUri) {
        appUri.put("position", 1)
        val sid = appUri.getParam("sid", 2) as Long
        // A positive sid is passed as JSON in secOrderJson; for example, sid 7 gives {"sid":7}. A
        // sid of 0 or less adds nothing.
        if (sid > 0) {
            val params: HashMap<String, Any> = hashMapOf("sid" to sid)
            appendSpecialParams(appUri, params)
        }
        // Only tabs 0 and 1 start the main screen. Any other tab, or none, opens nothing, although
        // the host still reports handled.
        when (appUri.getParam("tab", 1) as Int?) {
            0 -> {
                appUri.put("tabName", "communityHot")
                appUri.start(MainActivity::class.java)
            }

            1 -> {
                // The focus tab name is set only when App.isNotRestricted(). Otherwise the screen
                // opens at position 1 with no tab name.
                if (App.isNotRestricted()) {
                    appUri.put("tabName", "communityFocus")
                }
                appUri.start(MainActivity::class.java)
            }
        }
    }

    private fun appendSpecialParams(appUri: AppUri, params: HashMap<String, Any>) {
        // An error while building the JSON is logged, and the extra is left out.
        try {
            val obj = JSONObject()
            for ((k, v) in params.entries) {
                obj.put(k, v)
            }
            val json = obj.toString()
            appUri.put("secOrderJson", json)
        } catch (e: Exception) {
            LogUtil.debug(TAG, "appendSpecialParams:" + e.message)
        }
    }

    private fun openMyPack(appUri: AppUri) {
        // The value is compared with Int literals. Types 0 and 1 pick a tab, and any other value
        // opens the pack with no tabName.
        when (appUri.getParam("type", 1)) {
            0 -> appUri.put("tabName", "workGiftTab")
            1 -> appUri.put("tabName", "partyRoomTab")
        }
        appUri.start(MyPackActivity::class.java)
    }

    /**
     * Uses every default of dispatchUri: not a local file, open, toast on, no extra, no splash,
     * loading dialog on.
     */
    fun handleUri(appUri: AppUri): Boolean {
        return dispatchUri(appUri)
    }

    fun handleUriWithOptions(
        appUri: AppUri,
        isLocalFile: Boolean,
        isOpen: Boolean,
        showToast: Boolean
    ): Boolean {
        // Sets the first three flags and keeps the defaults for extra, splash and loading dialog.
        return dispatchUri(appUri, isLocalFile, isOpen, showToast)
    }

    fun handleUriWithDefaults(appUri: AppUri, bundle: Bundle? = null, fromNotify: Boolean = false): Boolean {
        // The bundle becomes extra, and every other flag keeps its default.
        return dispatchUri(appUri, extra = bundle)
    }

    fun open(appUri: AppUri): Boolean = dispatchUri(appUri)

    @JvmStatic
    fun openUri(appUri: AppUri): Boolean = dispatchUri(appUri)

    /**
     * The form Java callers use: each bit of mask (2, 4, 8, 16, 32, 64) puts the default back in
     * place of the argument after appUri at that position.
     */
    @JvmStatic
    fun handleUriWithDefaults(
        helper: AppUriHelper,
        appUri: AppUri,
        isLocalFile: Boolean,
        isOpen: Boolean,
        showToast: Boolean,
        extra: Bundle?,
        defaultOpenSplash: Boolean,
        showLoadingDialog: Boolean,
        mask: Int,
        marker: Any?
    ): Boolean {
        // For example, mask 6 sets bits 2 and 4, so isLocalFile becomes false and isOpen becomes
        // true whatever was passed. The other arguments are used as given.
        return helper.dispatchUri(
            appUri,
            if (mask and 2 != 0) false else isLocalFile,
            if (mask and 4 != 0) true else isOpen,
            if (mask and 8 != 0) true else showToast,
            if (mask and 16 != 0) null else extra,
            if (mask and 32 != 0) false else defaultOpenSplash,
            if (mask and 64 != 0) true else showLoadingDialog
        )
    }

    fun dispatchUri(
        appUri: AppUri,
        isLocalFile: Boolean = false,
        isOpen: Boolean = true,
        showToast: Boolean = true,
        extra: Bundle? = null,
        defaultOpenSplash: Boolean = false,
        showLoadingDialog: Boolean = true
    ): Boolean {
        // Extras are attached before dispatch, so the branches that read appUri.extras, such as
        // the GameInfo lookups, see the caller's bundle.
        appUri.attachExtras(extra)

        val scheme = appUri.scheme
        when (scheme) {
            "joyparty" -> {
                // joyparty URIs are refused when they come from a local file, and they never show
                // the unsupported toast. app URIs pass showToast through and are handled even from
                // local files.
                return if (!isLocalFile) {
                    dispatchAppAction(appUri, isOpen, defaultOpenSplash, showLoadingDialog, false, extra)
                } else {
                    false
                }
            }

            "app" -> {
                return dispatchAppAction(appUri, isOpen, defaultOpenSplash, showLoadingDialog, showToast, extra)
            }

            "http", "https" -> {
                // Web links are refused when they come from a local file; otherwise they open in
                // the hybrid page and report handled even with isOpen false.
                if (isLocalFile) {
                    return false
                }
                if (isOpen) {
                    openHybridPage(appUri, extra)
                }
                return true
            }
        }

        // Any other scheme can open the splash screen. The toast is skipped when the scheme is
        // empty.
        if (defaultOpenSplash) {
            openSplash()
        }
        // 未知的，跳过
        if (showToast && scheme.isNotEmpty()) {
            TipToast.showMessage(
                App.getContext(),
                getStringRes(R.string.current_version_does_not_support_please_update)
            )
        }
        return false
    }

}
