// Stand-in for Compose UI's TextStyle under its shrunk name i0_2: holds the real style; its constructor is TextStyle's $default one and c its copy$default (colors and sizes as their longs, the weight as w1.c0_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as UiTextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

open class i0_2(@JvmField val real: UiTextStyle) {
    /**
     * Only color, size, weight, fontStyle, family, feature settings, letter spacing, baseline
     * shift, background, decoration, alignment and line height reach the real style.
     * fontSynthesis, textGeometricTransform, localeList, shadow, drawStyle, textDirection,
     * textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens and textMotion are dropped,
     * where the library's constructor applies them. The brush form below drops the same set.
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Any?,
        textDirection: Any?, lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?,
        lineBreak: Any?, hyphens: Any?, textMotion: Any?, mask: Int, marker: Any?,
    ) : this(
        UiTextStyle(
            color = if (mask and 1 != 0) Color.Unspecified else w0.q1_2.toReal(color),
            fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = w1.c0_2.toReal(fontWeight),
            fontStyle = fontStyle as? FontStyle,
            fontFamily = fontFamily as? FontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
            baselineShift = c2.a_2.toReal(baselineShift),
            background = if (mask and 2048 != 0) Color.Unspecified else w0.q1_2.toReal(background),
            textDecoration = textDecoration as? TextDecoration,
            textAlign = c2.i_2.toReal(textAlign) ?: TextAlign.Unspecified,
            lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
        ),
    )

    /** TextStyle's $default constructor of the brush form (the brush as w0.f1_2 or a real Brush). */
    constructor(
        brush: Any?, alpha: Float, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
        fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
        textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
        drawStyle: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Long, textIndent: Any?,
        platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?, textMotion: Any?, mask: Int,
        marker: Any?,
    ) : this(
        UiTextStyle(
            brush = if (mask and 1 != 0) null else w0.f1_2.toReal(brush),
            alpha = if (mask and 2 != 0) Float.NaN else alpha,
            fontSize = if (mask and 4 != 0) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = w1.c0_2.toReal(fontWeight),
            fontStyle = fontStyle as? FontStyle,
            fontFamily = fontFamily as? FontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = if (mask and 256 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
            baselineShift = c2.a_2.toReal(baselineShift),
            background = if (mask and 4096 != 0) Color.Unspecified else w0.q1_2.toReal(background),
            textDecoration = textDecoration as? TextDecoration,
            textAlign = c2.i_2.toReal(textAlign) ?: TextAlign.Unspecified,
            lineHeight = if (mask and 262144 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
        ),
    )

    /** getFontSize: the packed long of its font size. */
    fun l(): Long = real.fontSize.packedValue

    override fun equals(other: Any?) = other is i0_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        /** copy$default: each argument whose bit is set in mask keeps the style's own value. */
        @JvmStatic fun c(
            style: i0_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
            fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
            textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
            drawStyle: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Long, textIndent: Any?,
            platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?, textMotion: Any?, mask: Int,
            marker: Any?,
        ): i0_2 {
            val r = style.real
            // This copy never replaces fontSynthesis, textGeometricTransform, localeList, shadow,
            // textDirection, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens or
            // textMotion. They keep the style's own values whatever the mask, while the library's
            // copy takes each one whose bit is clear.
            return i0_2(
                r.copy(
                    color = if (mask and 1 != 0) r.color else w0.q1_2.toReal(color),
                    fontSize = if (mask and 2 != 0) r.fontSize else TextUnit(fontSize),
                    fontWeight = if (mask and 4 != 0) r.fontWeight else w1.c0_2.toReal(fontWeight),
                    fontStyle = if (mask and 8 != 0) r.fontStyle else fontStyle as? FontStyle,
                    fontFamily = if (mask and 32 != 0) r.fontFamily else fontFamily as? FontFamily,
                    fontFeatureSettings = if (mask and 64 != 0) r.fontFeatureSettings else fontFeatureSettings,
                    letterSpacing = if (mask and 128 != 0) r.letterSpacing else TextUnit(letterSpacing),
                    baselineShift = if (mask and 256 != 0) r.baselineShift else c2.a_2.toReal(baselineShift),
                    background = if (mask and 2048 != 0) r.background else w0.q1_2.toReal(background),
                    textDecoration = if (mask and 4096 != 0) r.textDecoration else textDecoration as? TextDecoration,
                    drawStyle = if (mask and 16384 != 0) r.drawStyle else y0.Stroke.toReal(drawStyle),
                    textAlign = if (mask and 32768 != 0) r.textAlign else c2.i_2.toReal(textAlign) ?: TextAlign.Unspecified,
                    lineHeight = if (mask and 131072 != 0) r.lineHeight else TextUnit(lineHeight),
                ),
            )
        }

        /** The real style of an i0_2 or a real TextStyle. */
        @JvmStatic fun toReal(value: Any?): UiTextStyle? = (value as? i0_2)?.real ?: value as? UiTextStyle
    }
}
