/*
 * Animates a swap between a static icon and a second image view, and changes a label to match.
 * show fades and shrinks the icon, then grows and fades in the other view while setting
 * normalText. hide runs the reverse with a brief overshoot of the icon and sets specialText. Both
 * views are sized from originalSize, which is read once from the second view's height, and each
 * view's layout params object is reused across frames. Each animator is built on first use and
 * kept for later calls, and reset cancels both and restores both views to originalSize.
 */
package app.toggle

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

class IconTextSwitcher(
    svga: ImageView,
    icon: ImageView,
    tv: TextView,

    private val normalText: String,
    private val specialText: String
) {

    private val svgaView: ImageView = svga

    private val iconView: ImageView = icon

    private val textView: TextView = tv

    private var hideAnimator: ValueAnimator? = null

    private var showAnimator: ValueAnimator? = null

    /**
     * Used as both width and height, so both views end up square.
     */
    private val originalSize: Int

    private val svgaParams: ViewGroup.LayoutParams = svga.layoutParams

    private val iconParams: ViewGroup.LayoutParams = icon.layoutParams

    init {
        originalSize = svgaParams.height
    }

    /**
     * Cancelling first keeps a pending update from overwriting the restored sizes.
     */
    fun reset() {
        showAnimator?.cancel()
        hideAnimator?.cancel()
        svgaParams.height = originalSize
        svgaParams.width = originalSize
        svgaView.layoutParams = svgaParams

        iconParams.height = originalSize
        iconParams.width = originalSize
        iconView.layoutParams = iconParams
    }

    /**
     * The value runs from 0 to 0.5 over 500ms in four equal 125ms segments. The icon leaves in the
     * first segment, the other view enters in the second, and values above 0.4 change nothing.
     * With originalSize 100 and ratio 0.1, the icon is 55px with alpha 0.5.
     */
    private fun onShowUpdate(animator: ValueAnimator) {
        val ratio = animator.animatedValue as Float
        if (ratio <= 0.2f) {
            iconView.alpha = 1f - ratio / 0.2f
            iconParams.width = (originalSize - originalSize * 0.9f * ratio / 0.2f).toInt()
            iconParams.height = (originalSize - originalSize * 0.9f * ratio / 0.2f).toInt()
            iconView.layoutParams = iconParams
        } else if (ratio <= 0.4f) {
            svgaView.alpha = (ratio - 0.2f) / 0.2f
            // Grows from 10% to full size. For example, with 100 at ratio 0.3 the size is 10 + 45
            // = 55.
            svgaParams.width = (originalSize * 0.1f + originalSize * 0.9f * (ratio - 0.2f) / 0.2f).toInt()
            svgaParams.height = (originalSize * 0.1f + originalSize * 0.9f * (ratio - 0.2f) / 0.2f).toInt()
            svgaView.layoutParams = svgaParams
            textView.text = normalText
        }
    }

    /**
     * The value runs from 0 to 0.45 over 550ms in three equal segments of about 183ms each. The
     * second view shrinks out, the icon grows in, and then the icon settles.
     */
    private fun onHideUpdate(animator: ValueAnimator) {
        val ratio = animator.animatedValue as Float
        if (ratio <= 0.2f) {
            svgaView.alpha = 1f - ratio / 0.2f
            svgaParams.width = (originalSize - originalSize * 0.9f * ratio / 0.2f).toInt()
            svgaParams.height = (originalSize - originalSize * 0.9f * ratio / 0.2f).toInt()
            svgaView.layoutParams = svgaParams
        } else if (ratio <= 0.4f) {
            // The icon grows past its original size, then settles back in the next step
            iconView.alpha = (ratio - 0.2f) / 0.2f
            // With originalSize 100, the width goes from 10 at ratio 0.2 to 110 at 0.4.
            iconParams.width = (originalSize * 0.1f + originalSize * (ratio - 0.2f) / 0.2f).toInt()
            iconParams.height = (originalSize * 0.1f + originalSize * (ratio - 0.2f) / 0.2f).toInt()
            iconView.layoutParams = iconParams
        } else if (ratio <= 0.45f) {
            // Shrinks from 110 at 0.4 back to 100 at 0.45, for originalSize 100.
            iconParams.width = (originalSize * 1.1f - originalSize * 0.1f * (ratio - 0.4) / (0.05f)).toInt()
            iconParams.height = (originalSize * 1.1f - originalSize * 0.1f * (ratio - 0.4) / (0.05f)).toInt()
            iconView.layoutParams = iconParams
            textView.text = specialText
        }
    }

    fun show() {
        if (showAnimator == null) {
            // The keyframes are spaced evenly in time, so each listed value is reached after
            // another quarter of the duration.
            showAnimator = ValueAnimator.ofFloat(0f, 0.2f, 0.4f, 0.45f, 0.5f)
            showAnimator?.interpolator = LinearInterpolator()
            showAnimator?.duration = 500L
            showAnimator?.addUpdateListener { animator ->
                onShowUpdate(animator)
            }
        }
        showAnimator?.start()
    }

    fun hide() {
        if (hideAnimator == null) {
            // With three intervals, each listed value is reached after another third of the 550ms.
            hideAnimator = ValueAnimator.ofFloat(0f, 0.2f, 0.4f, 0.45f)
            hideAnimator?.duration = 550L
            hideAnimator?.interpolator = LinearInterpolator()
            hideAnimator?.addUpdateListener { animator ->
                onHideUpdate(animator)
            }
        }
        hideAnimator?.start()
    }
}
