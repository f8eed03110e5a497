/*
 * Runs a matchmaking waiting screen: it reads game info and a URI from the intent, shows a seconds
 * countdown and three random avatars that fade in, and asks the view model to match a room using
 * the query part of the URI. A collector on the view model's match result drives the outcome. A
 * non-null room id shows success, waits until at least minMatchTime has passed since the request,
 * then starts the game through GameManager and closes. A null result shows failure and closes. The
 * order in onCreate matters, because later steps read the binding, timer, gameInfo and matchQuery
 * set by earlier ones.
 */
package com.fensalin.singlite.function.game.match

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.model.GameInfo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ImageGridBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.visible
import game.GameIgnition
import game.GameManager
import evlavia.BackPressHandler
import app.image2.ImageLoader
import app.image2.ImageRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.util.BackgroundBuilder
import app.util.LogUtil
import app.util.StatusBarUtils
import app.util.StringHelper

@AndroidEntryPoint
class GameMatchActivity : Hilt_GameMatchActivity(), View.OnClickListener,
    BackPressHandler {

    private lateinit var binding: ImageGridBinding

    private val tag = "GameMatchActivity"
    private val defaultUri = "app://gameMatch?"
    /**
     * Replaced by the intent's "uri" extra when present; parseIntent takes the text after the
     * first "?" as matchQuery.
     */
    private var uri = defaultUri
    private val viewModel: GameMatchViewModel by viewModels()

    private var gameInfo: GameInfo? = null

    private var matchQuery = ""
    private var fadeAnimator: ValueAnimator? = null
    private var collectJob: Job? = null
    /**
     * Set just after doMatchRoom so the success handler can tell how long matching took.
     */
    private var matchStartTime: Long = 0
    private var countDownTimer: CountDownTimer? = null

    // 头像池管理
    private var avatarPoolSize = 18
    private val maxAvatarCount = 100
    /**
     * The countdown label shows whole seconds left out of this total.
     */
    private var countDownMillis = 10 * 1000L // 匹配等待总时长
    /**
     * A fast match is held back until this much time has passed since the request.
     */
    private var minMatchTime = 1 * 1000L // 匹配过程最短时长
    /**
     * Picked entries are removed, so the three avatars shown in one session are different
     * drawables.
     */
    private val avatarPool = arrayListOf(
        R.drawable.comm_default_avatar_001,
        R.drawable.comm_default_avatar_002,
        R.drawable.comm_default_avatar_003,
        R.drawable.comm_default_avatar_004,
        R.drawable.comm_default_avatar_005,
        R.drawable.comm_default_avatar_006,
        R.drawable.comm_default_avatar_007,
        R.drawable.comm_default_avatar_008,
        R.drawable.comm_default_avatar_009,
        R.drawable.comm_default_avatar_010,
        R.drawable.comm_default_avatar_011,
        R.drawable.comm_default_avatar_012,
        R.drawable.comm_default_avatar_013,
        R.drawable.comm_default_avatar_014,
        R.drawable.comm_default_avatar_015,
        R.drawable.comm_default_avatar_016,
        R.drawable.comm_default_avatar_017,
        R.drawable.comm_default_avatar_018,
        R.drawable.comm_default_avatar_019
    )

    override fun finish() {
        // Cancelling the timer stops onTick from writing to the label after the screen closes.
        fadeAnimator?.cancel()
        countDownTimer?.cancel()
        countDownTimer = null
        super.finish()
        // Passing zeros removes the closing transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // label1 acts as the cancel button. Cancelling collectJob also cancels its pending
            // delayed joinGame, so a late result cannot start the game.
            binding.label1.id -> { //cancel
                collectJob?.cancel()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(window, false)
        // The binding must exist before every following step touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.act_game_match)
        binding.setClickListener(this)
        // The timer is created here so startAvatarAnimations can start it.
        initCountDown()
        // This must run before bindBackground and collectMatchState, which read gameInfo and
        // matchQuery.
        parseIntent()
        bindBackground()
        collectMatchState()
        BackgroundBuilder.create(binding.label1).withColorAndStroke(
            colorOf(R.color.black_10), 20.dpToPxFloat, 1.dpToPx, colorOf(R.color.pure_white_50)
        )
        startAvatarAnimations()
    }

    private fun parseIntent() {
        gameInfo = intent.getParcelableExtra("gameInfo")
        uri = intent.getStringExtra("uri") ?: defaultUri
        val query = uri.split("?")
        if (query.size > 1) {
            matchQuery = query[1]
        }
        GameManager.sendCommand(gameInfo?.matchBackground.orEmpty())
    }

    private fun initCountDown() {
        // The timer ticks once per second for countDownMillis.
        countDownTimer = object : CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 7400 ms left shows 7.
                binding.label2.text =
                    StringHelper.formatLocale(getStringRes(R.string.second_d), millisUntilFinished / 1000)
                binding.label2.visible()
            }

            override fun onFinish() {

            }
        }
    }

    private fun joinGame(id: Int) {
        LogUtil.debug(tag, "joinGame")
        // If gameInfo is null, nothing happens and the screen stays open.
        gameInfo?.apply {
            // The matched room id is written into gameInfo before it is converted into a
            // GameIgnition.
            this.rid = id
            GameManager.startGame(GameIgnition.fromGameInfo(this), uri)
            finish()
        }
    }

    private fun startFadeAnimation() {
        fadeAnimator?.cancel() // 创建0->1的透明度动画
        // One 300 ms animation from 0 to 1 drives the alpha of all three avatars together.
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                binding.avatar1.alpha = alpha
                binding.avatar2.alpha = alpha
                binding.avatar3.alpha = alpha
            }
            duration = 300 // 动画时长300毫秒
            repeatCount = 0
            start()
        }
    }

    private fun startAvatarAnimations() {
        // The countdown starts when the avatars are first shown.
        countDownTimer?.start()
        binding.avatar1.setImageResource(pickRandomAvatar())
        binding.avatar2.setImageResource(pickRandomAvatar())
        binding.avatar3.setImageResource(pickRandomAvatar())
        // 500毫秒后执行一次透明度动画
        binding.label2.postDelayed({ startFadeAnimation() }, 500)
    }

    private fun bindBackground() {
        gameInfo?.apply {
            // The foreground image goes to the badge view and the background image to the icon
            // view.
            ImageLoader.getInstance().displayUrl(binding.badge, matchForeground)
            Glide.with(this@GameMatchActivity).load(matchBackground)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.icon)
            ImageLoader.getInstance().display(binding.icon,
                ImageRequest.Builder().setUrl(matchBackground).setScaleType(ImageView.ScaleType.CENTER_CROP).build()
            )
        }
    }

    private fun collectMatchState() {
        collectJob = lifecycleScope.launch {
            launch {
                viewModel.matchResult.collect { result ->
                    countDownTimer?.cancel()
                    countDownTimer = null
                    result?.let {
                        binding.label3.text = getStringRes(R.string.match_success)
                        val matchTime = System.currentTimeMillis() - matchStartTime
                        // With minMatchTime 1000, a 300 ms match gives needDelay 700. A 1500 ms
                        // match gives -500, which is clamped to 0.
                        var needDelay = minMatchTime - matchTime
                        if (needDelay < 0) needDelay = 0
                        LogUtil.debug(tag, "matchTime:$matchTime\nneedDelay:$needDelay")
                        // This child of collectJob is cancelled by the cancel button. ensureActive
                        // throws if cancellation happened during the delay, so joinGame is
                        // skipped.
                        launch {
                            delay(needDelay)
                            ensureActive()
                            joinGame(it)
                        }
                    } ?: run {
                        binding.label3.text = getStringRes(R.string.match_fail)
                        finish()
                    }
                }
            }
        }
        // The collector is launched before the request is sent.
        viewModel.doMatchRoom(matchQuery)
        matchStartTime = System.currentTimeMillis()
    }

    private fun pickRandomAvatar(): Int {
        val index = (Math.random() * avatarPoolSize + 1).toInt()
        val avatar = avatarPool[index]
        // Removing the entry and decrementing the count keeps avatarPoolSize in step with the
        // list, so an avatar is not picked again.
        avatarPool.removeAt(index)
        avatarPoolSize--
        return avatar
    }
}
