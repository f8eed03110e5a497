/*
 * Builds GradientDrawable and StateListDrawable backgrounds and assigns them to one target View in
 * fluent chains that start with forView or create. Single backgrounds go through createDrawable
 * and applyBackground; stateful ones are built by resetStateDrawable, then addState calls, then
 * applyStateDrawable, in that order. When UrlConfig.isGrayEnabled() is true, gradient directions
 * and corner radii are mirrored left to right. Every setter returns the builder so calls can be
 * chained.
 */
package app.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.build.UrlConfig
import com.fensalin.joyparty.R
import com.fensalin.singlite.App

class BackgroundBuilder {

    companion object {
        /** 提供入口 */
        @JvmStatic
        fun forView(view: View): BackgroundBuilder {
            // Setting mView here is the only assignment, so every apply method needs a builder
            // made by forView or create.
            val builder = BackgroundBuilder()
            builder.mView = view
            return builder
        }

        /** The entry under the name most callers use. */
        @JvmStatic
        fun create(view: View): BackgroundBuilder = forView(view)

        /** The companion under the field name the Java callers use. */
        @JvmField
        val companion: Companion = this
    }

    /**
     * Uninitialized until forView sets it; any background call on a builder made another way
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: View

    private val drawables = ArrayList<Drawable>()

    /**
     * Holds the state list being built; addState before resetStateDrawable throws because this is
     * still uninitialized.
     */
    private lateinit var backgroundDrawables: StateListDrawable

    /**
     * The state is a single attribute; a negative value, as applyStateColors passes, matches when
     * that state is absent. StateListDrawable uses the first entry that matches, so the order of
     * calls sets priority.
     */
    fun addState(
        colors: IntArray?, orientation: GradientDrawable.Orientation?,
        color: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int, state: Int
    ): BackgroundBuilder {
        backgroundDrawables.addState(
            intArrayOf(state),
            createDrawable(colors, orientation, color, cornerRadius, strokeWidth, strokeColor)
        )
        return this
    }

