/*
 * Shows one song's detail screen. The song comes either as a Song in the intent's "data" extra or
 * from the "id" extra, which is loaded through AccompanyViewModel. bindSong then copies the song
 * onto the views. An AppBar offset listener turns scrolling into a 0 to 1 collapse progress that
 * fades the large controls and swaps in the small ones. SongPurchaseHelper progress callbacks
 * update the song's level and sampleRate and redraw both action buttons, while SongCollectManager
 * callbacks flip the collect icons. Both helpers are set up in onCreate and let go in onDestroy.
 */
package com.fensalin.singlite.function.accompany.ui

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.TipToast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.min
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.accompany.SongCollectManager
import app.accompany.SongPurchaseHelper
import app.callback2.ChangeListener
import app.eventbus.OnUpdateListener as SongProgressListener
import app.music.Song
import app.music2.MusicStats
import app.navigation.NavUiHelper
import app.common.runAfterLogin
import app.ext.gone
import app.image2.ImageLoader
import app.image.ImageOptions
import dialog.LoadingDialogManager
import app.databinding.AccompanyDetailBinding
import accompany.viewmodel.AccompanyViewModel

/**
 * 伴奏详情页面 Activity。
 *
 * 页面核心内容：
 * - 顶部支持折叠联动：封面、标题、按钮、收藏图标；
 * - 展示歌曲文件大小、本地下载状态等信息；
 * - 包含 [WorksRankFragment] 作品排行榜。
 *
 * 入参为 "data"（Song 实体）或 "id"（歌曲 id）二选一：
 * 仅有歌曲 id 时，需要走 ViewModel 拉详情。
 */
