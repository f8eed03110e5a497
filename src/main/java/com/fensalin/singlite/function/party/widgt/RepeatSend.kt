/*
 * Draws a combo-send button with a countdown ring, a combo label and an optional auto-send target,
 * and turns touches into onTick calls on its TimerCallback. Each bindCombo derives the remaining
 * ticks from startTime, restarts a self-reposting 100 ms countdown and marks a send as pending. A
 * tap under 200 ms sends the pending combo once, while a hold of at least 1 s sends each bound
 * combo at once, at most once per 250 ms. When the ring runs out or a combo is rejected, a
 * fade-out hands visibility back to the callback; release, also run on detach, cancels all posted
 * work.
 */
package com.fensalin.singlite.function.party.widgt

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GiftBarBinding
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.getStringRes
import app.ext.visible
import app.lucky.LuckyGiftTracker
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import gift.panel.TimerCallback
import java.util.Locale

class RepeatSend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: GiftBarBinding
    /**
     * Combo number shown on the label; an auto target must exceed it.
     */
    private var comboCount = 0
    /**
     * Auto-send target picked from the number bar; 0 means none.
     */
    private var currentCount = 0
    private var startTime = 0L
    private var actionCallback: TimerCallback? = null
    /**
     * STATE_DOWN only after a 1 s hold, STATE_CLICK after a release under 200 ms, else STATE_IDLE.
     */
    private var state: Int = STATE_IDLE
    private var remainingTicks: Int = MAX_DURATION
    /**
     * Set by bindCombo and cleared when a tick is sent, so each bound combo is sent at most once.
     */
    private var pendingSend = false
    /**
     * False for 250 ms after a held send, which spaces out sends while the finger stays down.
     */
    private var holdDone = true
    private var pressTime = 0L
    private var visibilityAnimator: ValueAnimator? = null
    private var numberAnimator: ValueAnimator? = null
    private val typeface: Typeface

    companion object {
        private const val STATE_IDLE: Int = 0
        private const val STATE_CLICK: Int = 1
        private const val STATE_DOWN: Int =   2

        /**
         * getStartProgress yields exactly this many ticks when startTime is now, and bindCombo
         * rejects anything above it.
         */
        private const val MAX_DURATION = 80 // 80 ticks of 100 ms
    }

    init {
        binding = DataBindingUtil.inflate<GiftBarBinding>(
            LayoutInflater.from(context),
            R.layout.layout_repeat_send,
            this,
            true
        )
        setClipToPadding(false)
        setClipChildren(false)
        binding.image.isSelected = true
        // Tapping the divider cancels the auto target: the count goes to 0, the target group
        // hides, the number bar fades back in and the callback gets onStep(0).
        binding.divider.setOnClickListener {
            currentCount = 0
            gone(binding.contentGroup)
            animateNumberBar(true)
            actionCallback?.onStep(currentCount)
            LuckyGiftTracker.INSTANCE.reportAutomaticClose(2)
        }

        BackgroundBuilder.forView(binding.divider).withColor(Color.parseColor("#e6373157"), 12.dpToPxFloat())
        // A picked number becomes the target only if it exceeds comboCount; with combo 5, picking
        // 5 shows the toast and picking 10 sets the target to 10.
        binding.giftNumBar.numCallback = {
            if (it <= comboCount) {
                TipToast.showMessage(context, R.string.input_num_must_more_than_current_num.getStringRes())
            } else {
                gone(binding.giftNumBar)
                currentCount = it
                showAutoGroup()
                actionCallback?.onStep(currentCount)
                LuckyGiftTracker.INSTANCE.reportAutomaticOpen(currentCount)
            }
        }
        binding.giftNumBar.callKeyboard = {
            actionCallback?.onFinish()
        }

        //font
        typeface = Typeface.createFromAsset(App.getContext().assets, "fonts/DIN_BoldItalic.otf")
        binding.nameText.setTypeface(typeface)
        binding.progressBar.setStrokeWidth(ScreenUtil.dipToPx(2))
        binding.progressBar.setSecondCircleColor(R.color.transparent)
        binding.progressBar.applyFont()

        //svga
        binding.svgaImage.playAsset("svga/room_btu_batter_combo.svga")
        //init setting
        setViewInitState(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Posted 1 s after ACTION_DOWN and again 250 ms after each held send; it marks the press as a
     * hold and sends any combo already waiting.
     */
    private val holdExpiredTask = Runnable {
        state = STATE_DOWN
        holdDone = true
        if (pendingSend) tryCompleteSend()
    }
    /**
     * Reposts itself through updateCountdown, so 80 ticks empty the ring in 8 s; at 0 the hide
     * animation runs instead of another post.
     */
    private val countdownTask = Runnable {
        remainingTicks--
        if (remainingTicks <= 0) {
            animateProgress(show = false)
        } else {
            updateCountdown(remainingTicks)
        }
    }

    /**
     * ValueAnimator spaces the five show values evenly in time, so over 450 ms the value reaches
     * 0.25 at 225 ms and 0.45 at the end; animateProgress keys its phases on these values.
     */
    private fun createProgressAnimator(show: Boolean, duration: Long): ValueAnimator {
        val animator: ValueAnimator
        if (show) {
            animator = ValueAnimator.ofFloat(0.0f, 0.2f, 0.25f, 0.3f, 0.45f)
        } else {
            animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        }
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = 0
        return animator
    }

    private fun cancelProgressAnimator() {
        visibilityAnimator?.cancel()
        visibilityAnimator?.removeAllUpdateListeners()
        visibilityAnimator = null
    }

    private fun setCircleScale(scale: Float) {
        val device3 = binding.svgaImage.layoutParams
        device3.width = (ScreenUtil.dipToPx(64) * scale).toInt()
        device3.height = (ScreenUtil.dipToPx(64) * scale).toInt()
        binding.svgaImage.layoutParams = device3
    }

    private fun setBarScale(scale: Float) {
        val device3 = binding.container.layoutParams
        device3.width = (ScreenUtil.dipToPx(75) * scale).toInt()
        device3.height = (ScreenUtil.dipToPx(15) * scale).toInt()
        binding.container.layoutParams = device3
    }

    /**
     * Consumes the whole gesture; releasing before 1 s cancels the hold task.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                binding.container.postDelayed(holdExpiredTask, 1000)
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                binding.container.removeCallbacks(holdExpiredTask)
                // Under 200 ms is a tap that sends the pending combo once; 200 ms or longer,
                // including the end of a hold, returns to idle without sending.
                val isClick = System.currentTimeMillis() - pressTime < 200
                if (isClick) {
                    state = STATE_CLICK
                    if (pendingSend) {
                        if (actionCallback != null) {
                            pendingSend = false
                            actionCallback?.onTick(comboCount, System.currentTimeMillis())
                        }
                    }
                } else {
                    state = STATE_IDLE
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun hitTestNumberBar(point: Point): Boolean {
        return binding.giftNumBar.hitTest(point)
    }

    /**
     * Sends only when the hold gap has passed and a combo is waiting, then reopens the gap for 250
     * ms; holdExpiredTask or the next bindCombo retries it.
     */
    private fun tryCompleteSend() {
        if (holdDone && pendingSend) {
            holdDone = false
            pendingSend = false
            binding.container.postDelayed(holdExpiredTask, 250)
            actionCallback?.onTick(comboCount, System.currentTimeMillis())
        }
    }

    private fun animateNumberBar(show: Boolean) {
        numberAnimator?.cancel()
        if (show) {
            binding.giftNumBar.alpha = 0.0f
            visible(binding.giftNumBar)
            numberAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        } else {
            binding.giftNumBar.alpha = 1.0f
            numberAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        }
        numberAnimator?.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            binding.giftNumBar.alpha = alpha
            if (!show) {
                gone(binding.giftNumBar)
            }
        }
        numberAnimator?.duration = 340
        numberAnimator?.repeatCount = 0
        numberAnimator?.interpolator = LinearInterpolator()
        numberAnimator?.start()
    }

    private fun showAutoGroup() {
        binding.text1.text = currentCount.toString()
        visible(binding.contentGroup)
    }

    /**
     * Show: values 0 to 0.25 fade in the label, bar and ring and grow the ring to 1.3 and the bar
     * to 1; 0.2 to 0.45 fade in the progress bar; 0.25 to 0.45 ease the ring back to 1. Hide:
     * scale and alpha fall together from 1 to 0 over 300 ms.
     */
    private fun animateProgress(show: Boolean) {
        cancelProgressAnimator()
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        val repeatDuration: Long = if (show) 450 else 300
        visibilityAnimator = createProgressAnimator(show, repeatDuration)
        if (show) {
            setViewInitState(true)
            visibilityAnimator?.addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                if (progress <= 0.25f) {
                    val alpha = (progress / 0.25f)
                    binding.nameText.alpha = alpha
                    binding.container.alpha = alpha
                    binding.svgaImage.alpha = alpha
                }
                if (progress in 0.2f..0.45f) {
                    val alpha = ((progress - 0.2f) / 0.25f)
                    binding.progressBar.alpha = alpha
                }
                if (progress in 0f..0.25f) {
                    // Progress 0.125 gives alpha 0.5 and scale 0.65 for ring and bar; at 0.25 the
                    // ring is 1.3 while the bar stays capped at 1.
                    val scale = ((progress / 0.25f) * 1.3f).toFloat()
                    setCircleScale(scale)
                    if (scale <= 1f) {
                        setBarScale(scale)
                    } else {
                        setBarScale(1f)
                    }
                }
                //1.3 --> 1.0
                if (progress > 0.25f && progress <= 0.45f) {
                    // Progress 0.35 gives 1.3 - 0.5 * 0.3 = 1.15, and 0.45 gives 1.0.
                    val scale = (1.3f - ((progress - 0.25f) / 0.2f) * 0.3f).toFloat()
                    setCircleScale(scale)
                }
            }
        } else {
            setViewInitState(false)
            visibilityAnimator?.addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                setCircleScale(alpha)
                setBarScale(alpha)
                setViewsAlpha(alpha)
                // Only the last frame hides the number bar and target group and returns visibility
                // to the callback.
                if (alpha == 0f) {
                    gone(binding.giftNumBar)
                    gone(binding.contentGroup)
                    actionCallback?.setVisible(true)
                }
            }
        }
        visibilityAnimator?.start()
    }

    fun setOnActionCallback(cancel: TimerCallback?) {
        actionCallback = cancel
    }

    /**
     * Called for each combo update; it hides on an out-of-range start or a met target, otherwise
     * it restarts the countdown and queues a send.
     */
    fun bindCombo(comboCount: Int, currentCount: Int, startTime: Long, showAnim: Boolean) {
        this.comboCount = comboCount
        this.currentCount = currentCount
        this.startTime = startTime
        if (comboCount > 0) {
            binding.nameText.text = String.format(
                Locale.US,
                App.getStringById(R.string.x_num),
                this.comboCount
            )
        }
        val startProgress = getStartProgress()
        // 3000 ms after startTime gives (8000 - 3000) / 100 = 50 ticks; 7950 ms gives 0 and a
        // startTime 100 ms ahead gives 81, and both are rejected.
        val isStartError = startProgress <= 0 || startProgress > MAX_DURATION
        // A target from 1 up to comboCount is already met, such as target 10 with combo 10; 0
        // means no target and passes.
        val isInvalidCombo = currentCount in 1..comboCount
        if (isStartError || isInvalidCombo) {
            animateProgress(false)
            return
        }
        updateCountdown(startProgress)
        if (showAnim) {
            animateProgress(true)
        }
        pendingSend = true
        // With a hold already past 1 s the send goes out now, subject to the 250 ms gap; otherwise
        // it waits for a tap.
        if (state == STATE_DOWN) tryCompleteSend() else state = STATE_IDLE
        // A set target replaces the number bar; with none, the bar fades in only on an animated
        // bind.
        if (currentCount > 0) {
            gone(binding.giftNumBar)
            showAutoGroup()
        } else if (showAnim) {
            animateNumberBar(true)
        }
    }

    private fun updateCountdown(startProgress: Int) {
        remainingTicks = startProgress
        binding.progressBar.setProgress(startProgress)
        // Removing the earlier post first keeps a single countdown chain running.
        binding.progressBar.removeCallbacks(countdownTask)
        binding.progressBar.postDelayed(countdownTask, 100)
    }

    private fun getStartProgress() = ((8000 - (System.currentTimeMillis() - startTime)) / 100).toInt()

    private fun setViewInitState(start: Boolean) {
        if (start) {
            setViewsAlpha(0.0f)
            setCircleScale(0.0f)
            setBarScale(0.0f)
        } else {
            setViewsAlpha(1.0f)
            setCircleScale(1.0f)
            setBarScale(1.0f)
        }
    }

    private fun setViewsAlpha(alpha: Float) {
        binding.nameText.alpha = alpha
        binding.container.alpha = alpha
        binding.svgaImage.alpha = alpha
        binding.progressBar.alpha = alpha
        binding.progressBar.alpha = alpha
    }

    /**
     * Stops all animators and posted Runnables and clears the ring image, but keeps the callback.
     */
    fun reset() {
        cancelProgressAnimator()
        binding.progressBar.removeCallbacks(countdownTask)
        binding.container.removeCallbacks(holdExpiredTask)
        numberAnimator?.cancel()
        numberAnimator?.removeAllUpdateListeners()
        numberAnimator = null
        binding.svgaImage.clear()
    }

    /**
     * After this, onTick calls are dropped until setOnActionCallback is called again.
     */
    fun release() {
        reset()
        actionCallback?.setVisible(false)
        actionCallback = null
    }

    /**
     * Positions 3, 7, 11 and so on pin the number bar's end to the parent, and all others pin its
     * start; -1 clears a constraint and 0 is the parent id.
     */
    fun setPosition(position: Int) {
        val right = position % 4 == 3
        val layoutParam: LayoutParams = binding.giftNumBar.layoutParams as LayoutParams
        if (right) {
            layoutParam.startToStart = -1
            layoutParam.endToEnd = 0
        } else {
            layoutParam.startToStart = 0
            layoutParam.endToEnd = -1
        }
        binding.giftNumBar.layoutParams = layoutParam
    }
}
