/*
 * Shows a stack of small round avatars in a `FrameLayout`, each pinned to the end and 13dp further
 * from it than the one in front. `setPhotos` resets the state and `layoutPhotos` adds up to
 * `visibleCount` views. When every photo fits, the layout just sizes its width. Otherwise two
 * animators run an endless loop through their end listeners. The fade hides the frontmost child
 * (the last index). `recycleTopView` then removes that child and inserts the next photo, hidden,
 * at index 0. The slide shifts the remaining views away from the end and fades the new one in,
 * then starts the fade again. `currentIndex`, `photos` and the child order are shared by these
 * steps and must stay in step.
 */
package com.fensalin.singlite.function.home.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.gone
import app.image.ImageOptions
import app.image2.ImageLoader
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.RoundImageView1

class PortraitAnimLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var slideAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null

    private var currentIndex = 0
    private val fadeDuration = 740
    private val fadeRange = 300
    private val slideDistance = 440

    private val photos: MutableList<String> = ArrayList()
    private var visibleCount = 3

    // Drops the faded-out front view and queues the next photo at the back
    private fun recycleTopView() {
        removeViewAt(visibleCount - 1)
        // `currentIndex` is incremented before the modulo, so photos wrap around. For example,
        // with 5 photos and `visibleCount` 3 it starts at 2 and then picks 3, 4, 0, 1 and so on.
        val view = createPhotoView(photos[++currentIndex % photos.size], 0)
        view.alpha = 0f
        addView(view, 0)
    }

    private fun createPhotoView(photo: String, marginEnd: Int): View {
        val imageView = RoundImageView1(context)
        imageView.setBorder(1f, colorOf(R.color.pure_white))
        imageView.setType(0)
        val layoutParams = LayoutParams(20.dpToPx, 20.dpToPx)
        layoutParams.gravity = Gravity.END
        layoutParams.marginEnd = marginEnd
        imageView.layoutParams = layoutParams
        ImageLoader.getInstance().displayUrlWithRequest(
            imageView,
            photo,
            ImageOptions.DEFAULT
        )

        return imageView
    }

    private fun startFadeAnimation() {
        // Each animator is built once and reused, so its listeners are attached only once.
        if (fadeAnimator == null) {
            fadeAnimator = ValueAnimator.ofInt(0, fadeRange).apply {
                addUpdateListener {
                    val value = it.animatedValue as Int
                    // The alpha runs from 1 down to 0 over the range. At a value of 150 out of 300
                    // it is 0.5. `fadeRange` only sets the resolution, because `fadeDuration` sets
                    // the time.
                    getChildAt(visibleCount - 1).alpha = (fadeRange - value) * 1f / fadeRange
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        recycleTopView()
                        startSlideAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                interpolator = LinearInterpolator()
                duration = fadeDuration.toLong()
                repeatCount = 0
            }
        }

        fadeAnimator?.start()
    }

    private fun startSlideAnimation() {
        if (slideAnimator == null) {
            slideAnimator = ValueAnimator.ofInt(0, slideDistance).apply {
                addUpdateListener {
                    val value = it.animatedValue as Int
                    // The shift grows linearly to 13dp. At a value of 220 out of 440 it is half of
                    // 13dp in pixels, truncated to an int.
                    val translation = (13.dpToPxFloat * value / slideDistance).toInt()

                    getChildAt(visibleCount - 1).let { child ->
                        val layoutParams = child.layoutParams as LayoutParams
                        // The back child moves from 13dp to 26dp from the end, taking the place of
                        // the removed front view. The middle child moves from 0 to 13dp, which
                        // leaves the end slot for index 0.
                        layoutParams.marginEnd = 13.dpToPx + translation
                        child.layoutParams = layoutParams
                    }
                    getChildAt(visibleCount - 2).let { child ->
                        val layoutParams = child.layoutParams as LayoutParams
                        layoutParams.marginEnd = translation
                        child.layoutParams = layoutParams
                    }

                    val alpha = (value * 1f / slideDistance).coerceAtMost(1f)
                    // Index 0 is the view that `recycleTopView` added with alpha 0, so it fades in
                    // while the others shift.
                    getChildAt(0).alpha = alpha
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        startFadeAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                interpolator = LinearInterpolator()
                // The slide lasts `slideDistance` milliseconds, 440, because one constant serves
                // as both range and duration.
                duration = slideDistance.toLong()
                repeatCount = 0
            }
        }

        slideAnimator?.start()
    }

    private fun layoutPhotos() {
        // `currentIndex` becomes the last photo placed. Views are added from that photo down to
        // index 0, so `photos[0]` is added last, draws on top and sits farthest from the end. With
        // 2 photos, `photos[1]` gets 0dp and `photos[0]` gets 13dp.
        currentIndex = visibleCount.coerceAtMost(photos.size) - 1
        var offsetX = 0
        for (i in currentIndex downTo 0) {
            addView(createPhotoView(photos[i], offsetX))
            offsetX += 13.dpToPx
        }
        updateAnimation()
    }

    private fun updateWidth() {
        val layoutParams = layoutParams
        // This runs only when every photo is shown. The width is one 20dp avatar plus 13dp for
        // each further one, so 3 photos give 46dp.
        layoutParams.width = 20.dpToPx + (photos.size - 1) * 13.dpToPx
        this.layoutParams = layoutParams
    }

    private fun updateAnimation() {
        // The loop needs more photos than slots. This also guarantees `visibleCount` children
        // exist for the `getChildAt` calls in both animators.
        if (photos.size <= visibleCount) {
            updateWidth()
        } else {
            startFadeAnimation()
        }
    }

    fun setPhotos(photos: List<String>?) {
        if (photos.isNullOrEmpty()) {
            // A null or empty list calls `gone()` and leaves the current children and animators
            // untouched.
            gone()
        } else {
            // A new list replaces the old one: the old loop stops, its avatars go and the width
            // wraps again before the new ones are laid out.
            listOf(slideAnimator, fadeAnimator).forEach { it?.removeAllListeners(); it?.cancel() }
            // Clearing both references makes the next start build fresh animators with new
            // listeners.
            slideAnimator = null
            fadeAnimator = null
            removeAllViews()
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.photos.clear()
            this.photos.addAll(photos)
            layoutPhotos()
        }
    }

    /**
     * Detaching cancels both running animators and drops their listeners, so neither runs
     * callbacks on a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        slideAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
        fadeAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
    }
}
