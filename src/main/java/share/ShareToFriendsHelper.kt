/*
 * Collects share settings from an Intent and later sends one kind of share message to each chosen
 * friend, picking the kind by the select type read from the Intent. readExtras must run before
 * show, because show's createDialog branches on selectType and reads the song, room, banner, game
 * and gift fields that readExtras stores. setCallback should also come first, because most
 * successful paths end with callback?.onComplete(). Song shares run ShareRunnable on a background
 * coroutine and return through a main-looper Handler, room shares may fetch a token in a
 * main-dispatcher coroutine, and the rest send directly after a network check.
 */
package share

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.config.ConfigManager
import app.ext.joinWithSeparator
import app.ext.showAppToast
import app.im3.MessageSender
import app.music.Work
import app.util.ResourceProvider as AppResources
import zp.onFailure
import zp.onSuccess
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import app.eventbus.EventDispatcher
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.share.models.ShareUi
import dialog.LoadingDialogManager
import download2.NetworkUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import party.api.PartyApiServiceProvider

class ShareToFriendsHelper {

    companion object

    /**
     * Stays 0 when the extra is absent; in readExtras a nonzero value makes progressListener
     * ShareHelper(id), which takes precedence over any room-based or banner ShareHelper.
     */
    private var songId = 0
    /**
     * Defaults to 1 when "select_type" is missing, and createDialog has no branch for 1, so show
     * then only stores the users and sends nothing.
     */
    private var selectType = 1
    private var giftId = 0
    private var giftImage: String? = null
    private var songName: String? = null
    private var songUserNick: String? = null
    private var songUserImage: String? = null
    private var songItem: Work? = null
    /**
     * -1 stands for no score; ShareRunnable adds level and score to its song JSON only when level
     * is non-null and score is at least 0.
     */
    private var score = -1
    private var level: String? = null
    private var ktvRoom: PartyRoom? = null
    /**
     * When true, shareKtv requests a share token for the selected uids before sending the room
     * messages.
     */
    private var pswRoom = false
    private var ktvAnchorName: String? = null
    private var currentUserId: String? = null
    private var gameInfo: GameInfo? = null
    /**
     * Cleared and refilled on each show call, then read by every send path; ShareRunnable reads it
     * through the outer instance from a background coroutine at send time.
     */
    private val selectedUsers = ArrayList<UserInfo2>()

    private var webBanner: String? = null
    private var body: String? = null
    private var title: String? = null
    private var confirmText: String? = null

    private var shareUi: ShareUi? = null
    /**
     * Set only in readExtras (from songId, the room, or type 8) and otherwise left null, which is
     * why every call on it uses ?.
     */
    private var progressListener: ShareHelper? = null
    /**
     * Stays 0 unless assigned elsewhere; sendInvites and shareKtv post an EventDispatcher event
     * with this code only when it is nonzero.
     */
    private var eventCode = 0
    private var callback: Callback? = null

    /**
     * Bound to the main looper so handleEvent runs on the UI thread even though ShareRunnable
     * sends its Message from a GlobalScope coroutine; the lambda returns handleEvent's true,
     * marking the message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        handleEvent(message)
    }

    private fun sendGift() {
        val message = JSONObject()
        try {
            message.put("gift_id", this.giftId)
            message.put("gift_img", this.giftImage)
            for (item in this.selectedUsers) {
            }
            return
        } catch (ignored: JSONException) {
        }
    }

    /**
     * Used for type 13; completes with no network check and no progress update.
     */
    private fun shareAndFinish() {
        buildShareJson()
        this.callback?.onComplete()
    }

    private fun buildShareJson() {
        val json = JSONObject()
        try {
            json.put("title", this.shareUi?.title)
            json.put("linkDes", this.shareUi?.linkDes)
            json.put("content", this.shareUi?.content)
            json.put("thumbImageURL", this.shareUi?.thumbImageURL)
            json.put("appLink", this.shareUi?.appLink)
            json.put("type", this.shareUi?.type)
            for (user in this.selectedUsers) {
            }
            return
        } catch (ignored: JSONException) {
        }
    }

