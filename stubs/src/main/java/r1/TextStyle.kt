// Stand-in for Compose UI's TextStyle under the shrunk package name r1: that of i0_2 (its $default constructor), and c its copy$default as a TextStyle.
package r1

import androidx.compose.ui.text.TextStyle as UiTextStyle

class TextStyle : i0_2 {
    /**
     * Everything goes through i0_2, so the arguments it drops are lost here too: shadow,
     * localeList, textDirection, textIndent, hyphens and the others. The library's TextStyle
     * applies them.
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Any?,
        textDirection: Any?, lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?,
        lineBreak: Any?, hyphens: Any?, textMotion: Any?, mask: Int, marker: Any?,
    ) : super(
        color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
        textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign, textDirection,
        lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker,
    )

    constructor(real: UiTextStyle) : super(real)

    /**
     * c copies through i0_2.c, so those same arguments keep the old style's values whatever the
     * mask.
     */
    companion object {
        /** copy$default of i0_2, the copy again a TextStyle. */
        @JvmStatic fun c(
            style: i0_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
            fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
            textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
            drawStyle: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Long, textIndent: Any?,
            platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?, textMotion: Any?, mask: Int,
            marker: Any?,
        ): TextStyle = TextStyle(
            i0_2.c(
                style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
                textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask,
                marker,
            ).real,
        )
    }
}
