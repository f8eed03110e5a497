package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.fensalin.joyparty.R

/**
 * The "more" menu of a moment, dropped at [offset] from the top end: delete for one's own moment,
 * report for another's. A tap outside calls [onDismiss].
 */
@Composable
fun MoreMenuPopup(
    offset: IntOffset,
    isMine: Boolean,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onDismiss: () -> Unit,
) {
    Popup(alignment = Alignment.TopEnd, offset = offset, onDismissRequest = onDismiss) {
        Column(
            Modifier
                .width(120.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(vertical = 6.dp)
        ) {
            val label = if (isMine) R.string.delete else R.string.report
            Text(
                stringResource(label),
                Modifier
                    .clickable { if (isMine) onDelete() else onReport() }
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                color = Color(0xFF272133),
                fontSize = 14.sp,
            )
        }
    }
}
