package focus2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import g0.ComposerShim

/**
 * The Kotlin call form of [FocusButtonKt.FocusButton]: onClick gets the state the tap asks for.
 * fontSize is read as sp.
 */
@Composable
fun FocusButton(
    focused: Boolean,
    highlighted: Boolean = false,
    fontSize: TextUnit = 12.sp,
    onClick: (Boolean) -> Unit,
) {
    FocusButtonKt.FocusButton(
        focused, highlighted, d2.t_2.c(fontSize.value.toDouble()),
        { onClick(it); Unit },
        ComposerShim.of(currentComposer), 0, 0,
    )
}
