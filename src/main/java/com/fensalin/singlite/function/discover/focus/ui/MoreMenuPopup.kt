package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.IntOffset
import g0.ComposerShim

/**
 * The Kotlin call form of [FocusedUserWorkPlayingCardKt.MomentMorePop]: delete for one's own
 * moment, report for another's, dropped at [offset]. The offset goes over packed as IntOffset packs
 * it (x in the high 32 bits, y in the low).
 */
@Composable
fun MoreMenuPopup(
    offset: IntOffset,
    isMine: Boolean,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onDismiss: () -> Unit,
) {
    val packed = (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    FocusedUserWorkPlayingCardKt.MomentMorePop(
        packed, isMine,
        { onDelete(); Unit },
        { onReport(); Unit },
        { onDismiss(); Unit },
        ComposerShim.of(currentComposer), 0,
    )
}
