/*
 * An abstract RecyclerView adapter for a song list whose rows carry a progress state button, with
 * playing, buying and downloading routed through a SongPurchaseHelper. The constructor stores the
 * list, then builds the row click listener and the helper, whose callbacks find songs by musicId
 * and reach onActionClick. onActionClick either hands a local song to the subclass hook
 * onSongReady or queues a download. Load and progress callbacks write sampleRate and level onto
 * the matching Song and redraw its row, with redraws below 100 limited to one per 200 ms.
 * needsRefresh is set on those limited redraws and cleared by the view holder's updateState after
 * it draws the button.
 */
package com.fensalin.singlite.function.accompany.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.HSingTextXView
import com.fensalin.singlite.deprecate.views.RoundImageView1
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.accompany.view.progressbtn.BaseProgressButton
import app.accompany.BuyAccompanyHelper
import app.accompany.SongPurchaseHelper
import app.accompany.TouristDownloadQuota
import app.callback2.PlaybackListener
import app.common.runIfLogin
import app.eventbus.OnUpdateListener
import app.image2.ImageLoader
import app.music.Song
import app.music2.MusicStats
import app.music2.MusicTypeChecker
import app.navigation.NavUiHelper
import app.search2.SearchAnalytics
import app.util.ClickThrottle
import app.util.ResourceProvider
import dialogs.MessageDialog
import app.image.ImageOptions
import app.base.BaseListAdapter
import ui.callback.ValueListener

/**
 * 歌曲列表
 */
