// Stand-in for Compose UI's SpanStyle under the shrunk package name r1: that of a0_2 (its $default constructor).
package r1

import androidx.compose.ui.text.SpanStyle as UiSpanStyle

class SpanStyle : a0_2 {
    constructor(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?,
        mask: Int, marker: Any?,
    ) : super(
        color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
        baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, drawStyle,
        mask, marker,
    )

    constructor(real: UiSpanStyle) : super(real)
}