    /**
     * Runs once for each ShareRunnable that had a network connection. It resets progress with
     * sendShareMessage(0) and dismisses the loading dialog that createDialog opened for song types
     * 2, 5 and 6. It then completes only if ignoreResult is true, which ShareRunnable sets just
     * before posting.
     */
    private fun handleEvent(msg: Message): Boolean {
        // Only ShareRunnable posts to this handler, always with an EventDispatcher.Event as obj, so the
        // cast holds for every message it sends.
        val event = msg.obj as EventDispatcher.Event
        this.progressListener?.sendShareMessage(0)
        LoadingDialogManager.dismissCurrent()
        event.isFailed
        if (event.ignoreResult) {
            this.callback?.onComplete()
        }
        return true
    }

    /**
     * Used for type 8. With no network it only shows a toast, so neither the callback nor
     * progressListener is told anything. Otherwise it completes, resets progress and reports
     * success with notifyShareResult(0, true); notifyBannerNotShared reports the false case.
     */
    private fun sendBanner() {
        if (!NetworkUtils.isNetworkConnected()) {
            val app = App.getInstance()
            TipToast.showMessage(
                app,
                AppResources.getInstance().getString(R.string.net_is_invalid_tip)
            )
        } else {
            val payload = JSONObject()
            payload.put("banner", this.webBanner)
            for (user in this.selectedUsers) {
            }
            this.callback?.onComplete()
            this.progressListener?.sendShareMessage(0)
            this.progressListener?.notifyShareResult(0, true)
        }
    }

    /**
     * Used for type 14: one game message per selected user, carrying gameInfo and the "extra_body"
     * text. An empty user list sends nothing but still completes and resets progress.
     */
    private fun sendInvites() {
        if (!NetworkUtils.isNetworkConnected()) {
            val context = App.getInstance()
            TipToast.showMessage(
                context,
                AppResources.getInstance().getString(R.string.net_is_invalid_tip)
            )
        } else {
            for (user in this.selectedUsers) {
                MessageSender.sendShareGame(this.gameInfo, this.body, user.uid.toString(), null)
            }
            this.callback?.onComplete()
            if (this.eventCode != 0) {
                EventDispatcher.getInstance().post(EventDispatcher.Event(eventCode))
            }
            this.progressListener?.sendShareMessage(0)
        }
    }

    /**
     * Used for type 3. MainScope runs the block on the main dispatcher, so the toast and callback
     * calls stay on the UI thread. shareToken stays null for a room without a password, or when
     * the request fails or returns no data. The room messages are sent to every user in all of
     * these cases, with the token or with null.
     */
    private fun shareKtv() {
        if (!NetworkUtils.isNetworkConnected()) {
            val ctx = App.getInstance()
            TipToast.showMessage(
                ctx,
                AppResources.getInstance().getString(R.string.net_is_invalid_tip)
            )
        } else {
            MainScope().launch {
                var shareToken: String? = null
                if (pswRoom) {
                    val api = PartyApiServiceProvider.createPartyApiFromContext()
                    // Falls back to room id 0 when ktvRoom was not set, for example when show runs
                    // for type 3 without a "ktv_room" extra having been read.
                    val roomId = ktvRoom?.roomId ?: 0
                    // Passes all selected uids to the token request with a comma separator, so the
                    // request covers the whole group.
                    val uids = joinWithSeparator(selectedUsers.map { it.uid }, ",")
                    api.getShareToken(roomId, uids).onSuccess {
                        val data = it.value.data
                        if (data != null) {
                            shareToken = data.shareToken
                        }
                    }.onFailure {
                        showAppToast(it.error.message)
                    }
                }
                for (user in selectedUsers) {
                    MessageSender.sharePartyRoom(
                        ktvRoom,
                        user.uid.toString(),
                        shareToken,
                        null
                    )
                }
                callback?.onComplete()
                if (eventCode != 0) {
                    EventDispatcher.getInstance().post(EventDispatcher.Event(eventCode))
                }
                progressListener?.sendShareMessage(0)
            }
        }
    }

    /**
     * Used for type 11; completes with no network check.
     */
    private fun sendGiftAndFinish() {
        sendGift()
        this.callback?.onComplete()
    }

    /**
     * Replaces any earlier selection with userInfos before dispatching, so repeated calls never
     * send to the union of old and new lists.
     */
    fun show(activity: Activity, userInfos: ArrayList<UserInfo2>) {
        this.selectedUsers.clear()
        this.selectedUsers.addAll(userInfos)
        createDialog(activity)
    }