abstract class SongListAdapter(
    @get:JvmName("getContextValue") protected val context: Context,
    protected var songs: List<Song>,
    private var scene: Int
) : BaseListAdapter<Song?>(), OnUpdateListener {

    /**
     * Opens the detail page for a tapped row; onListChanged sets it to null when an outside item
     * click listener is given, and then onBindHolder adds no row click.
     */
    private var itemClickListener: ValueListener? = null
    /**
     * Created in init and released in release().
     */
    private var playController: SongPurchaseHelper? = null

    private var lastNotifyTime: Long = 0
    /**
     * Minimum gap in milliseconds between limited progress redraws.
     */
    private val throttleInterval: Long = 200
    private var needsRefresh = false

    init {
        // Must run before the helper is built so getData() already holds the songs its callbacks
        // search.
        setData(songs) // 初始化父类的列表数据
        initClickListener()
        initPlayController()
    }

    private fun initClickListener() {
        itemClickListener = ValueListener { value ->
            val index = value as Int
            // The position was captured at bind time, so it is range-checked against the current
            // list before use.
            if (index > -1 && index < getData().size) {
                val song = getData()[index]
                NavUiHelper.openAccompanyDetail(song!!)
            }
        }
    }

    private fun initPlayController() {
        playController = SongPurchaseHelper(context, scene, this).also {
            it.setListener(object : PlaybackListener {

                // Looks up by musicId and does nothing if no row matches.
                override fun onPlay(songId: Int) {
                    findSongById(songId)?.let { song ->
                        playController?.checkPlayPermission(song)
                    }
                }

                override fun onBuy(songId: Int) {
                    findSongById(songId)?.let { song ->
                        BuyAccompanyHelper(context).showBuyDialog(song, scene)
                    }
                }

                // Resolves the row index so that onActionClick can redraw that row after changing
                // sampleRate.
                override fun onDownload(songId: Int) {
                    indexOfSongById(songId)
                        .takeIf { it != -1 }
                        ?.let { index ->
                            getData()[index]?.let { song ->
                                onActionClick(song, index)
                            }
                        }
                }
            })
        }
    }

    private fun updateProgress(position: Int, progress: Int) {
        // A progress of 0 causes no redraw.
        if (progress == 0) return

        when (progress) {
            in 0 until 100 -> {
                val now = System.currentTimeMillis()
                if (now - lastNotifyTime > throttleInterval) {
                    lastNotifyTime = now
                    setNeedsRefresh(true) //仅bind时的progress有效该属性
                    notifyItemChanged(position)
                }
            }
            else -> {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * 点击操作
     */
    private fun onActionClick(song: Song, position: Int) {
        // sampleRate 1 means the song is treated as locally available; any other value queues a
        // download.
        when (song.sampleRate) {
            1 -> {
                // Uses != false, so a null helper counts as downloaded.
                if (playController?.isDownloaded(song.musicId) != false) {
                    // In scenes of the special type the feature must be enabled; otherwise a
                    // message dialog is shown instead of calling onSongReady.
                    if (MusicTypeChecker.INSTANCE.isSpecialType(scene)) {
                        if (playController?.isFeatureEnabled() == true) {
                            onSongReady(song)
                        } else {
                            MessageDialog.showMessage(
                                context as? Activity,
                                ResourceProvider.getInstance().getString(R.string.no_memory_5)
                            )
                        }
                    } else {
                        onSongReady(song)
                    }
                } else {
                    TipToast.showText(App.getInstance(), R.string.local_song_has_deleted)
                    // The local file is gone, so the row is reset to state 0 and redrawn.
                    song.sampleRate = 0
                    notifyItemChanged(position)
                }
            }
            else -> {
                playController?.enqueueDownload(song)
                // After queuing, the row shows 1 if the file already exists and 2 otherwise.
                song.sampleRate = if (FileUtil.isSongFileExists(song)) {
                    1
                } else {
                    2
                }
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Every row uses the same view type.
     */
    override fun getItemType(position: Int): Int = 0

    /**
     * Matches on id, not musicId, and updates only the first match.
     */
    override fun onItemLoaded(item: Song, fromLocal: Boolean) {
        for (i in 0 until getDataCount()) {
            val song = getData()[i]
            if (song != null && song.id == item.id) {
                song.sampleRate = item.sampleRate
                song.level = item.level

                updateProgress(i, item.level)
                return
            }
        }
    }

    /**
     * Also matches on id; the helper callbacks above match on musicId.
     */
    override fun onProgress(songId: Int, progress: Int) {
        for (i in 0 until getDataCount()) {
            val song = getData()[i]
            if (song != null && song.id == songId) {
                song.level = progress
                updateProgress(i, progress)
                return
            }
        }
    }

    protected fun isNeedsRefresh(): Boolean = needsRefresh

    protected fun setNeedsRefresh(value: Boolean) {
        needsRefresh = value
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemClickListener != null && holder is SongViewHolder) {
            holder.itemView.setOnClickListener { _ ->
                if (ClickThrottle.instance.isFastClick()) {
                    return@setOnClickListener
                }
                itemClickListener?.onValueChanged(position)
            }
        }

        (holder as SongViewHolder).getStateButton()?.setOnClickListener { _ ->
            if (scene == 2) {
                // Scene 2 also logs a content click for search analytics.
                SearchAnalytics.instance.logContentClick(1)
            }
            // The row may be gone by tap time, so a null item ends the click.
            val song = getItem(position) ?: return@setOnClickListener
            MusicStats.tracker.reportSing(scene, song.musicId)
            // Plays at once when the tourist quota allows it; otherwise playing is wrapped in
            // runIfLogin.
            if (TouristDownloadQuota.getInstance().canDownload(song)) {
                playController?.play(song)
            } else {
                runIfLogin {
                    playController?.play(song)
                }
            }
        }
    }

    // 本地歌曲可用时回调，供子类实现
    open fun onSongReady(song: Song) {
    }

    fun onListChanged(
        current: BaseListAdapter.OnItemClickListener?,
        previous: BaseListAdapter.OnItemLongClickListener?
    ) {
        // A non-null item click listener replaces the built-in detail page opener.
        setOnItemClickListener(current, previous)
        if (current != null) {
            itemClickListener = null
        }
    }

    fun getContext(): Context {
        return context
    }

    /**
     * scan a list to find out the musicId existed or not
     */
    fun findSongById(songId: Int): Song? {
        // An empty list gives null.
        if (getData().isNullOrEmpty()) {
            return null
        }
        // Linear scan that returns the first song with this musicId.
        for (i in getData().indices) {
            val song = getData()[i]
            if (song != null && song.musicId == songId) {
                return song
            }
        }
        return null
    }

    /**
     * 根据id查找Position
     */
    fun indexOfSongById(musicId: Int): Int {
        // Gives -1 both for an empty list and when no song matches.
        if (getData().isNullOrEmpty()) {
            return -1
        }
        for (i in getData().indices) {
            val song = getData()[i]
            if (song != null && song.musicId == musicId) {
                return i
            }
        }
        return -1
    }

    override fun release() {
        // The base adapter is released first, then the helper.
        super.release()
        playController?.release()
    }

    /**
     * Turns off change animations so that frequent progress calls to notifyItemChanged redraw rows
     * without the change animation.
     */
    fun disableItemAnimations(rv: RecyclerView) {
        (rv.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }

    fun getScene(): Int {
        return scene
    }

    /**
     * Inner so that it can read the adapter's scene.
     */
    open inner class SongViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val coverView: RoundImageView1? = itemView.findViewById(R.id.ivCover)
        private val nameView: HSingTextXView? = itemView.findViewById(R.id.tvSongName)
        private val singerView: HSingTextXView? = itemView.findViewById(R.id.tvSinger)
        private val stateButton: BaseProgressButton? = itemView.findViewById(R.id.tvStateButton)

        private val hqTag: HSingTextXView? = itemView.findViewById(R.id.tvTagHQ)
        private val scoreTag: HSingTextXView? = itemView.findViewById(R.id.tvTagHasScore)
        private val tinkerTag: HSingTextXView? = itemView.findViewById(R.id.tvTagTinkering)

        init {
            // The button is told the scene once, when the holder is created.
            stateButton?.setUseScene(getScene())
        }

        /**
         * Fills the cover, button state, tags and text; subclasses may override it.
         */
        open fun bind2(song: Song) {
            coverView?.let {
                ImageLoader.getInstance().displayUrlWithRequest(it, song.musicCover, ImageOptions.SQUARE_COVER)
            }

            updateState(song)

            // Each tag is hidden when its condition is false: HQ flag, score file present, or
            // aiRepairFlag equal to 1.
            hqTag?.isGone = !song.isHq()
            scoreTag?.isGone = song.scoreFile.isNullOrEmpty()
            tinkerTag?.isGone = song.aiRepairFlag != 1

            nameView?.text = song.title
            singerView?.text = song.artist
        }

        fun getStateButton(): BaseProgressButton? {
            return stateButton
        }

        /**
         * Example: sampleRate 0 with the song file present and rank equal to the current userId
         * writes 1 back into the song and shows state 1; any other case with sampleRate 0 shows 0.
         */
        protected fun updateState(song: Song) {
            // 状态为0时，根据本地文件和所属用户判断是否已下载
            val state = if (song.sampleRate == 0) {
                if (FileUtil.isSongFileExists(song) && song.rank == App.getInstance().userId) {
                    song.sampleRate = 1
                    1
                } else {
                    0
                }
            } else {
                song.sampleRate
            }
            stateButton?.updateState(state, song.level)
            // Clears the flag set by limited progress redraws once the button has been drawn.
            setNeedsRefresh(false)
        }
    }

    companion object {
        /**
         * Same value as Android's View.GONE.
         */
        const val GONE = 8
    }
}
