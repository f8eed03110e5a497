/*
 * Lays out the followed users as one horizontally scrolling row, with a column for each entry of
 * focusUserBeanList and a single trailing more entry. It keeps no state of its own, so what it
 * shows always follows the list it is given, and both kinds of tap go out only through the two
 * callbacks.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatar.defaultHeadPainter
import coil.compose.rememberAsyncImagePainter
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.discover.focus.repo.FocusService

/**
 * The row of followed users at the top of the focus feed: each head image with its nick, tapped
 * for that user; a "more" entry at the end.
 */
@Composable
fun friendStatusContent(
    modifier: Modifier = Modifier,
    focusUserBeanList: List<FocusService.UserWithFeedState>,
    onMoreClick: () -> Unit = {},
    getFocusUserBeanClick: (FocusService.UserWithFeedState) -> Unit = {},
) {
    // spacedBy puts 15dp only between items, so the same gap separates the last user from the more
    // entry, and none is added at either end.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(15.dp)) {
        // An empty list leaves just the more entry; no key is passed, so items are keyed by their
        // position.
        items(focusUserBeanList) { user ->
            Column(
                modifier = Modifier.width(56.dp).clickable { getFocusUserBeanClick(user) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The default head painter is used while loading, for a null url (fallback) and
                // for a failed load (error).
                Image(
                    painter = rememberAsyncImagePainter(
                        user.userBean.headImg,
                        placeholder = defaultHeadPainter(),
                        fallback = defaultHeadPainter(),
                        error = defaultHeadPainter(),
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clip(CircleShape),
                )
                Spacer(Modifier.height(5.dp))
                // A null nick shows as an empty line; longer nicks are cut to one ellipsized line
                // within the column's 56dp.
                Text(
                    user.userBean.nick ?: "",
                    color = Color(0xFF272133),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        item {
            // The 48dp height gives this tap target the same height as a head image.
            Text(
                stringResource(R.string.more),
                modifier = Modifier.clickable(onClick = onMoreClick).height(48.dp),
                color = Color(0xFFABA4B7),
                fontSize = 12.sp,
            )
        }
    }
}
