/*
 * Renders a rounded, tinted multi-line text input with a hint line pinned under it. It gives the
 * input focus and shows the soft keyboard once, when first shown. The text state is hoisted: the
 * field shows only the value passed in and reports each edit through onTextChanged. A caller that
 * does not feed the new value back sees no change. The count argument is only formatted into the
 * hint string, and computing it is up to the caller.
 */
package app.profileedit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalin.joyparty.R
import kotlinx.coroutines.delay
import theme.TextColor

@Composable
fun EditTextContent(
    onTextChanged: (TextFieldValue) -> Unit = {},
    value: TextFieldValue = TextFieldValue(),
    count: Int
) {

    val mFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so this runs once per entry into composition, not on each recomposition.
    // Focus is requested before the keyboard is shown, and a null controller just skips the show
    // step.
    LaunchedEffect(Unit) {
        mFocusRequester.requestFocus()
        delay(500)// 打开软键盘
        keyboardController?.show()
    }

    val shape = RoundedCornerShape(15.dp)
    val surface = remember { Color(0xFF8E8593).copy(alpha = 0.06f) }
    val tipText = remember { Color(0xFF9E90A5) }
    Surface(shape = shape, color = surface) {


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 180.dp)
                .padding(15.dp)
        ) {

            // The bottom padding keeps the typed text clear of the hint, which is aligned to the
            // bottom of the same Box.
            BasicTextField(
                value = value,
                onValueChange = { onTextChanged(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp)
                    .align(Alignment.CenterStart)
                    .focusRequester(mFocusRequester),
                textStyle = TextStyle(
                    color = TextColor,
                    fontSize = 16.sp
                )
            )

            Text(
                text = stringResource(R.string.can_input_word, count),
                modifier = Modifier.align(Alignment.BottomStart),
                color = tipText,
                fontSize = 12.sp
            )
        }
    }
}
