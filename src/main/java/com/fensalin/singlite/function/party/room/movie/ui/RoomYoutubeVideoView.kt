/*
 * A ConstraintLayout that plays a room's scheduled movie in an embedded YouTube player and keeps
 * it aligned with server time. setPlayData stores the schedule and its clock offset, starts a
 * polling coroutine, and picks a screen through show: the current movie, a next-movie preview with
 * a countdown, or an ended screen. Player callbacks arrive in onProgressChanged, which records the
 * state, hides the cover once playback runs and falls back to the next-state screen when playback
 * ends or never starts. While the state is 1, the poll loop seeks forward when playback lags
 * server time, and stops the player once the current movie is over. Detaching cancels the loop.
 */
package com.fensalin.singlite.function.party.room.movie.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.MoviePlayData
import com.fensalin.singlite.function.party.models.MovieSchedule
import com.fensalin.singlite.function.party.widgt.youtube.YoutubePlayerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.YoutubePlayerBinding
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.findLifecycleOwner
import app.ext.getStringRes
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.visible
import app.image2.ImageLoader
import app.image2.ImageRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.player.PlayerController
import app.player.PlayerListener
import app.party.tracking.RoomEventTracker
import app.util.LogUtil
import app.util.DateUtil
import app.util.StringHelper
import kotlin.math.max
import kotlin.math.min

class RoomYoutubeVideoView : ConstraintLayout, View.OnClickListener, PlayerListener {
    private val logTag = "WebViewYoutubePlayer-room"
    private val binding: YoutubePlayerBinding = YoutubePlayerBinding
        .inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives each error code passed to onError.
     */
    private val errorHandler = RoomEventTracker()
    val player: PlayerController
        get() = binding.playerView.player
    /**
     * One request is shared by the current and next covers, so loading, failure and fallback all
     * show the same default image.
     */
    private val coverOptions = ImageRequest.Builder()
        .setRoundedCorners(6, 1)
        .setFallbackId(R.drawable.movie_room_none_default_img)
        .setErrorId(R.drawable.movie_room_none_default_img)
        .setPlaceholder(R.drawable.movie_room_none_default_img)
        .setScaleType(ImageView.ScaleType.CENTER_CROP)
        .build()

    /**
     * Last state from onProgressChanged, or -1 until the first callback; the poll loop acts only
     * while it equals 1.
     */
    private var playerState = -1
    private var currentSecond: Int = 0
    /**
     * Set when state 1 or 3 arrives and cleared on state 0; it gates resumePlayer and decides
     * whether state 2 means a failed start or an ordinary pause.
     */
    private var playbackStarted = false
    /**
     * Seconds subtracted from the device clock to get server time; refreshed on every setPlayData.
     */
    private var errorSec: Long = 0
    // 允许的进度偏差（秒）
    private val seekThresholdSec = 3L

    private var playData: MoviePlayData? = null
    private var timeCountJob: Job? = null

