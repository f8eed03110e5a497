/*
 * Replays gift barrages recorded against the current work during playback, and also shows gifts
 * the local user sends. onPlaybackTick receives a millisecond position and resets its state when
 * the work id changes. It fetches barrages in 30-second windows from song.getBarrage, files each
 * parsed Barrage under its offset second in barragesByTime, and passes that second's list to
 * showBarrage. showBarrage adds every gift to the ShowGiftWork text queue and, when a resource is
 * available, to GiftAnimManager for SVGA or MP4 playback. attach must run before anything is
 * shown, and release drops both players and clears the cached data.
 */
package app.gift4

import android.util.SparseArray
import app.billing.UserInfoManager
import app.bean.item.GiftInfo
import app.build.UrlConfig
import app.util.ResponseParser
import app.util.ThreadPools
import analytics.SvgaDownloader
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.deprecate.service.MediaService
import com.fensalin.singlite.deprecate.views.WrapVapView
import com.fensalin.singlite.function.gift.effect.ShowGiftWork
import com.opensource.svgaplayer.SVGAImageView
import download2.HttpsUtils
import org.json.JSONException
import org.json.JSONObject

class BarrageManager {

    private val mediaService: MediaService? = App.getContext().mediaService

    /**
     * Work id last seen by onPlaybackTick; gift sends and barrage responses for any other id are
     * ignored.
     */
    private var roomId: Int = 0

    // 已发起请求的 start（秒）集合
    private val requestedSids = ArrayList<Int>()

    // 时间戳 -> 弹幕列表
    private val barragesByTime: SparseArray<ArrayList<Barrage>> = SparseArray()

    // 上一个有效任务的“秒”
    private var lastSecond: Int = -1

    // 弹幕总开关：true=正常播放礼物动画；false=不播放，但仍显示礼物文字
    private var playEnabled: Boolean = true

    /**
     * Stays null until attach; while it is null, showBarrage returns false, which ends the
     * per-second loop.
     */
    private var giftEffect: ShowGiftWork? = null

    /**
     * Created by attach, then stopped and cleared by release.
     */
    private var luckyBoxPlayer: GiftAnimManager? = null

    // 单例
    companion object Holder {
        private var instance: BarrageManager? = null

        /**
         * Passing null here lets a later getOrCreate build a fresh instance.
         */
        fun setCurrent(holder: BarrageManager?) {
            instance = holder
        }

        fun getCurrent(): BarrageManager? = instance

        /**
         * Checks again inside the lock, so two callers that both saw null create only one
         * instance.
         */
        fun getOrCreate(): BarrageManager {
            if (getCurrent() == null) {
                synchronized(BarrageManager::class) {
                    if (getCurrent() == null) {
                        setCurrent(BarrageManager())
                    }
                }
            }
            // 这里保证非空
            return getCurrent()!!
        }
    }

    /**
     * Does nothing until attach has created the player; the task is always queued as immediate.
     */
    fun showLuckyBox(
        luckybox: GiftAnimManager.AnimTask,
    ) {
        luckyBoxPlayer?.enqueue(luckybox, true)
    }

    /**
     * Shows the local user's own gift right away, then after one second files it under its offset
     * so it replays when playback reaches that second again.
     */
    fun onGiftSent(
        room: Int, giftId: Int, num: Int, offset: Int,
        charmMultiple: Int, cpLevel: Int
    ) {
        if (roomId != room) return

        // Looks in the regular gift list first and then in hot gifts; unknown ids are dropped.
        var giftItem = GiftManager.getInstance().findGiftById(giftId)
        if (giftItem == null) {
            giftItem = GiftManager.getInstance().findHotGiftById(giftId)
            if (giftItem == null) return
        }

        // Filter bean currency gift
        if (giftItem.isBeanCurrency) return

        // Without a self user nothing is shown; a null nick or head image becomes an empty string.
        val user = UserInfoManager.getInstance().selfUser ?: return
        val uid = user.uid
        val nick = user.nick ?: ""
        val headImg = user.headImg ?: ""

        // cpSecret is 0 when cpLevel is positive and 1 otherwise; for example, cpLevel 2 gives 0.
        val barrage = Barrage(
            offset = offset,
            uid = uid,
            nick = nick,
            headImg = headImg,
            gid = giftId,
            giftName = giftItem.name,
            giftImg = giftItem.image,
            giftResource = giftItem.resourceNew,
            num = num,
            charmMultiple = charmMultiple,
            cpLevel = cpLevel,
            cpSecret = if (cpLevel > 0) 0 else 1
        )

        showBarrage(barrage, true)
        ThreadPools.getInstance().handler.postDelayed({
            addBarrageLater(barrage)
        }, 1000)
    }

