/*
 * Shows a one-line banner when a user enters a room or goes on mic. It fills a spannable message
 * and an avatar area from the user object, then chooses between a plain background and a cached
 * animation file. It then slides in from the right, pauses, and slides out to the left. The two
 * translate stages are chained through the first stage's end listener and a delayed main-thread
 * post. The shared `animating` flag is read by both stages, the detach path and the login event;
 * it decides whether the slide-out is queued and whether the banner may reappear. When the
 * slide-out ends, or the view is detached mid-run, it hides itself and calls mOnFinishListener.
 */
package com.fensalin.singlite.deprecate.views

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.MarqueeHeaderBinding
import app.eventbus.EventDispatcher
import app.ext.colorOf
import app.ext.getString
import app.ext.gone
import app.ext.visible
import app.util.BackgroundBuilder
import app.util.LogUtil
import app.util.ScreenUtil
import app.util.StringHelper
import analytics.BayWindowResManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel

class EnterBayWindowView : ConstraintLayout, EventDispatcher.EventListener {
    /**
     * True from the start of the slide-in until the slide-out ends or the view is detached. While
     * it is false, the end of the slide-in queues no slide-out and a login event does not bring
     * the view back.
     */
    private var animating = false
    var mOnFinishListener: OnFinishListener? = null
    /**
     * Holds only the delayed slide-out post, so clearing all its callbacks cancels exactly that
     * stage.
     */
    private val handler = Handler(Looper.getMainLooper())



    private val highlightSpan = ForegroundColorSpan(colorOf(R.color.color_9E99C9))
    private val boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * Ratio of 15 dp to the screen width. The translations use it as a fraction of the view's own
     * width, so a view as wide as the screen pauses 15 dp to the right of its resting position.
     */
    private val endOffset = ScreenUtil.dpToPx(15f) / ScreenUtil.getScreenWidth()


    private lateinit var mBinding: MarqueeHeaderBinding

