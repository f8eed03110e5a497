// Stand-in for Compose foundation's BasicTextFieldKt under its shrunk name c_2: a is BasicTextField on a String (the style as r1.i0_2), its defaults taken by the mask the compiled caller passes.
package z

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

open class c_2 {
    companion object {
        /**
         * A keyboardOptions, keyboardActions, visualTransformation or cursorBrush of the wrong
         * type is quietly replaced by the default here, while the library's BasicTextField has
         * typed parameters that accept nothing else.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun a(
            value: String,
            onValueChange: Function1<*, *>,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            readOnly: Boolean = false,
            textStyle: r1.i0_2? = null,
            keyboardOptions: Any? = null,
            keyboardActions: Any? = null,
            singleLine: Boolean = false,
            maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
            minLines: Int = 1,
            visualTransformation: Any? = null,
            onTextLayout: Function1<*, *>? = null,
            interactionSource: Any? = null,
            cursorBrush: Any? = null,
            decorationBox: Any? = null,
        ) = BasicTextField(
            value = value,
            onValueChange = { (onValueChange as Function1<String, Any?>).invoke(it) },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle?.real ?: TextStyle.Default,
            keyboardOptions = keyboardOptions as? KeyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions as? KeyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation as? VisualTransformation ?: VisualTransformation.None,
            onTextLayout = { result: TextLayoutResult -> (onTextLayout as Function1<TextLayoutResult, Any?>?)?.invoke(result) },
            interactionSource = interactionSource as? MutableInteractionSource,
            cursorBrush = cursorBrush as? Brush ?: SolidColor(Color.Black),
            decorationBox = (decorationBox as (@Composable (@Composable () -> Unit) -> Unit)?) ?: { inner -> inner() },
        )
    }
}
