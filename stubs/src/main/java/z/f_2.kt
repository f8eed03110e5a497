// Stand-in for Compose foundation's ClickableTextKt under its shrunk name f_2: a is ClickableText on the r1.d_2 string (the style as r1.i0_2, the overflow its int), the layout handed on as r1.e0_2; its defaults taken by the mask the compiled caller passes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package z

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

open class f_2 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun a(
            text: r1.d_2,
            modifier: Modifier = Modifier,
            style: r1.i0_2? = null,
            softWrap: Boolean = true,
            overflow: Int = TextOverflow.Clip.value,
            maxLines: Int = Int.MAX_VALUE,
            onTextLayout: Function1<*, *>? = null,
            onClick: Function1<*, *>,
        ) = ClickableText(
            text = text.real,
            modifier = modifier,
            style = style?.real ?: TextStyle.Default,
            softWrap = softWrap,
            overflow = TextOverflow(overflow),
            maxLines = maxLines,
            onTextLayout = { (onTextLayout as Function1<Any?, Any?>?)?.invoke(r1.e0_2(it)) },
            onClick = { (onClick as Function1<Any?, Any?>).invoke(it) },
        )
    }
}