    /**
     * Groups barrages by offset second; two barrages with offset 45 share one list and show in
     * insertion order at second 45, with no duplicate check.
     */
    private fun addBarrage(barr: Barrage) {
        // 按时间戳分组
        val arr = barragesByTime.get(barr.offset) ?: ArrayList<Barrage>().also {
            barragesByTime.put(barr.offset, it)
        }
        arr.add(barr)
    }

    private fun addBarrageLater(barr: Barrage) {
        addBarrage(barr)
    }

    /**
     * Only the first attempt (retry 0) records the window, so later ticks in the same window skip
     * it while retries do not add it twice.
     */
    private fun requestBarrages(sid: Int, retry: Int) {
        if (retry == 0) requestedSids.add(sid)

        val params = HashMap<String, Any?>()
        params["uid"] = App.getContext().userId
        params["token"] = App.getContext().token
        params["action"] = "song.getBarrage"
        // The work id is sent as sid and the window start as start; the trailing sid argument
        // comes back as ext2 in the callback.
        val workKey = mediaService?.currentItem?.workKey ?: return
        params["sid"] = workKey.id
        params["start"] = sid

        HttpsUtils.request(
            UrlConfig.NODE_BASE_URL2,
            "song.getBarrage",
            HttpsUtils.HttpMethod.GET,
            params,
            { code, body, extra, ext2 ->
                if (workKey.id == roomId) {
                    // A response is applied only if its work is still the current room when it
                    // arrives.
                    onBarrageResponse(retry, sid, code, body, extra, ext2)
                }
            },
            0,
            sid
        )

    }

    /**
     * Succeeds only on HTTP 200 with a body that parses and that ResponseParser accepts. Failures
     * with retry 0, 1 and 2 schedule another try after 10 seconds, so there are four attempts in
     * all. After the last failure the window is unmarked, so a later tick in it requests it again.
     */
    private fun onBarrageResponse(
        retry: Int,
        sid: Int,
        code: Int,
        body: String,
        extra: Int,
        ext2: Any?
    ) {

        var success = false
        if (code == 200) {
            try {
                val json = JSONObject(body)
                if (ResponseParser.isResponseWithoutCode(json)) {
                    val data = ResponseParser.getResponseData(json)
                    // A missing list returns without a retry and leaves the window marked.
                    val list = data.optJSONArray("list") ?: return
                    val n = list.length()
                    for (i in 0 until n) {
                        val barrageObj = list.optJSONObject(i)
                        addBarrage(Barrage.parse(barrageObj))
                    }
                    success = true
                }
            } catch (_: JSONException) {
            }
        }

        if (!success) {
            if (retry < 3) {
                ThreadPools.getInstance().handler.postDelayed({
                    retryRequest(sid, retry)
                }, 10000L)
            } else {
                // ext2 holds the window start that was passed as the request's last argument.
                requestedSids.remove(ext2 as Int)
            }
        }
    }

    private fun retryRequest(sid: Int, retry: Int) {
        requestBarrages(sid, retry + 1)
    }

    // 返回 true 表示继续显示下一条；false 表示队列满，停止
    private fun showBarrage(barr: Barrage, immediate: Boolean): Boolean {
        // Returns false when not attached or when 10 or more gifts are already queued, which stops
        // the tick loop for this second.
        val effect = giftEffect ?: return false
        if (effect.queueSize >= 10) {
            return false
        }

        // The receiver is the current item's user, or stays empty if there is none.
        val targetUser = UserModel()
        mediaService?.currentItem?.user?.let {
            UserModel.fillFromUserInfo(targetUser, it)
        }

        val sendUser = UserModel()
        val bfd = UserInfo2()
        bfd.uid = barr.uid
        bfd.nick = barr.nick
        bfd.headImg = barr.headImg
        UserModel.fillFromUserInfo(sendUser, bfd)

        // The text entry is added whether or not animations are enabled.
        giftEffect?.addGift(
            barr.toGift(),
            barr.num,
            sendUser,
            targetUser,
            false,
            immediate
        )
        // With playback disabled, replayed barrages skip the animation, but the user's own gifts
        // (immediate) still animate.
        if (!playEnabled && !immediate) {
            // 不播放礼物动画
            return true
        }

        // 没有资源直接略过
        if (luckyBoxPlayer == null || barr.giftResource == null) return true

        // When the animation queue is full, only the animation is dropped; returning true lets the
        // following text entries still show.
        if (luckyBoxPlayer!!.queueSize >= 10) {
            // 播放队列溢出，舍弃该条资源
            return true
        }

        // 获取礼物动画资源
        val meta = SvgaDownloader.getInstance().getGiftResource(barr.gid, barr.giftResource)
        // user1 is the sender's avatar and user2 is the current item user's medium avatar; types
        // other than svga and mp4 are not queued.
        if (meta != null) {
            val user = mediaService?.currentItem?.user?.headImgMedium
            meta.put("user1", barr.headImg)
            meta.put("user2", user)
            if ("svga" == meta.type) {
                luckyBoxPlayer!!.enqueue(meta, immediate)
            } else if ("mp4" == meta.type) {
                luckyBoxPlayer!!.enqueue(meta, immediate)
            }
        }

        return true
    }

