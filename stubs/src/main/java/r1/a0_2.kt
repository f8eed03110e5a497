// Stand-in for Compose UI's SpanStyle under its shrunk name a0_2 (the real class is final and Java cannot call its constructors): holds the real style; its constructor is SpanStyle's $default one (colors and sizes as their longs, the weight as w1.c0_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle as UiSpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

open class a0_2(@JvmField val real: UiSpanStyle) {
    /** SpanStyle's $default constructor: mask bit 1 leaves the color unspecified, 2 the size, 128 the letter spacing, 2048 the background. */
    constructor(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?,
        mask: Int, marker: Any?,
    ) : this(
        UiSpanStyle(
            color = if (mask and 1 != 0) Color.Unspecified else w0.q1_2.toReal(color),
            fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = w1.c0_2.toReal(fontWeight),
            fontStyle = fontStyle as? FontStyle,
            fontSynthesis = fontSynthesis as? FontSynthesis,
            fontFamily = fontFamily as? FontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
            baselineShift = c2.a_2.toReal(baselineShift),
            textGeometricTransform = textGeometricTransform as? TextGeometricTransform,
            localeList = localeList as? LocaleList,
            background = if (mask and 2048 != 0) Color.Unspecified else w0.q1_2.toReal(background),
            textDecoration = textDecoration as? TextDecoration,
            shadow = shadow as? Shadow,
            platformStyle = platformStyle as? PlatformSpanStyle,
            drawStyle = drawStyle as? androidx.compose.ui.graphics.drawscope.DrawStyle,
        ),
    )

    override fun equals(other: Any?) = other is a0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
