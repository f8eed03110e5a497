package app.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.comment.ui.LoadingCircleKt
import g0.ComposerShim

/** The app's loading circle on a dark rounded square, shown as a dialog; it closes only as [properties] allow. */
@Composable
fun LoadingDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    properties: DialogProperties = DialogProperties(),
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Box(
            modifier = modifier
                .size(80.dp)
                .background(Color(0x99000000), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            LoadingCircleKt.LoadingCircle(Modifier.size(50.dp), ComposerShim.of(currentComposer), 0, 0)
        }
    }
}

/**
 * The app's loading circle, which a page shows in place of its content while the first load runs;
 * a text, when given, stands under it.
 */
@Composable
fun LoadingContent(text: String? = null) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LoadingCircleKt.LoadingCircle(Modifier.size(50.dp), ComposerShim.of(currentComposer), 0, 0)
        if (text != null) {
            Text(text)
        }
    }
}
