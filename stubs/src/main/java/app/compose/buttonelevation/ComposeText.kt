// Stand-in for Compose material's Text in the renamed package app.compose.buttonelevation under the callers' name ComposeText: text is Text (c0.i0_2's b).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.buttonelevation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

class ComposeText : i0_2() {
    companion object {
        @JvmStatic @Composable
        fun text(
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
        ) = b(
            text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        )
    }
}
