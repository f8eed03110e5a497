package action

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The trailing action slot of a title bar: a 70 x 50 box with its content (a save text and the
 * like) centred in it.
 */
@Composable
fun ActionBox(content: @Composable () -> Unit) {
    Box(modifier = Modifier.size(70.dp, 50.dp), contentAlignment = Alignment.Center) {
        content()
    }
}
