/*
 * A TextView whose size, weight and font come from its own styleable attributes and a
 * density-based size rule. The constructor chain ends in readAttributes, which reads the flags and
 * pushes the current size back through the overridden setTextSize overloads. Every dp, sp or
 * text-appearance size funnels into setTextSize(Float), which applies it as sp, or as pixels times
 * density, depending on useSpUnits. When HSingLinkMovementMethod is set, touch results come from
 * that movement method's own handled flag.
 */
package com.fensalin.singlite.deprecate.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import app.text.HSingLinkMovementMethod

open class HSingTextXView : AppCompatTextView {
    /**
     * When true, isFocused always reports true; TextView checks focus, for example before running
     * a marquee.
     */
    private var forcedFocus = false
    /**
     * Set from the inverse of styleable index 1; decides whether setTextSize(Float) applies sizes
     * as sp or as raw pixels.
     */
    private var useSpUnits = true
    /**
     * Keeps its default of 3 in edit mode, where readAttributes returns before reading the display
     * density.
     */
    private var density = 3f

    enum class FontType(val value: Int) {
        DEFAULTT(0),
        VAGROUNT(1),
        DINPROBOLD(2),
        DINPROITALIC(3),
    }

    enum class TextWeight(val value: Int) {
        REGULAR(1),
        MEDIUM(2),
        SEMIBOLD(3)
    }

    constructor(context: Context) : this(context, null)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Edit mode skips all attributes, so the preview keeps TextView's own size and typeface.
        if (isInEditMode) {
            return
        }

        // Get density
        density = resources.displayMetrics.density

        // Initiate our initial TextView scale size and set font
        // Read a list of attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HSingTextXView)
        // Indices follow the attribute order in the HSingTextXView styleable: 0 forced focus, 1
        // inverted into useSpUnits, 2 font id, 3 weight.
        useSpUnits = !typedArray.getBoolean(1, false)
        // Set forced focus
        forcedFocus = typedArray.getBoolean(0, false)
        // Set size
        textSize = ScreenUtil.pxToDp(context, textSize)
        // Weight is applied before font, so for font ids 1 to 3 setFontTTF replaces the typeface
        // set here, while the paint's fake-bold flag stays.
        setTextWight(typedArray.getInt(3, -1))
        setFontTTF(typedArray.getInt(2, FontType.DEFAULTT.value))
        // Recycle the data
        typedArray.recycle()
        textDirection = TEXT_DIRECTION_LOCALE
    }

    /**
     * 设置字体粗细
     */
    private fun setTextWight(weight: Int) {
        // Only 1, 2 and 3 map to a weight; any other value, such as the -1 attribute default,
        // leaves paint and typeface unchanged.
        if (weight == TextWeight.REGULAR.value) setRegularWeight() else if (weight == TextWeight.SEMIBOLD.value) setSemiboldWeight() else if (weight == TextWeight.MEDIUM.value) setMediumWeight()
    }

    private fun setMediumWeight() {
        setFakeBold(true);
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    private fun setRegularWeight() {
        setFakeBold(false);
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    private fun setSemiboldWeight() {
        setFakeBold(false);
        typeface = Typeface.defaultFromStyle(Typeface.BOLD);
    }


    override fun isFocused(): Boolean {
        if (forcedFocus) return true
        return super.isFocused()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = super.onTouchEvent(event)
        // super runs first so the movement method sees the event; the value returned to the parent
        // then comes from isTouchHandled, not from super.
        if (movementMethod != null && movementMethod is HSingLinkMovementMethod) {
            handled = (movementMethod as HSingLinkMovementMethod).isTouchHandled()
        }
        return handled
    }

    /**
     * Both branches pass sp, which the two-argument override routes to setTextSize(Float).
     */
    fun setTextSizeIf(sizeNormalSp: Float, sizeConditionSp: Float, condition: (HSingTextXView) -> Boolean) {
        if (condition(this)) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeConditionSp)
        } else {
           setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeNormalSp)
        }
    }

    /**
     * To set font bolded
     *
     * @param v - true/false.
     */
    fun setFakeBold(v: Boolean) {
        paint.isFakeBoldText = v
    }

    /**
     * To set TTF Font
     *
     * @param fontId - Font identifier
     */
    fun setFontTTF(fontId: Int) {
        // Font id 0 or an unknown id leaves the typeface untouched; a load failure is printed and
        // also leaves it as it was.
        try {
            if (fontId == FontType.VAGROUNT.value) this.typeface =
                ResourcesCompat.getFont(context, R.font.vag_rounded_bold)
            else if (fontId == FontType.DINPROBOLD.value) this.typeface =
                Typeface.createFromAsset(
                    context.assets,
                    "fonts/din_pro_bold.OTF"
                ) else if (fontId == FontType.DINPROITALIC.value) this.typeface =
                Typeface.createFromAsset(context.assets, "fonts/DIN_BoldItalic.otf")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overriding default function
     * To use only app resource TextApearance attribute
     */
    override fun setTextAppearance(resId: Int) {
        // Routes to the two-argument overload so the density division there also applies.
        setTextAppearance(context, resId)
    }

    /**
     * Overriding default function
     * To make it resolution/devise independed
     *
     * @param size - Size in DP density
     */
    override fun setTextSize(size: Float) {
        // Example at density 3 with size 14: pixelSize is 42, so useSpUnits applies 14 sp and
        // otherwise 42 px. readAttributes feeds this method with pxToDp of the current pixel size.
        val pixelSize = size * density
        if (useSpUnits) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_SP, pixelSize / density)
        } else {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize)
        }
    }

    /**
     * Overriding default function
     * To use only app resource TextApearance attribute
     */
    override fun setTextAppearance(context: Context?, attr: Int) {
        super.setTextAppearance(context, attr)
        // Reads back the pixel size the appearance just set and divides it by density. For
        // example, 48 px at density 3 becomes 16, which then goes through setTextSize(Float).
        textSize /= density
    }

    /**
     * Overriding default function
     * To make it resolution/devise independed
     *
     * @param unit - Size unit in specified densitive
     * @param size - Size in format above
     */
    override fun setTextSize(unit: Int, size: Float) {
        // dp and sp both go to setTextSize(Float), so dp is treated as sp when useSpUnits is true,
        // and both become size times density pixels when it is false. Other units pass straight
        // through.
        if (unit == TypedValue.COMPLEX_UNIT_DIP || unit == TypedValue.COMPLEX_UNIT_SP) {
            textSize = size
        } else {
            super.setTextSize(unit, size)
        }
    }

    fun setTextWight(textWeight: TextWeight) {
        // Enum entry point to the private int version.
        setTextWight(textWeight.value)
    }

    companion object
}