    /**
     * Forgets both the requested windows and the cached barrages, so each window is fetched again.
     */
    fun clearBarrages() {
        requestedSids.clear()
        barragesByTime.clear()
    }

    fun release() {
        luckyBoxPlayer?.stop()
        luckyBoxPlayer = null
        clearBarrages()
        giftEffect = null
    }

    fun onPlaybackTick(current: Int) {
        // Without a current work nothing happens; a new work id clears all cached state.
        val id = mediaService?.currentItem?.workKey?.id ?: return
        if (id != roomId) {
            clearBarrages()
            roomId = id
            lastSecond = -1
        }

        // 换算成秒
        val sec = current / 1000
        // Called many times per second, but does its work only once per second.
        if (sec == lastSecond) return
        lastSecond = sec

        // 以 30 秒为一段，提前 2 秒请求下一段
        val start = ((sec + 2) / 30) * 30
        if (!requestedSids.contains(start)) {
            requestBarrages(start, 0)
        }

        // 展示该秒的所有弹幕，直到队列满为止
        val barrageList = barragesByTime.get(sec) ?: return
        val n = barrageList.size
        for (index in 0 until n) {
            val b = barrageList[index]
            // Entries left after a refusal are not retried, because lastSecond has already moved
            // on.
            if (!showBarrage(b, false)) {
                break
            }
        }
    }

    fun attach(
        showGift: ShowGiftWork,
        svgaIv: SVGAImageView,
        vapView: WrapVapView,
    ) {
        // Each call builds a new GiftAnimManager and binds both views; setLoops(1) makes SVGA
        // animations play once.
        this.giftEffect = showGift
        this.luckyBoxPlayer = GiftAnimManager()
        this.luckyBoxPlayer!!.bindSvgaView(svgaIv)
        this.luckyBoxPlayer!!.bindVapView(vapView)
        svgaIv.setLoops(1)
    }

    // 数据类
    data class Barrage(
        val offset: Int,
        val uid: Int,
        val nick: String,
        val headImg: String,
        val gid: Int,
        val giftName: String,
        val giftImg: String,
        val giftResource: String,
        val num: Int,
        val charmMultiple: Int,
        val cpLevel: Int,
        val cpSecret: Int
    ) {
        // 转换为礼物信息
        fun toGift(): GiftInfo {
            // Copies the name, id, image, charm multiple and resource; the count is passed to
            // addGift separately, and sender and cp fields are not carried over.
            val g = GiftInfo()
            g.name = this.giftName
            g.giftId = this.gid
            g.setUrl(this.giftImg)
            g.setCharmMultiple(this.charmMultiple)
            g.resourceNew = this.giftResource
            return g
        }

        companion object BarrageParser {
            /**
             * optInt and optString yield 0 or an empty string for missing keys, so a barrage
             * without an offset is filed at second 0.
             */
            fun parse(json: JSONObject): Barrage {
                val offset = json.optInt("offset")
                val uid = json.optInt("uid")
                val nick = json.optString("nick")
                val headImg = json.optString("headImg")
                val gid = json.optInt("gid")
                val giftName = json.optString("giftName")
                val giftImg = json.optString("giftImg")
                val giftResource = json.optString("giftResource")
                val num = json.optInt("num")
                val charm = json.optInt("charmMultiple")
                val cpLevel = json.optInt("cpLevel")
                val cpSecret = json.optInt("cpSecret")
                return Barrage(
                    offset, uid, nick, headImg, gid, giftName, giftImg, giftResource,
                    num, charm, cpLevel, cpSecret
                )
            }
        }
    }
}
