package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fensalin.singlite.App
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCardKt
import com.fensalin.singlite.function.discover.focus.ui.WorkPlayingCardState
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import com.fensalin.singlite.function.squre.model.FeedDTO
import com.fensalin.singlite.function.squre.model.FeedStatistic
import com.fensalin.singlite.function.squre.model.Interact
import com.fensalin.singlite.function.work.ui.WorksPublishView
import g0.ComposerShim
import moment.ui.FeedLayout
import moment.ui.MomentAction
import moment.ui.MomentCardKt
import moment.ui.MomentCardState

/**
 * One row of the focus feed, drawn as FeedLayout draws its rows: the work card for type 1, the
 * moment card for type 2, a thin divider between rows. While a work is publishing, its progress
 * row comes above the first feed row. The viewer's own rows are never marked as focused.
 */
@Composable
internal fun FocusFeedItem(
    feed: FeedDTO,
    index: Int,
    publishState: WorksPublishView.UiState?,
    onFeedSlot: (FeedDTO, MomentAction, Int) -> Unit,
    onFeedWork: (FeedDTO, FeedActionType, Int) -> Unit,
    onLongFlag: (Long, Boolean) -> Unit,
    onFeedIndex: (FeedDTO, Int) -> Unit,
) {
    // No re-upload or save handlers reach the row: both default (bits 2 and 4), as in FeedLayout.
    if (index == 0 && publishState != null && publishState.state != 0) {
        FeedLayout.UploadWorkProgress(publishState, null, null, currentComposer, 0, 6)
    }
    val user = feed.user ?: return
    val item = feed.feed ?: return
    if (index != 0) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFF2F2231).copy(alpha = 0.03f))
        )
    }
    val statistic = feed.statistic ?: FeedStatistic()
    val liked = (feed.interact ?: Interact()).hasLike == 1
    val comments = item.data?.comments
    val isOwner = user.uid == App.getInstance().userId
    val focused = !isOwner && feed.isFocused
    when (item.type) {
        1 -> {
            val song = item.data?.song ?: return
            // The card is a Java composable: its callbacks return Unit.
            FocusedUserWorkPlayingCardKt.FocusedUserWorkPlayingCard(
                e_2.of(Modifier.fillMaxWidth()),
                WorkPlayingCardState(
                    user, song, focused, isOwner, liked, statistic.likeCount, statistic.commentCount,
                    comments
                ),
                { onLongFlag(it, false); Unit },
                { onLongFlag(it, true); Unit },
                { type, _ -> onFeedWork(feed, type, index); Unit },
                ComposerShim.of(currentComposer), 0, 0,
            )
        }
        2 -> {
            val moment = item.data?.moment ?: return
            MomentCardKt.momentCard(
                Modifier.fillMaxWidth(),
                MomentCardState(
                    user, moment, item.id, item.timestamp, item.isOfficial, liked, statistic.likeCount,
                    statistic.commentCount, focused, isOwner, comments
                ),
                { action: MomentAction -> onFeedSlot(feed, action, index) },
                { imageIndex: Int -> onFeedIndex(feed, imageIndex) },
                currentComposer, 64, 0,
            )
        }
    }
}