    fun createDrawable(
        colors: IntArray?, orientation: GradientDrawable.Orientation?,
        color: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int
    ): GradientDrawable {
        val drawable = GradientDrawable()
        // Null colors gives a solid fill of color; otherwise a linear gradient is drawn and color
        // is ignored.
        if (colors == null) {
            drawable.setColor(color)
        } else {
            var newOrientation = orientation
            // With gray enabled, directions are mirrored horizontally: LEFT_RIGHT and RIGHT_LEFT
            // swap, BL_TR becomes BR_TL, and TR_BL becomes TL_BR; TOP_BOTTOM and BOTTOM_TOP fall
            // to else and stay unchanged.
            if (orientation != null && UrlConfig.isGrayEnabled()) {
                when (orientation) {
                    GradientDrawable.Orientation.LEFT_RIGHT -> newOrientation =
                        GradientDrawable.Orientation.RIGHT_LEFT

                    GradientDrawable.Orientation.RIGHT_LEFT -> newOrientation =
                        GradientDrawable.Orientation.LEFT_RIGHT

                    GradientDrawable.Orientation.BL_TR -> newOrientation =
                        GradientDrawable.Orientation.BR_TL

                    GradientDrawable.Orientation.BR_TL -> newOrientation =
                        GradientDrawable.Orientation.BL_TR

                    GradientDrawable.Orientation.TR_BL -> newOrientation =
                        GradientDrawable.Orientation.TL_BR

                    GradientDrawable.Orientation.TL_BR -> newOrientation =
                        GradientDrawable.Orientation.TR_BL

                    else -> {}
                }
            }
            drawable.orientation = newOrientation
            drawable.colors = colors
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        drawable.cornerRadius = cornerRadius
        // withColor passes width 0 and color 0, which is fully transparent, so that path shows no
        // stroke.
        drawable.setStroke(strokeWidth, strokeColor)
        return drawable
    }

    fun resetStateDrawable(): BackgroundBuilder {
        // Replaces rather than clears the state list, so entries from earlier chains are dropped
        // and addState calls are allowed afterwards.
        backgroundDrawables = StateListDrawable()
        return this
    }

    fun withColor(color: Int, cornerRadius: Float): BackgroundBuilder {
        return withColorAndStroke(color, cornerRadius, 0, 0)
    }

    fun withColorAndStroke(
        color: Int,
        cornerRadius: Float,
        strokeWidth: Int,
        strokeColor: Int
    ): BackgroundBuilder {
        return applyBackground(null, null, color, cornerRadius, strokeWidth, strokeColor)
    }

    fun applyBackground(
        colors: IntArray?,
        orientation: GradientDrawable.Orientation?,
        color: Int,
        cornerRadius: Float,
        strokeWidth: Int,
        strokeColor: Int
    ): BackgroundBuilder {
        // Each call assigns a new drawable, replacing whatever background the view had, including
        // a state list.
        mView.background =
            createDrawable(colors, orientation, color, cornerRadius, strokeWidth, strokeColor)
        return this
    }

    /** 渐变色背景圆角 */
    fun withRadius(radius: Float) = applyStateColors(radius, false)

    /**
     * Entry order matters: a disabled view shows the gray pair even while pressed; an enabled
     * pressed view shows the pressed entry, drawn TR_BL; anything else matches the not-pressed
     * entry, drawn BL_TR, so pressing reverses the gradient direction. The radius goes through
     * ScreenUtil.dpToPx before use.
     */
    fun applyStateColors(radius: Float, softened: Boolean): BackgroundBuilder {
        resetStateDrawable()
            //enabled 不可用
            .addState(
                intArrayOf(App.resolveColor(R.color.color_E9E8EA), App.resolveColor(R.color.color_E9E8EA)),
                GradientDrawable.Orientation.BL_TR, Color.TRANSPARENT,
                ScreenUtil.dpToPx(radius), 0, 0, -android.R.attr.state_enabled
            )
        // softened only swaps the pressed colors for the _80 resources; the disabled and normal
        // entries are unaffected.
        if (softened) {//pressed 柔化状态
            addState(
                intArrayOf(App.resolveColor(R.color.brush_start_80), App.resolveColor(R.color.brush_end_80)),
                GradientDrawable.Orientation.TR_BL, Color.TRANSPARENT,
                ScreenUtil.dpToPx(radius), 0, 0, android.R.attr.state_pressed
            )
        } else {//pressed
            addState(
                intArrayOf(App.resolveColor(R.color.brush_start), App.resolveColor(R.color.brush_end)),
                GradientDrawable.Orientation.TR_BL, Color.TRANSPARENT,
                ScreenUtil.dpToPx(radius), 0, 0, android.R.attr.state_pressed
            )
        }
        //normal
        addState(
            intArrayOf(App.resolveColor(R.color.brush_start), App.resolveColor(R.color.brush_end)),
            GradientDrawable.Orientation.BL_TR, Color.TRANSPARENT,
            ScreenUtil.dpToPx(radius), 0, 0, -android.R.attr.state_pressed
        )
        // The state list exists only in the builder until this assigns it to the view.
        applyStateDrawable()
        return this
    }

    fun applyStateDrawable(): BackgroundBuilder {
        mView.background = backgroundDrawables
        return this
    }

    /** 圆角 topLeft topRight bottomLeft bottomRight */
    fun setCornerRadii2(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ): BackgroundBuilder {
        // The view's background must already be a GradientDrawable, as applyBackground or
        // withColor leave it; after applyStateColors it is a StateListDrawable and the cast throws
        // ClassCastException. The array holds x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left. The parameters are copied into vars because Kotlin parameters
        // cannot be reassigned.
        var topLeft = topLeft
        var topRight = topRight
        var bottomLeft = bottomLeft
        var bottomRight = bottomRight
        // Mirrors left and right; for example (4, 0, 0, 8) becomes top-left 0, top-right 4,
        // bottom-left 8, bottom-right 0.
        if (UrlConfig.isGrayEnabled()) {
            val temp = topLeft
            topLeft = topRight
            topRight = temp
            val temp2 = bottomRight
            bottomRight = bottomLeft
            bottomLeft = temp2
        }
        (mView.background as GradientDrawable).cornerRadii =
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        return this
    }

}