@AndroidEntryPoint
class AccompanyDetailActivity : Hilt_AccompanyDetailActivity(), View.OnClickListener, SongProgressListener,
    ChangeListener {

    private var song: Song? = null          // 加载到的歌曲对象，为空表示详情拉取中或失败
    /**
     * Key compared against every callback's music id; it is taken from the "id" extra or from
     * song.musicId, and 0 means no song to show.
     */
    private var songId = 0
    private lateinit var binding: AccompanyDetailBinding
    /**
     * Created in onCreate with this activity as its listener; every use is null-safe, so a click
     * before then does nothing.
     */
    private var localSongManager: SongPurchaseHelper? = null

    // AppBar 折叠动画所需的两个阈值
    private val collapseThreshold = ScreenUtil.dipToPx(200)
    /**
     * Offset size that counts as fully collapsed; if this came to 540 px, an offset of -270 would
     * give a scale of 0.5.
     */
    private val collapseRange = ScreenUtil.dipToPx(180)
    /**
     * Collapse progress at which the large controls give way to the small ones; at exactly this
     * value both sets stay visible.
     */
    private val titleAlphaThreshold = 0.666f
    private val viewModel: AccompanyViewModel by viewModels()

    /**
     * 若 Intent 携带 sid，则打开对应作品详情。
     */
    private fun openSidPage() {
        // Both the hasExtra check and sid > 0 are needed, because a missing or zero sid falls back
        // to the default 0 and must not open a dialog.
        if (this.intent.hasExtra("sid")) {
            val sid = intent.getLongExtra("sid", 0)
            if (sid > 0) {
                NavUiHelper.navigator.showPlayWorkDialog(
                    sid,
                    supportFragmentManager
                )
            }
        }
    }

    /**
     * 初始化控件背景、圆角及 AppBar 折叠联动，
     * 这里不做数据绑定，数据绑定在 [bindSong] 统一处理。
     */
    private fun initViews() {
        setupGuidePop()
        binding.run {
            BackgroundBuilder.create(titleText).withRadius(7.5f)
            BackgroundBuilder.create(
                levelIcon
            ).withColor(App.resolveColor(R.color.color_DEDAE4), ScreenUtil.dpToPx(20f))
            val color = App.resolveColor(R.color.bg_color)
            BackgroundBuilder.create(bottomDivider).withColor(
                color,
                ScreenUtil.dpToPx(20f)
            )
                .setCornerRadii2(
                    ScreenUtil.dpToPx(20f),
                    ScreenUtil.dpToPx(20f),
                    0f,
                    0f
                )
            BackgroundBuilder.create(fansText)
                .withColor(App.resolveColor(R.color.pure_white_10), ScreenUtil.dpToPx(4.5f))
            BackgroundBuilder.create(workText)
                .withColor(App.resolveColor(R.color.pure_white_10), ScreenUtil.dpToPx(4.5f))
            BackgroundBuilder.create(descText)
                .withColor(App.resolveColor(R.color.pure_white_10), ScreenUtil.dpToPx(4.5f))
        }

        binding.appBar.addOnOffsetChangedListener { appBar, verticalOffset ->
            if (verticalOffset >= collapseThreshold) return@addOnOffsetChangedListener
            // 根据折叠进度 [0,1] 调整各控件的透明度与显隐

            val scale = min(abs(verticalOffset) * 1.0f / collapseRange, 1f)

            binding.run {
                bottomSpace.alpha = scale
                // At a scale of 0.5, the small title, button and crown stay gone, and the level
                // icon and action button show at alpha 0.5.
                countText.visibility = if (scale < titleAlphaThreshold) GONE else VISIBLE
                smallActionButton.visibility = if (scale < titleAlphaThreshold) GONE else VISIBLE
                crownIcon.visibility = if (scale < titleAlphaThreshold) GONE else VISIBLE
                avatarImage.isSelected = scale > titleAlphaThreshold
                levelIcon.alpha = 1 - scale
                actionButton.alpha = 1 - scale
                levelIcon.visibility = if (scale > titleAlphaThreshold) GONE else VISIBLE
                actionButton.visibility = if (scale > titleAlphaThreshold) GONE else VISIBLE
            }

            applyTopMargin(scale)

            // The guide is only hidden here and is never shown again on expand; it reappears only
            // through a click.
            if (scale > titleAlphaThreshold) {
                binding.guideView.gone()
            }
        }
    }

    private fun applyTopMargin(scale: Float) {
        // The margin grows linearly from 0 up to dipToPxCeil(10.5f) as the header collapses.
        val topMargin = (ScreenUtil.dipToPxCeil(10.5f) * scale).toInt()
        val params = (binding.followText.layoutParams as ConstraintLayout.LayoutParams)
        params.topMargin = topMargin
        // Assigning the params back requests a new layout; editing the object in place would not
        // move the view.
        binding.followText.layoutParams = params
    }

    /**
     * 从 [song] 实体映射到各视图控件文字、显隐与按钮状态。
     * 在 onCreate 传入 song 或 ViewModel 拉到新 song 时调用。
     */
    private fun bindSong() {
        // Every read goes through song?, but the final updateProgressButtons uses song!!, so
        // callers only invoke this after song has been set.
        ImageLoader.getInstance().displayUrlWithRequest(
            binding.vipIcon,
            song?.musicCover,
            ImageOptions.DEFAULT
        )
        binding.levelText.text = song?.title
        binding.countText.text = song?.title
        // Shows the formatted file size, not an id.
        binding.idText.text = formatSize()
        binding.titleText.text = song?.tagName
        binding.titleText.visibility = if (song?.tagName.isNullOrEmpty()) GONE else VISIBLE
        binding.fireLayout.setScore(song?.hot ?: 0)
        binding.nameText.text = song?.artist
        binding.fansText.visibility = if (song?.isHq() == true) VISIBLE else GONE
        binding.workText.visibility = if (song?.scoreFile.isNullOrEmpty()) GONE else VISIBLE
        // The AI badge appears only when aiRepairFlag is exactly 1; any other value hides it.
        binding.descText.visibility = if (song != null && song!!.aiRepairFlag == 1) VISIBLE else GONE
        updateProgressButtons()
    }

    private fun loadCollectState() {
        // Looked up by songId alone, so the icons are correct even before an id-only launch has
        // loaded its details.
        val collected = SongCollectManager.getInstance().isCollected(songId)
        updateCollectState(collected)
    }

    private fun addRankFragment() {
        val ft = supportFragmentManager.beginTransaction()
        val fragment = WorksRankFragment()
        val bundle = Bundle()
        // The rank fragment reads the song id under the "id" key.
        bundle.putInt("id", songId)
        fragment.arguments = bundle
        ft.add(R.id.frRank, fragment, "accompanyDetail")
        ft.commit()
    }

    private fun setupGuidePop() {
        binding.guideView.setTextMaxWidth(ScreenUtil.dipToPx(250))
        binding.guideView.setText(R.string.song_rank_tip)
        binding.guideView.setGuidePopTint(App.resolveColor(R.color.pop_color))
        binding.guideView.resetTriangle()
        binding.guideView.setTriangleMarginStart(71)
    }

    /**
     * 仅在只传了 id 进来时使用：订阅 ViewModel 异步响应，拉到 Song 后触发 [bindSong]。
     */
    private fun observeSong() {
        // The loading dialog is dismissed even for a null result; song then stays null, and later
        // button clicks show the error toast.
        viewModel.accompanyInfo.observe(this) { res: Song? ->
            LoadingDialogManager.dismissCurrent()
            if (res != null) {
                song = res
                // A song file already on disk is marked with sampleRate 1, the value onClick
                // treats as downloaded.
                if (FileUtil.isSongFileExists(song)) {
                    song?.setSampleRate(1)
                }
                bindSong()
            }
        }
    }

    /**
     * 把 musicSize（字节）格式化成 "XX.XXM" 样式。
     */
    private fun formatSize(): String {
        // 5,242,880 bytes becomes 5242880 / 1024 / 1024 = 5.0 and is shown as "5.00M"; a null song
        // shows "0.00M".
        val size = song?.musicSize ?: 0L
        val decimalFormat = DecimalFormat("##0.00M")
        return decimalFormat.format((size / 1024f / 1024f).toDouble())
    }

    private fun updateCollectState(collected: Boolean) {
        binding.run {
            levelIcon.isSelected = collected
            crownIcon.isSelected = collected
        }

        // Collected icons get only a 20f radius, while uncollected ones get the grey fill with a
        // 20dp radius.
        if (collected) {
            BackgroundBuilder.create(binding.levelIcon).withRadius(20f)
        } else {
            BackgroundBuilder.create(binding.levelIcon).withColor(App.resolveColor(R.color.color_DEDAE4), ScreenUtil.dpToPx(20f))
        }
    }

    private fun updateProgressButtons() {
        // Both buttons get the same sampleRate and level, which keeps the large and small versions
        // in step through the collapse.
        binding.actionButton.updateState(song!!.sampleRate, song!!.level)
        binding.smallActionButton.updateState(song!!.sampleRate, song!!.level)
    }

    override fun onProgress(musicId: Int, progress: Int) {
        if (songId == musicId) {
            // During a download, level holds the progress and sampleRate is set to 2.
            song?.level = progress
            song?.setSampleRate(2)
            updateProgressButtons()
        }
    }

    override fun onItemLoaded(song: Song?, success: Boolean) {
        if (song == null) return
        if (songId == song.musicId) {
            // Only level and sampleRate are copied, so the screen keeps its own Song instance; the
            // success flag is not read.
            this.song?.level = song.level
            this.song?.setSampleRate(song.sampleRate)
            updateProgressButtons()
        }
    }

    override fun onVisibilityChanged(size: Int) {
        // The callback's Int is compared with the musicId; a match shows the song as uncollected.
        if (song?.musicId == size) {
            updateCollectState(false)
        }
    }

    override fun onIndexChanged(index: Int) {
        // A match here shows the song as collected.
        if (song?.musicId == index) {
            updateCollectState(true)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view gives id 0, which matches no branch, so only the tracking call runs.
        val id = v?.id ?: 0
        if (id == binding.avatarImage.id) {
            finish()
        } else if (id == binding.smallActionButton.id || id == binding.actionButton.id) {
            // The sing report is sent before the null check, so it goes out even when no song is
            // loaded.
            MusicStats.tracker.reportSing(4, songId)
            val localSong = song
            if (localSong == null) {
                TipToast.showText(this, R.string.error)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            // sampleRate 1 marks a downloaded song; before playing, the code checks that the file
            // still exists.
            if (localSong.sampleRate == 1) {
                // 已下载：本地文件不存在时重置为未下载状态
                if (localSongManager?.isDownloaded(songId) == false) {
                    TipToast.showText(App.instance, R.string.local_song_has_deleted)
                    // Resetting to 0 and level 0 returns both buttons to the not-downloaded state.
                    song?.setSampleRate(0)
                    song?.level = 0
                    updateProgressButtons()
                } else {
                    localSongManager?.play(localSong)
                }
            } else {
                localSongManager?.play(song!!)
            }
        } else if (id == binding.followText.id || id == binding.medalIcon.id) {
            binding.guideView.visibility = if (binding.guideView.visibility == VISIBLE) GONE else VISIBLE
        } else if (id == binding.levelIcon.id || id == binding.crownIcon.id) {

            if (song == null) {
                TipToast.showText(this, R.string.error)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            // No icon is changed here; the new collect state reaches the screen only through the
            // two ChangeListener callbacks.
            runAfterLogin {
                SongCollectManager.getInstance().toggleCollect(song)
            }
        }
        // Each early return calls trackViewOnClick itself, so every click is tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_accompany_detail)
        binding.setClickListener(this)

        // If the "data" extra is present, no request is made and the page binds at once.
        song = intent.getSerializableExtra("data") as Song?
        if (song == null) {
            songId = intent.getIntExtra("id", 0)
            // Without data and without an id there is nothing to show; the return skips all setup
            // below.
            if (songId == 0) {
                finish()
                return
            }
            // The observer is registered before the load starts so that the result is not missed.
            observeSong()
            LoadingDialogManager.showLoading(this)
            viewModel.loadAccompanyInfo(songId)
        } else {
            bindSong()
            // songId is set after bindSong, which is fine because bindSong does not read it.
            songId = song!!.musicId
        }

        localSongManager = SongPurchaseHelper(this, 4, this)
        SongCollectManager.getInstance().addListener(this)

        initViews()
        // Runs after initViews so the collect icons get their background after the generic
        // styling.
        loadCollectState()
        addRankFragment()
        openSidPage()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the purchase helper and unregisters the collect listener added in onCreate.
        localSongManager?.release()
        SongCollectManager.getInstance().removeListener(this)
    }
}