    /**
     * Dispatches on selectType; types not listed here do nothing. The song branches (2, 5, 6) need
     * songItem, songName, songUserNick and songUserImage to be non-null, or the !! operators throw
     * NullPointerException. The exception is type 5 with typeFlag 1, which takes the nick from the
     * partner instead of songUserNick.
     */
    private fun createDialog(activity: Activity) {
        when (this.selectType) {
            2 -> {
                // The dialog is not cancelable and stays up until handleEvent dismisses it after
                // ShareRunnable posts its Message.
                LoadingDialogManager.showLoadingDialog(
                    activity,
                    AppResources.getInstance().getString(R.string.sharing),
                    false
                )
                // typeFlag other than 1 uses the works_share label with code 40. typeFlag 1
                // chooses by song.type: 0 or 3 gives works_share_mv with 61, 2 gives
                // chorus_invite_mv with 57, and any other value gives works_share_mv_chrous with
                // 60. For example, typeFlag 1 and type 2 builds "【" + chorus_invite_mv text + "】"
                // + songName and passes 57.
                val song = songItem!!
                if (song.typeFlag != 1) {
                    val text =
                        "【" + AppResources.getInstance().getString(R.string.works_share) + "】" + songName
                    // GlobalScope.launch with no dispatcher runs ShareRunnable on
                    // Dispatchers.Default, off the main thread; its result returns through
                    // handler.
                    GlobalScope.launch {
                        ShareRunnable(
                            songId,
                            songName!!,
                            songUserNick!!,
                            songUserImage!!,
                            text,
                            40,
                            songItem!!,
                            score,
                            level
                        ).run()
                    }
                } else {
                    if (song.type == 0 || song.type == 3) {
                        val text =
                            "【" + AppResources.getInstance().getString(R.string.works_share_mv) + "】" + songName
                        GlobalScope.launch {
                            ShareRunnable(
                                songId,
                                songName!!,
                                songUserNick!!,
                                songUserImage!!,
                                text,
                                61,
                                songItem!!,
                                score,
                                level
                            ).run()
                        }
                    } else if (song.type == 2) {
                        val text =
                            "【" + AppResources.getInstance().getString(R.string.chorus_invite_mv) + "】" + songName
                        GlobalScope.launch {
                            ShareRunnable(
                                songId,
                                songName!!,
                                songUserNick!!,
                                songUserImage!!,
                                text,
                                57,
                                songItem!!,
                                score,
                                level
                            ).run()
                        }
                    } else {
                        val text =
                            "【" + AppResources.getInstance().getString(R.string.works_share_mv_chrous) + "】" + songName
                        GlobalScope.launch {
                            ShareRunnable(
                                songId,
                                songName!!,
                                songUserNick!!,
                                songUserImage!!,
                                text,
                                60,
                                songItem!!,
                                score,
                                level
                            ).run()
                        }
                    }
                }
            }

            3 -> shareKtv()
            // Type 4 runs synchronously, with no loading dialog. songItem must be non-null, since
            // its typeFlag == 1 result becomes the last argument. After the invite texts are
            // built, a success toast is shown and the callback completes.
            4 -> if (!NetworkUtils.isNetworkConnected()) {
                TipToast.showMessage(
                    App.getInstance(),
                    AppResources.getInstance().getString(R.string.net_is_invalid_tip)
                )
            } else {
                ShareHelper2.buildChorusInviteTexts(
                    this.selectedUsers,
                    songId,
                    songName,
                    songUserNick,
                    songUserImage,
                    true,
                    songItem!!.typeFlag == 1
                )
                TipToast.showMessage(
                    App.getInstance(),
                    AppResources.getInstance().getString(R.string.invite_success)
                )
                this.callback?.onComplete()
            }

            5 -> {
                LoadingDialogManager.showLoadingDialog(
                    activity,
                    AppResources.getInstance().getString(R.string.sharing),
                    false
                )
                val item = songItem!!
                // typeFlag other than 1 uses works_share_chorus_privacy with code 52 and
                // songUserNick. typeFlag 1 uses works_share_chorus_mv_privacy with 58 and the
                // partner's nick, with an empty string when that nick is null.
                if (item.typeFlag != 1) {
                    val text =
                        "【" + AppResources.getInstance().getString(R.string.works_share_chorus_privacy) + "】" + songName
                    GlobalScope.launch {
                        ShareRunnable(
                            songId,
                            songName!!,
                            songUserNick!!,
                            songUserImage!!,
                            text,
                            52,
                            songItem!!,
                            score,
                            level
                        ).run()
                    }
                } else {
                    val text =
                        "【" + AppResources.getInstance().getString(R.string.works_share_chorus_mv_privacy) + "】" + songName
                    GlobalScope.launch {
                        ShareRunnable(
                            songId,
                            songName!!,
                            songItem!!.partner.nick ?: "",
                            songUserImage!!,
                            text,
                            58,
                            songItem!!,
                            score,
                            level
                        ).run()
                    }
                }
            }

            6 -> {
                LoadingDialogManager.showLoadingDialog(
                    activity,
                    AppResources.getInstance().getString(R.string.sharing),
                    false
                )
                val song = songItem!!
                // typeFlag other than 1 uses works_share_privacy with code 51; typeFlag 1 uses
                // works_share_mv_privacy with 59. Both pass songUserNick.
                if (song.typeFlag != 1) {
                    val text =
                        "【" + AppResources.getInstance().getString(R.string.works_share_privacy) + "】" + songName
                    GlobalScope.launch {
                        ShareRunnable(
                            songId,
                            songName!!,
                            songUserNick!!,
                            songUserImage!!,
                            text,
                            51,
                            songItem!!,
                            score,
                            level
                        ).run()
                    }
                } else {
                    val text =
                        "【" + AppResources.getInstance().getString(R.string.works_share_mv_privacy) + "】" + songName
                    GlobalScope.launch {
                        ShareRunnable(
                            songId,
                            songName!!,
                            songUserNick!!,
                            songUserImage!!,
                            text,
                            59,
                            songItem!!,
                            score,
                            level
                        ).run()
                    }
                }
            }

            8 -> {
                sendBanner()
            }

            11 -> {
                sendGiftAndFinish()
            }

            13 -> {
                shareAndFinish()
            }

            14 -> {
                sendInvites()
            }
        }
    }

