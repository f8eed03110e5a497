/*
 * A background View that cycles through three drawable images, sliding each one left while it
 * shows and cross-fading into the next. bindLifecycle decodes the remaining bitmaps off the main
 * thread, then ties starting, pausing and clearing to the owner's lifecycle. Each page runs an
 * AnimatorSet made by buildAnimatorSet; a timer inside that set starts the following page's set in
 * the next slot, and the end of a page's pan moves next into current. onDraw paints current at
 * full opacity and next over it at its fade alpha.
 */
package com.fensalin.singlite.function.login.ui.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ext.dpToPxFloat
import com.fensalin.joyparty.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Shared by both draws in onDraw, so its alpha is set again before each bitmap is drawn.
     */
    private var paint = Paint().apply { isAntiAlias = true }
    /**
     * Index into pages of the page most recently scheduled; it wraps modulo pages.size.
     */
    private var pageIndex = 0
    /**
     * Stays true until the first pan ends, so only the very first page skips its fade-in.
     */
    private var firstRun = true

    /**
     * matrix holds the pan translation plus the height scale applied in onDraw; dirty means the
     * scale must be applied again.
     */
    class Page(
        val resId: Int, val matrix: Matrix, var alpha: Float = 0f,
        var bitmap: Bitmap?, var dirty: Boolean = true
    )

    /**
     * The first page starts at alpha 1 because it is shown without fading in; the others start at
     * 0 and fade in later.
     */
    private val pages = arrayListOf(
        Page(R.drawable.login_page_bg_01, Matrix(), 1f, null),
        Page(R.drawable.login_page_bg_02, Matrix(), 0f, null),
        Page(R.drawable.login_page_bg_03, Matrix(), 0f, null),
    )

    /**
     * Pairs a page with the AnimatorSet that is animating it.
     */
    class PageSlot(var page: Page? = null, var animatorSet: AnimatorSet? = null)

    private var current: PageSlot = PageSlot()
    private var next: PageSlot = PageSlot()
    /**
     * Nothing here sets this back to true, so once it is cleared the banner stays on its last
     * frame.
     */
    private var animationsEnabled = true

    init {
        pages.first().let {
            // Decoded synchronously so the first page can draw before bindLifecycle finishes
            // loading.
            it.bitmap = BitmapFactory.decodeResource(resources, it.resId)
            current.page = it
        }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Bitmaps are decoded one at a time on IO and assigned back in lifecycleScope; the
        // observer is only added after every page has a bitmap.
        lifecycleOwner.lifecycleScope.launch {
            for (page in pages) {
                if (page.bitmap == null) {
                    page.bitmap = withContext(Dispatchers.IO) {
                        BitmapFactory.decodeResource(resources, page.resId)
                    }
                }
            }
            // addObserver also brings the new observer up to the current state, so when RESUMED a
            // second resumeAnimations call reaches the resume branch.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                resumeAnimations()
            }
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> resumeAnimations()
                    Lifecycle.Event.ON_PAUSE -> pauseAnimations()
                    Lifecycle.Event.ON_DESTROY -> clearAnimations()
                    else -> Unit
                }
            })
        }

    }

    /**
     * Listeners are removed before cancel, because cancel fires onAnimationEnd, which would
     * otherwise promote slots or schedule another page.
     */
    private fun clearAnimations() {
        current.animatorSet?.removeAllListeners()
        next.animatorSet?.removeAllListeners()
        current.animatorSet?.childAnimations?.forEach { anim ->
            anim.removeAllListeners()
        }
        next.animatorSet?.childAnimations?.forEach { anim ->
            anim.removeAllListeners()
        }
        current.animatorSet?.cancel()
        next.animatorSet?.cancel()
        current.animatorSet = null
        next.animatorSet = null
        current.page = null
        next.page = null
        pageIndex = 0
    }

    /**
     * Every child starts together: the pan runs 4s, the fade 1s and the timer 3s. Page 0 starts at
     * t=0, page 1 begins fading at t=3s and becomes current at t=4s, and page 2 starts at t=6s.
     */
    private fun buildAnimatorSet(index: Int, page: Page): AnimatorSet {
        val animatorSet = AnimatorSet()

        // move animator
        val animator = ValueAnimator.ofFloat(0f, dpToPxFloat(-50))
        animator.duration = 4_000
        animator.addUpdateListener {
            val matrix = page.matrix
            // setTranslate replaces the whole matrix and drops the earlier scale, so dirty is set
            // for onDraw to scale again.
            matrix.setTranslate((it.animatedValue) as Float, 0f)
            page.dirty = true
            postInvalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var startTime = 0L
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this.startTime = System.currentTimeMillis()
            }

            override fun onAnimationEnd(animation: Animator) {
                firstRun = false
                // An end under 500ms means animator durations are scaled down or off, so cycling
                // stops here.
                if ((System.currentTimeMillis() - startTime) < 500) {
                    current.animatorSet?.removeAllListeners()
                    current.animatorSet?.cancel()
                    animationsEnabled = false
                    return
                }
                // Only the pan of the page in the current slot promotes next. Its own set is
                // cancelled with its listeners removed first.
                if (current.page == page) {
                    current.animatorSet?.removeAllListeners()
                    current.animatorSet?.cancel()
                    current.page = next.page
                    current.animatorSet = next.animatorSet
                    next.page = null
                    next.animatorSet = null
                    postInvalidate()
                }
            }
        })

        // with() on this Builder makes each added animator start at the same time as the pan.
        val set = animatorSet.play(animator)
        // fade in
        if (index != 0 || !firstRun) {
            // skip first
            val animatorIn = ValueAnimator.ofFloat(0f, 1f)
            animatorIn.duration = 1000
            animatorIn.addUpdateListener {
                // This is only read when drawing the next slot; repaints come from the pan's
                // postInvalidate in the same set.
                page.alpha = (it.animatedValue) as Float
            }
            set.with(animatorIn)
        }

        // callback
        val dummy = ValueAnimator.ofInt(0, 1)
        dummy.duration = 3_000

        // A mutable holder captured by the listener below.
        val startTime = Ref.LongRef()
        dummy.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                startTime.element = System.currentTimeMillis()
            }

            override fun onAnimationEnd(animation: Animator) {
                if ((System.currentTimeMillis() - startTime.element) < 500) {
                    // ended far too early: animations are off or sped up
                    animationsEnabled = false
                    return
                }
                // With 3 pages, index 2 wraps to 0.
                pageIndex = (pageIndex + 1) % pages.size
                pages[pageIndex].apply {
                    // The page is reset to transparent and unmoved, and marked dirty so onDraw
                    // scales it again.
                    alpha = 0f
                    matrix.reset()
                    dirty = true
                    next.page = this
                    next.animatorSet?.removeAllListeners()
                    next.animatorSet?.cancel()
                    // The new set builds its own timer, so the chain continues page after page.
                    next.animatorSet = buildAnimatorSet(pageIndex, pages[pageIndex])
                    next.animatorSet?.start()
                    postInvalidate()
                }
            }
        })
        set.with(dummy)
        return animatorSet
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        current.page?.let { page ->
            page.bitmap?.let { bitmap ->
                paint.alpha = 255
                if (page.dirty) {
                    // Scales up only a bitmap shorter than the view. A 1000px bitmap in a 2000px
                    // view gives a scale of 2. preScale applies the scale before the translation,
                    // so the pan stays in screen pixels.
                    if (bitmap.height < height) {
                        val scale = height / bitmap.height.toFloat()
                        val m = page.matrix
                        m.preScale(scale, scale, 0f, 0f)
                        page.dirty = false
                    }
                }
                canvas.drawBitmap(bitmap, page.matrix, paint)
            }
        }
        next.page?.let { page ->
            page.bitmap?.let { bitmap ->
                paint.alpha = (255 * page.alpha).toInt()
                if (page.dirty) {
                    if (bitmap.height < height) {
                        val scale = height / bitmap.height.toFloat()
                        val m = page.matrix
                        m.preScale(scale, scale, 0f, 0f)
                        page.dirty = false
                    }
                }
                canvas.drawBitmap(bitmap, page.matrix, paint)
            }
        }
    }

    /**
     * Returns early for good if the system animation scale is below 0.5 or animators are off. With
     * no current set, the cycle restarts from page 0.
     */
    fun resumeAnimations() {
        if (!animationsEnabled) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33
            if (ValueAnimator.getDurationScale() < 0.5) {
                animationsEnabled = false
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!ValueAnimator.areAnimatorsEnabled()) {
                animationsEnabled = false
                return
            }
        }
        next.animatorSet?.resume()
        if (current.animatorSet != null) {
            current.animatorSet?.resume()
        } else {
            pageIndex = 0
            current.animatorSet = buildAnimatorSet(pageIndex, pages.first())
            current.animatorSet?.start()
        }
    }

    /**
     * Pausing keeps each set's progress and listeners, so resumeAnimations continues the same
     * chain.
     */
    fun pauseAnimations() {
        current.animatorSet?.pause()
        next.animatorSet?.pause()
    }
}
