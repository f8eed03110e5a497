// Stand-in for Compose material's TextKt under its shrunk name i0_2: b is Text, c its AnnotatedString form (colors and sizes as their longs, the weight as w1.c0_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

open class i0_2 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun b(
            text: String,
            modifier: Modifier? = Modifier,
            color: Long = Color.Unspecified.value.toLong(),
            fontSize: Long = TextUnit.Unspecified.packedValue,
            fontStyle: Any? = null,
            fontWeight: Any? = null,
            fontFamily: Any? = null,
            letterSpacing: Long = TextUnit.Unspecified.packedValue,
            textDecoration: Any? = null,
            textAlign: Any? = null,
            lineHeight: Long = TextUnit.Unspecified.packedValue,
            overflow: Int = TextOverflow.Clip.value,
            softWrap: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            minLines: Int = 1,
            onTextLayout: Function1<*, *>? = null,
            style: Any? = null,
        ) = androidx.compose.material.Text(
            text, modifier ?: Modifier, w0.q1_2.toReal(color), TextUnit(fontSize), fontStyle as? FontStyle,
            w1.c0_2.toReal(fontWeight), fontFamily as? FontFamily, TextUnit(letterSpacing), textDecoration as? TextDecoration,
            c2.i_2.toReal(textAlign), TextUnit(lineHeight), TextOverflow(overflow), softWrap, maxLines, minLines,
            (onTextLayout as? (TextLayoutResult) -> Unit) ?: {}, r1.i0_2.toReal(style) ?: LocalTextStyle.current,
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun c(
            text: AnnotatedString,
            modifier: Modifier? = Modifier,
            color: Long = Color.Unspecified.value.toLong(),
            fontSize: Long = TextUnit.Unspecified.packedValue,
            fontStyle: Any? = null,
            fontWeight: Any? = null,
            fontFamily: Any? = null,
            letterSpacing: Long = TextUnit.Unspecified.packedValue,
            textDecoration: Any? = null,
            textAlign: Any? = null,
            lineHeight: Long = TextUnit.Unspecified.packedValue,
            overflow: Int = TextOverflow.Clip.value,
            softWrap: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            minLines: Int = 1,
            inlineContent: Map<String, InlineTextContent>? = null,
            onTextLayout: Function1<*, *>? = null,
            style: Any? = null,
        ) = androidx.compose.material.Text(
            text, modifier ?: Modifier, w0.q1_2.toReal(color), TextUnit(fontSize), fontStyle as? FontStyle,
            w1.c0_2.toReal(fontWeight), fontFamily as? FontFamily, TextUnit(letterSpacing), textDecoration as? TextDecoration,
            c2.i_2.toReal(textAlign), TextUnit(lineHeight), TextOverflow(overflow), softWrap, maxLines, minLines,
            inlineContent ?: emptyMap(), (onTextLayout as? (TextLayoutResult) -> Unit) ?: {},
            r1.i0_2.toReal(style) ?: LocalTextStyle.current,
        )
    }
}