    /**
     * Only acts for type 8, pairing with sendBanner's success report; for any other type it does
     * nothing.
     */
    fun notifyBannerNotShared() {
        if (this.selectType == 8) {
            this.progressListener?.notifyShareResult(0, false)
        }
    }

    fun onDestroy() {
    }

    /**
     * Reads the common extras for every type, and missing extras leave defaults: 0 for ids, -1 for
     * score, null for strings and objects. Type-specific fields come next, then progressListener.
     * A nonzero songId returns early with ShareHelper(songId), replacing type 8's ShareHelper().
     * Without a song id, a set room gives ShareHelper(radio flag, room id); a radio room with id
     * 123 gives ShareHelper(1, 123).
     */
    fun readExtras(intent: Intent) {
        this.selectType = intent.getIntExtra("select_type", 1)
        this.shareUi =
            intent.getSerializableExtra("extra_user_space_share_ui") as ShareUi?
        this.body = intent.getStringExtra("extra_body")
        this.songId = intent.getIntExtra("song_id", 0)
        this.songName = intent.getStringExtra("extra_song_name")
        this.songUserNick = intent.getStringExtra("extra_song_user_nick")
        this.songUserImage = intent.getStringExtra("extra_song_user_image")
        this.songItem = intent.getSerializableExtra("extra_song_item") as Work?
        this.score = intent.getIntExtra("extra_score", -1)
        this.level = intent.getStringExtra("extra_level")
        this.giftId = intent.getIntExtra("gift_id", 0)
        this.giftImage = intent.getStringExtra("gift_image")
        this.level = intent.getStringExtra("extra_level")
        this.gameInfo = intent.getParcelableExtra<GameInfo>("extra_game_info")

        when (selectType) {
            2 -> {
                this.title = AppResources.getInstance().getString(R.string.share_to_friend)
                this.confirmText =
                    AppResources.getInstance().getString(R.string.confirm_share_to_this_friend)
            }

            3 -> {
                // The cast is to a non-nullable PartyRoom, so type 3 requires the "ktv_room"
                // extra; if it is missing, the cast throws.
                this.ktvRoom = intent.getSerializableExtra("ktv_room") as PartyRoom
                this.pswRoom = intent.getBooleanExtra("extra_psw_room", false)
                this.ktvAnchorName = intent.getStringExtra("extra_ktv_anchor_name")
                // Reads the current user id from ConfigManager at setup time rather than at send
                // time.
                this.currentUserId = ConfigManager.getInstance().userId
                this.title = AppResources.getInstance().getString(R.string.invite_friend)
                this.confirmText =
                    AppResources.getInstance().getString(R.string.confirm_invite_friend)
            }

            4 -> {
                this.title = AppResources.getInstance().getString(R.string.invite_friend)
                this.confirmText =
                    AppResources.getInstance().getString(R.string.confirm_invite_friend)
            }

            5, 6 -> {
                this.title = AppResources.getInstance().getString(R.string.share_to_friend)
                this.confirmText =
                    AppResources.getInstance().getString(R.string.confirm_share_to_this_friend)
            }

            8 -> {
                this.title = AppResources.getInstance().getString(R.string.share_to_friend)
                this.confirmText =
                    AppResources.getInstance().getString(R.string.confirm_share_to_this_friend)
                this.webBanner = intent.getStringExtra("extra_web_banner")
                this.progressListener = ShareHelper()
            }

            11 -> {
                this.title = AppResources.getInstance().getString(R.string.share_to_friend)
                this.confirmText =
                    AppResources.getInstance().getString(R.string.confirm_share_to_this_friend)
            }
        }
        val id = this.songId
        if (id != 0) {
            this.progressListener = ShareHelper(id)
            return
        }
        val cloneRoom = this.ktvRoom
        if (cloneRoom != null) {
            val radio = if (cloneRoom.isRadio) 1 else 0
            val roomId = this.ktvRoom!!.getRoomId()
            this.progressListener = ShareHelper(radio, roomId)
        }
    }

