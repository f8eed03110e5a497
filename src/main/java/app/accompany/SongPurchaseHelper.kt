/*
 * Drives the play-or-download flow for songs under one productId. play picks a route, and purchase
 * and permission results come back through the MusicPurchaseListener callbacks. A permitted song
 * ends up either as a PlaybackListener call or as a DownloadManager download. The init block
 * registers with both managers, and release must be called to undo that. currentSong, set by play,
 * decides whether a result is handled here or handed to the listener by its music id. Results for
 * any other productId are ignored.
 */
package app.accompany

import android.content.Context
import analytics.SongFiles
import app.billing.MusicPurchaseManager
import app.billing.MusicPurchaseManager.MusicPurchaseListener
import app.billing.SongInfoCache
import app.billing.UserInfoManager
import app.callback2.PlaybackListener
import app.download.DownloadManager
import app.download.MusicInfoLoader
import app.eventbus.OnUpdateListener
import app.music.Song
import app.music2.MusicTypeChecker
import app.util.ActivityStack
import app.util.ResourceProvider
import app.util.StorageUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.ListenRecord
import com.fensalin.singlite.deprecate.views.TipToast
import dialog.LoadingDialogManager
import download2.NetworkUtils
import java.io.File
import ui.callback.ValueListener

class SongPurchaseHelper(context: Context?, private val productId: Int, private val callback: OnUpdateListener) : MusicPurchaseListener {
    private var context: Context? = context
    private var currentSong: Song? = null
    private var listener: PlaybackListener? = null

    init {
        DownloadManager.getInstance().addListener(callback)
        MusicPurchaseManager.getInstance().addListener(this)
    }

    override fun onSongListenersLoaded(i: Int, i2: Int, i3: Int, z: Boolean, j: Long, arrayList: ArrayList<ListenRecord>?) {
    }

    /**
     * The loading dialog is dismissed on every result. Only a result with both flags true and a
     * matching product goes on, either to a new play check for the current song or to the listener
     * for other ids.
     */
    override fun onBuyResult(z: Boolean, z2: Boolean, i: Int, i2: Int) {
        LoadingDialogManager.dismissCurrent()
        if (z && z2 && i2 == productId) {
            TipToast.showText(getContext(), R.string.buy_in_success)
            if (isCurrentSong(i)) {
                checkPlayPermission(currentSong!!)
            } else listener?.onPlay(i)
        }
    }

    override fun onMyListenersLoaded(i: Int, i2: Int, z: Boolean, j: Long, arrayList: ArrayList<ListenRecord>?) {
    }

    /**
     * Handles the answer to checkPermission from startDownload. z2 picks between going ahead and
     * buying. For other ids, the listener gets onPlay or onBuy.
     */
    override fun onPermissionChecked(z: Boolean, z2: Boolean, i: Int, i2: Int) {
        LoadingDialogManager.dismissCurrent()
        if (z && i2 == productId) {
            if (isCurrentSong(i)) {
                if (z2) {
                    checkPlayPermission(currentSong!!)
                } else {
                    // Needs a context here: the non-null assertion throws if there is neither a
                    // held context nor a top activity.
                    BuyAccompanyHelper(getContext()!!).showBuyDialog(currentSong, productId)
                }
            } else if (z2) listener?.onPlay(i) else listener?.onBuy(i)
        }
    }

    override fun onUnreadCountLoaded(z: Boolean, i: Int, i2: Int) {
    }

    /**
     * song.id goes in as the extra value obj, so a reply is used only if it succeeded, has a work,
     * and its i2 equals that id.
     */
    fun requestSongInfo(song: Song, valueListener: ValueListener? = null) {
        SongInfoCache.getInstance().getSong(song.id, { z, i, i2, work, obj ->
            if (z) {
                if (i2 == obj as Int && work != null) {
                    val workKey = work.workKey
                    // Cover, chorus lyric and, when the user is found, the nick as artist are
                    // copied onto workKey before it is used.
                    workKey.musicCover = work.songCover
                    workKey.lyric = work.chorusLyric
                    val user = UserInfoManager.getInstance().getUser(work.uid, null, null)
                    if (user != null) {
                        workKey.setArtist(user.nick)
                    }
                    // With no valueListener, the filled workKey goes on to the permission check.
                    if (valueListener == null) startDownload(workKey) else valueListener.onValueChanged(workKey)
                }
            }
        }, song.id)
    }

    /**
     * Falls back to the top activity after release clears the context, or when the helper was
     * built with null.
     */
    private fun getContext() = context ?: ActivityStack.getTopActivity()

    /**
     * A nonzero serverId sends play through the song info lookup.
     */
    private fun needsPurchase(song: Song) = song.serverId != 0

    private fun isCurrentSong(i: Int): Boolean {
        val song = currentSong ?: return false
        return song.musicId == i
    }

    fun enqueueDownload(song: Song) {
        // At most five finished downloads are allowed before the user has to clear some
        if (DownloadManager.getInstance().finishedList?.size ?: 0 > 4) {
            TipToast.showMessage(getContext(), ResourceProvider.getInstance().getString(R.string.load_more_tip))
        } else {
            if (!NetworkUtils.isNetworkConnected()) TipToast.showMessage(getContext(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip))
            else {
                DownloadManager.getInstance().startDownload(song, productId.toString())
                // The quota is recorded only after the download has been started.
                TouristDownloadQuota.getInstance().recordDownload(song)
                if (null == listener) {
                    MusicTypeChecker.INSTANCE.isOtherType(productId)
                }
            }
        }
    }

    fun startDownload(song: Song) {
        LoadingDialogManager.showLoadingWithRes(getContext(), R.string.loading)
        MusicPurchaseManager.getInstance().checkPermission(song.musicId, productId)
    }

    fun checkPlayPermission(song: Song) {
        MusicInfoLoader.fetchMusicInfo(song.musicId, false, 0) { obj ->
            if (obj is Song) {
                val playbackListener = listener
                if (playbackListener == null) {
                    // With no listener, a late reply for a song that is no longer current is
                    // dropped. For example, after play(A) then play(B), A is not downloaded.
                    if (!isCurrentSong(song.musicId)) return@fetchMusicInfo
                    enqueueDownload(song)
                } else playbackListener.onDownload(song.musicId)
            } else if (obj is String) TipToast.showMessage(getContext(), obj as String?) else TipToast.showMessage(getContext(), App.getLocalizedString(R.string.error))
        }
    }

    fun isDownloaded(i: Int) = File(SongFiles.getSongFilePath(i, false)).exists()

    fun isFeatureEnabled() = StorageUtil.hasEnoughSpace(317520000L)

    /**
     * After this, no more manager callbacks arrive, and getContext can only use the top activity.
     */
    fun release() {
        context = null
        listener = null
        DownloadManager.getInstance().removeListener(callback)
        MusicPurchaseManager.getInstance().removeListener(this)
    }

    fun setListener(playbackListener: PlaybackListener?) {
        listener = playbackListener
    }

    /**
     * A VIP song goes through the loading dialog and permission check. Any other song without a
     * serverId goes straight to the play check.
     */
    fun play(song: Song) {
        currentSong = song
        if (needsPurchase(song)) requestSongInfo(song)
        else if (song.isVip) startDownload(song)
        else checkPlayPermission(song)
    }
}