    /**
     * Colors the first occurrence of userName inside fullText, so the name must be a substring.
     * For example, "Ann" in "Ann joined" gets a span over indices 0 to 3.
     */
    private fun buildHighlightedText(userName: String, fullText: String): SpannableString {
        val spannable = SpannableString(fullText)
        val userNameStart = fullText.indexOf(userName)
        val userNameEnd = userNameStart + userName.length


        spannable.setSpan(
            highlightSpan,
            userNameStart,
            userNameEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    /**
     * Blanks the text with a single space and sets the view gone. It is used at inflation, on
     * logout and at the end of a run, and it does not stop a running translation.
     */
    private fun hideView() {
        LogUtil.debug("MarqueeHSingTextView", "hideView")
        mBinding.marqueeText.text = " "
        this.gone()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listens for event id 6182 only while attached; onEvent reads that event's result as a
        // Boolean.
        EventDispatcher.getInstance().register(this, 6182)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.getInstance().unregister(this)
        // Stops a running translate and drops the pending second stage. A run still in progress
        // is hidden and finished here.
        clearAnimation()
        // Removing callbacks after clearAnimation also drops a slide-out that the cleared stage's
        // end listener may have queued, so no stage runs on a detached view.
        handler.removeCallbacksAndMessages(null)
        if (animating) {
            animating = false
            hideView()
            mOnFinishListener?.onFinish()
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates into this view with attachToRoot true. mBinding is set only here, so calling a
        // show method before inflation finishes fails on the lateinit binding.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_enter_bay_window,
            this,
            true
        )

        BackgroundBuilder.create(mBinding.vBg)
            .withColor(
                App.resolveColor(R.color.black_97),
                ScreenUtil.dpToPx(16.5f)
            )

        // Starts hidden; the banner appears only through a show method, or through a login event
        // during a run.
        hideView()
    }

    override fun onEvent(event: EventDispatcher.Event?) {
        if (null != event) {
            when (event.id) {
                6182 -> {
                    val imLoggedInState = event.result as Boolean
                    // True re-shows the banner only while a run is in progress. False hides it but
                    // leaves the translation and any queued slide-out in place, so a later stage's
                    // start listener can make it visible again.
                    if (imLoggedInState) {
                        if (animating) {
                            visible()
                        }
                    } else {
                        hideView()
                    }
                }
            }
        }
    }

    private fun showBgView() {
        // Background mode: clears the animation view and shows only vBg, hiding the avatar area
        // and vEnd.
        mBinding.svgaImage.reset()
        mBinding.hpEnterBayWindow.visibility = View.GONE
        mBinding.vEnd.visibility = View.GONE
        mBinding.vBg.visibility = View.VISIBLE
    }

    private fun showEndView() {
        // Cached-resource mode: shows the avatar area and vEnd and hides vBg; the caller then
        // loads the animation file.
        mBinding.hpEnterBayWindow.visibility = View.VISIBLE
        mBinding.vBg.visibility = View.GONE
        mBinding.vEnd.visibility = View.VISIBLE

    }


    /**
     * Fills and starts the banner for a room user. The animation view is stopped unless the user
     * exists, has no newcomer orientation and has a birthday; for example, a birthday user who is
     * also a newcomer still has it stopped.
     */
    fun showUserEnter(userModel: UserModel?) {
        visible()
        if (userModel != null) {
            if (userModel.properties.hasOrientationNewcomer()) {
                mBinding.svgaImage.stopAnimation()
            } else if (!userModel.properties.isBirthday()) {
                mBinding.svgaImage.stopAnimation()
            }
        } else {
            mBinding.svgaImage.stopAnimation()
        }

        var marqueeText: SpannableString

        // An on-mic user gets the on-mic tip with the plain display name. Other users get the join
        // message, where a user with NbAuth who is not the logged-in user is shown as the
        // secret-people string; a null model yields an empty name.
        if(userModel?.isPolarisOnMic() == true) {
            val name = userModel.getDisplayName()
            val somebodyJoinRoom = App.getLocalizedString(R.string.on_mic_bay_window_tips)
            val formattedText =  StringHelper.formatLocale(somebodyJoinRoom, name)
            marqueeText = buildHighlightedText(name, formattedText)
        }else {
            val displayName = if (userModel?.properties?.isNbAuth() == true && userModel.getUid() != App.getInstance().userId) {
                getString(R.string.secret_people)
            } else {
                userModel?.getDisplayName() ?: ""
            }
            val somebodyJoinRoom = App.getLocalizedString(R.string.somebody_join_room)
            val formattedText = StringHelper.formatLocale(somebodyJoinRoom, displayName)

            marqueeText = buildHighlightedText(displayName, formattedText)
        }


        mBinding.marqueeText.text = marqueeText
        mBinding.hpEnterBayWindow.setUser(userModel)

        val floatWindowId = userModel?.properties?.floatWindowId
        // A non-empty floatWindowId whose file BayWindowResManager already has cached plays that
        // file over the end view. A missing id or a cache miss falls back to the plain background.
        if (floatWindowId.isNullOrEmpty()){
            showBgView()
        }else{
            val filePath = BayWindowResManager.instance.findCachedFile(floatWindowId)
            if(filePath == null){
                showBgView()
            }else{
                showEndView()
                mBinding.svgaImage.loadFile(filePath.path)
            }
        }
        // 标记已经提示
        userModel?.setPolarisOnMic(false)
        // The flag cleared just above makes a later call with the same model show the join message
        // instead of the on-mic tip. The animation starts only after text and background are set,
        // so the slide-in shows the new content.
        startEnterAnimation()
    }

    /**
     * Member variant: plain unhighlighted text, the same secret-people rule keyed on isNobleAuth,
     * and the background chosen by showMemberState.
     */
    fun showMemberEnter(userInfo: UserInfo2?) {
        visible()

        val somebodyJoinRoom = App.getLocalizedString(R.string.somebody_join_room)
        val displayName = if (userInfo?.isNobleAuth() == true && userInfo.uid != App.getInstance().userId) {
            getString(R.string.secret_people)
        } else {
            userInfo?.nick
        }

        val marqueeText = StringHelper.formatLocale(somebodyJoinRoom, displayName)
        mBinding.marqueeText.text = marqueeText
        mBinding.hpEnterBayWindow.applyUserInfoDefault(userInfo, true)
        showMemberState(userInfo)

        startEnterAnimation()
    }


    /**
     * Ends in background mode, because showBgView runs last and sets the same three views again.
     */
    fun showMemberState(userInfo: UserInfo2?) {
        mBinding.hpEnterBayWindow.visibility = View.VISIBLE
        mBinding.vBg.visibility = View.GONE
        mBinding.vEnd.visibility = View.VISIBLE

        showBgView()
    }

    /**
     * Both animations are rebuilt on every run by startEnterAnimation, so each run gets fresh
     * listeners bound to it.
     */
    private lateinit var translateAnimationEndToMiddle: TranslateAnimation
    private lateinit var translateAnimationMiddleToStart: TranslateAnimation


    /**
     * Stage one: a 500 ms slide from one full width to the right to the pause offset, with no
     * vertical movement.
     */
    private fun createEndToMiddleAnimation() {
        translateAnimationEndToMiddle =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, endOffset,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f
            )
        translateAnimationEndToMiddle.duration = 500 // 设置动画时长为 500 毫秒

        translateAnimationEndToMiddle.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animating = true
                visible() // 开始显示 View
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // A false flag means the run was cancelled, so no slide-out is queued.
                if (!animating) return
                val timeNow = SystemClock.uptimeMillis()
                // Timed on uptime, the slide-out starts 2100 ms after this stage ends; that delay
                // is how long the banner holds at the pause offset.
                handler.postAtTime(
                    {
                        startAnimation(translateAnimationMiddleToStart) // 启动第二段动画
                    },
                    timeNow + 1000 + 1100
                )
            }
        })
    }

    /**
     * Stage two: a 400 ms slide from the pause offset to one full width left, off the start edge.
     */
    private fun createMiddleToStartAnimation() {
        translateAnimationMiddleToStart =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, endOffset, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f
            )
        translateAnimationMiddleToStart.duration = 400 // 设置动画时长为 400 毫秒

        translateAnimationMiddleToStart.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visible() // 开始显示 View
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Clears the flag before hiding, so a login event arriving afterwards does not
                // re-show the banner; then the listener is told the run is over.
                animating = false
                hideView()
                mOnFinishListener?.onFinish()
            }
        })
    }

    private fun startEnterAnimation() {
        // Drops any slide-out queued by a previous run, so an earlier pause cannot cut into this
        // run. startAnimation replaces any animation still running on the view.
        handler.removeCallbacksAndMessages(null)
        visible()
        createEndToMiddleAnimation()
        createMiddleToStartAnimation()
        startAnimation(translateAnimationEndToMiddle)
    }

    companion object

    /**
     * Called when a run ends, either after the slide-out or when the view is detached mid-run.
     */
    interface OnFinishListener {
        fun onFinish()
    }
}
