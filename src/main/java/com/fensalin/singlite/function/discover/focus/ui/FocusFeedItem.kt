package com.fensalin.singlite.function.discover.focus.ui

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import avatar.AvatarContainer
import coil.load
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.work.ui.WorksPublishView
import focus2.FocusButton

/**
 * One followed user's row in the focus feed: head image (tap for the user), nick, and the follow
 * button (these users are followed, so it starts focused). A tap elsewhere on the row selects the
 * user's feed. The feed state carries no work and no upload, so the work and publish callbacks are
 * not reached from this row; they are taken as FocusScreen passes them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun FocusFeedItem(
    feed: FocusService.UserWithFeedState,
    publishState: WorksPublishView.UiState?,
    visible: Boolean,
    onClick: () -> Unit,
    onRetryPublish: () -> Unit,
    onFollowChanged: (Long, Boolean) -> Unit,
    onUserClick: (Long) -> Unit,
    onWorkClick: (WorkBean) -> Unit,
    onWorkLongClick: (WorkBean) -> Unit,
) {
    val user = feed.userBean
    // In preview or inspection mode the avatar is never loaded, as in RecommendUserRow.
    val inEditMode = LocalInspectionMode.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarContainer {
            AndroidView(
                factory = { context -> ImageView(context) },
                modifier = Modifier
                    .size(36.dp)
                    .clickable { onUserClick(user.uid.toLong()) },
                onReset = {},
                update = { view ->
                    if (!inEditMode) {
                        view.load(user.headImg)
                    }
                }
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = user.nick ?: "",
            modifier = Modifier.weight(1f),
            color = Color(0xFF272133),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        )
        FocusButton(
            focused = true,
            onClick = { followed -> onFollowChanged(user.uid.toLong(), followed) }
        )
    }
}