    private val hideMovieNameTask = Runnable {
        binding.tvMovieName.gone()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    init {
        setBackgroundColor(Color.BLACK)
        // Player callbacks come back to this view, so they drive onProgressChanged.
        binding.setClickListener(this)
        binding.playerView.setUp()
        binding.playerView.player.setListener(this)
        binding.tvNextTime.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.pure_white_10))
            .setShapeCornerRadius(12.5.dpToPxFloat())
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // 1：当前影片，0：放映结束，其他：下一部预告
    private fun show(state: Int) {
        when (state) {
            1 -> {
                binding.preview.gone()
                binding.ivCover.visible()
                binding.ivLabel.visible()
                binding.tvMovieName.text = StringHelper.formatLocale(getStringRes(R.string.playing_movie),
                    playData?.now?.getMovieName().orEmpty())

                ImageLoader.getInstance()
                    .displayUrlWithRequest(
                        binding.ivCover, playData?.now?.playCoverImg.orEmpty(), coverOptions
                    )
                LogUtil.debug(logTag, "showMovieCurrent:${playData?.now?.playCoverImg}")
                when {
                    // The finished check runs before playability, so a finished schedule never
                    // loads the player, even with a valid playId.
                    playData?.isMovieScheduleFinished(errorSec) == true -> {
                        showNextState()
                    }

                    isPlayable(playData?.now) -> {
                        playMovie()
                    }
                }
            }

            0 -> {
                binding.preview.gone()

                binding.tvMovieName.gone()
                binding.ivLabel.gone()
                binding.ivCover.visible()

                // Ended screen: the mask colour is not the transparent one, so mask taps are
                // unregistered here.
                player.pause()
                setShadowMask(R.color.transparent2)
                LogUtil.debug(logTag, "showMovieEnd")
                binding.ivCover.setImageResource(R.drawable.movie_room_none_default_img)
            }

            else -> {
                // Preview: the countdown is set at once instead of waiting for the next poll tick.
                player.pause()
                ImageLoader.getInstance()
                    .displayUrlWithRequest(
                        binding.ivCover, playData?.next?.playCoverImg.orEmpty(), coverOptions
                    )

                binding.ivCover.visible()
                binding.preview.visible()

                binding.descText.text = playData?.next?.getMovieName()
                setShadowMask(R.color.black_80)
                updateNextTimeLabel()
                binding.ivLabel.gone()
            }
        }
    }

    private fun showMovieNameBriefly() {
        binding.tvMovieName.visible()
        // Removing the pending task first means repeated taps restart the three-second window
        // instead of hiding the title early.
        binding.tvMovieName.removeCallbacks(hideMovieNameTask)
        binding.tvMovieName.postDelayed(hideMovieNameTask, 3000)
    }

    private fun startTimeCountJob() {
        // The null check keeps a single loop; onDetachedFromWindow cancels and clears it so a
        // later setPlayData starts a fresh one. It runs in the lifecycleScope of the owner found
        // for this view.
        if (timeCountJob == null) {
            timeCountJob = findLifecycleOwner().lifecycleScope.launch {
                while (isActive) {
                    updateNextTimeLabel()
                    when (playerState) {
                        1 -> {
                            val pastSec = player.getPosition() / 1000
                            val serverSec = System.currentTimeMillis() / 1000 - errorSec
                            // Example: device time 1000 s and errorSec 10 give serverSec 990; with
                            // playSTime 900, idealSec is 90.
                            val idealSec = serverSec - (playData?.now?.playSTime ?: 0)
                            val playFinished = playData?.isMovieNowFinished(errorSec) == true
                            when {
                                playFinished -> {
                                    player.stop()
                                }

                                // 落后超过阈值时追到服务器进度
                                (idealSec - pastSec) > seekThresholdSec -> {
                                    val duration = player.getDuration2() / 1000
                                    // The target is one second past idealSec (91 s in the example,
                                    // so 91000 ms), capped at the duration in whole seconds.
                                    player.seekTo(min(duration, idealSec.toInt() + 1) * 1000)
                                }
                            }
                        }
                    }
                    delay(500) // 500ms轮询一次
                }
            }
        }
    }

    /**
     * Every mask change hides the title and cancels its pending hide; only the fully transparent
     * mask used during playback accepts taps.
     */
    private fun setShadowMask(mask: Int) {
        binding.tvMovieName.gone()
        binding.tvMovieName.removeCallbacks(hideMovieNameTask)
        binding.maskView.setBackgroundResource(mask)
        if (mask == R.color.transparent) {
            binding.maskView.setOnClickListener(this)
        } else {
            binding.maskView.setOnClickListener(null)
        }
    }

    /**
     * A null schedule is not playable; otherwise a non-empty playId or a videoSource of "1" is
     * enough.
     */
    private fun isPlayable(currentMedia: MovieSchedule?): Boolean {
        val playId = currentMedia?.playId
        return !playId.isNullOrEmpty() || "1" == currentMedia?.videoSource
    }

