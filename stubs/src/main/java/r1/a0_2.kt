// Stand-in for Compose UI's SpanStyle under its shrunk name a0_2: holds the real style; its constructor is SpanStyle's $default one (colors and sizes as their longs, the weight as w1.c0_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

class a0_2(@JvmField val real: SpanStyle) {
    constructor(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?,
        mask: Int, marker: Any?,
    ) : this(
        SpanStyle(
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
        ),
    )

    override fun equals(other: Any?) = other is a0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
