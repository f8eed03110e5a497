package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** The rank slot at the start of a rank row: its content (the rank number or label) centred. */
@Composable
fun RankBox(content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        content()
    }
}
