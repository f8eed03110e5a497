/*
 * Draws one tappable popup-menu row, with a fixed-size icon, a small gap and a label, and makes
 * the full row width the tap target.
 */
package com.fensalin.singlite.function.mine.tab.work.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One row of a work's more-menu popup: its icon and label; a tap anywhere on the row runs onClick
 * (the compiled popups pass their shrunk Function0).
 */
@Composable
fun PopMenuItem(@DrawableRes icon: Int, text: String, onClick: Function0<*> = {}) {
    // Because clickable comes before padding, taps on the padded margin also run onClick. The
    // default onClick does nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // read only the label.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        // The text colour and size are fixed here rather than taken from the theme.
        Text(text = text, color = Color(0xFF272133), fontSize = 14.sp)
    }
}