    private fun playMovie() {
        val time = playData?.time ?: 0
        val sTime = playData?.now?.playSTime ?: 0
        // Example: time 1200 and playSTime 1000 give 200 s, so loading starts at 200000 ms; a
        // negative offset is clamped to 0 so playback starts from the beginning.
        val theSecond = time - sTime

        // This spinner is hidden again when state 1 or 3 arrives.
        binding.loadingView.show()
        val aTime = max(0L, theSecond * 1000)
        LogUtil.debug(logTag, "playMovie:$aTime")
        player.load(playData?.now?.playId.orEmpty(), aTime.toInt())
    }

    private fun updateNextTimeLabel() {
        val nextLeftTime = playData?.nextLeftTime(errorSec) ?: 0
        // Missing data or zero remaining time shows a zeroed clock; the label is refreshed here
        // and on every poll tick.
        val sNextTime = if (nextLeftTime == 0L) {
            "00:00:00"
        } else {
            DateUtil.formatDuration(nextLeftTime, true, true)
        }
        binding.tvNextTime.text = sNextTime
    }

    /**
     * A non-empty next playId gives the preview (show treats any value other than 0 or 1 as
     * preview); otherwise the ended screen.
     */
    private fun showNextState() {
        val playId = playData?.next?.playId
        if (playId.isNullOrEmpty()) {
            show(0)
        } else {
            show(2)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.debug(logTag, "onAttachedToWindow")
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // setClickListener in init routes all binding clicks here, but only mask taps show the
        // title.
        if (view == binding.maskView) {
            showMovieNameBriefly()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.debug(logTag, "onDetachedFromWindow")
        timeCountJob?.cancel()
        timeCountJob = null
    }

    override fun onBufferingUpdate(second: Int) {
        currentSecond = second
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onProgressChanged(state: Int) {
        LogUtil.debug(logTag, "onStateChange:$state")
        playerState = state
        // State 0 ends playback, 1 and 3 count as playing, 2 before playback began counts as a
        // failed start, -1 is ignored, and any other value shows the ended screen.
        when (state) {
            -1 -> {
            }

            0 -> {
                playbackStarted = false
                showNextState()
            }

            1, 3 -> {
                setShadowMask(R.color.transparent)
                binding.ivCover.gone()
                binding.loadingView.hide()
                playbackStarted = true
            }

            2 -> {
                // After playback has begun, state 2 leaves the screen as it is.
                if (!playbackStarted) {
                    showNextState()
                }
            }

            else -> {
                show(0)
            }
        }
    }

    override fun onError(error: Int) {
        errorHandler.trackMoviePlay(error)
    }

    override fun onPlayerReady() {
    }

    fun setMute(isClose: Boolean) {
        // true calls release on the player and false calls reset.
        if (isClose) {
            // 静音操作
            player.release()
        } else {
            // 取消静音
            player.reset()
        }
    }

    /**
     * Can be called repeatedly: each call replaces the playData and errorSec read by the running
     * loop, and startTimeCountJob starts no second loop. Null data shows the ended screen without
     * touching the loop.
     */
    fun setPlayData(data: MoviePlayData?) {
        playData = data
        if (data == null) {
            show(0)
        } else {
            // errorSec is taken from every play data, so the countdown always uses the current
            // offset.
            errorSec = data.errorSec
            startTimeCountJob()
            if (!isPlayable(data.now)) {
                showNextState()
            } else {
                // If the data's time is already at or past the end time, go straight to the
                // next state: the next-movie preview, or the ended screen without a next playId.
                if (data.time >= (data.now?.playETime ?: 0)) {
                    showNextState()
                } else {
                    show(1)
                }
            }
        }
    }

    fun pausePlayer() {
        player.pause()
    }

    fun resumePlayer() {
        // Resuming happens only after playback has begun, so a preview or ended screen is not
        // turned into playback; pausePlayer has no such check.
        if (playbackStarted) {
            player.play()
        }
    }
}
