package com.fensalin.singlite.function.community.moment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalin.joyparty.R

/** The row shown in place of the comments while a moment has none: an invitation to comment. */
internal val emptyCommentContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.moment_comment_hint),
        modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
        color = Color(0xFFABA4B7),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}