    fun destroy() {
        onDestroy()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Holds copies of the song values taken when createDialog builds it. Each instance creates its
     * own EventDispatcher.Event, which carries the result either to EventDispatcher (no network)
     * or to handler.
     */
    private inner class ShareRunnable(
        private val roomId: Int,
        private val songName: String,
        private val nick: String,
        private val headImg: String,
        private val body: String,
        private val shareType: Int,
        private val songItem: Work,
        private val score: Int,
        private val level: String?
    ) : Runnable {
        private val event = EventDispatcher.Event(206)

        override fun run() {
            // Set to false first so that only the success path, which sets it true, lets
            // handleEvent complete the callback.
            this.event.ignoreResult = false
            // With no network it posts netInvalid through EventDispatcher, not through handler, so
            // handleEvent does not run, the loading dialog is not dismissed there, and no messages
            // are sent.
            if (!NetworkUtils.isNetworkConnected()) {
                this.event.netInvalid = true
                EventDispatcher.getInstance().post(this.event)
            } else {
                val json = JSONObject()
                val song = JSONObject()
                val partner = JSONObject()
                val user = JSONObject()
                try {
                    if (this.shareType == 52 || this.shareType == 58 || this.shareType == 60 || this.shareType == 53 || this.shareType == 50) {
                        partner.put("nick", this.songItem.partner.nick)
                        song.put("partner", partner)
                    }
                    song.put("id", this.roomId)
                    song.put("name", this.songName)
                    if (this.level != null && this.score >= 0) {
                        song.put("level", this.level)
                        song.put("score", this.score)
                    }
                    user.put("nick", this.nick)
                    user.put("headImg", this.headImg)
                    json.put("song", song)
                    json.put("user", user)
                } catch (ignored: Exception) {
                }
                // Sends one work message per selected user, reading the outer helper's current
                // list at this moment.
                for (user in this@ShareToFriendsHelper.selectedUsers) {
                    MessageSender.shareWork(this.songItem, user.uid.toString(), null)
                }
                this.event.ignoreResult = true
                // Message.obtain sets handler as the target, so sendToTarget queues the event onto
                // the main looper for handleEvent, with what set to 0 and the event as obj.
                Message.obtain(handler, 0, this.event).sendToTarget()
            }
        }
    }

    /**
     * Declared as a fun interface so a lambda can be passed to setCallback; onComplete runs on
     * whichever thread finished the share, which is the main thread for the handler and MainScope
     * paths.
     */
    fun interface Callback {
        fun onComplete()
    }
}
