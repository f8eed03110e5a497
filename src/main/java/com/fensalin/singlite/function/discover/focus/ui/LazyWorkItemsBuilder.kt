/*
 * Draws one work playing card for each lazy-list index on a white, full-width background. The
 * single like callback is split into two one-argument callbacks: one always passes false and the
 * other always passes true. Card actions go to WorkActionHandler, which sends each one through
 * runIfLogin before it is dispatched to the view model or to the comment, gift and share
 * callbacks.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.e_2
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import g0.ComposerShim
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import androidx.compose.ui.graphics.Color

internal class LazyWorkItemsBuilder(
    private val list: List<WorkPlayingCardState>,
    private val onLike: Function2<Long, Boolean, Unit>,
    // composition change flags of the enclosing composable
    private val changed: Int,
    private val focusViewModel: FocusViewModel,
    private val comment: Function1<Long, Unit>,
    private val gift: Function1<WorkBean, Unit>,
    private val share: Function1<WorkBean, Unit>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the list's bounds, or list[index] throws.
        val playingCardState = list[index]
        val context = LocalContext.current
        val modifier = Modifier.fillMaxWidth()
        val modifier2 = modifier.background(Color.White)
        // Keyed on onLike, so the same wrapper is kept across recompositions and rebuilt only when
        // the like callback changes.
        val onFalse = remember(onLike) {
            FalseLongCallback(onLike)
        }
        val onTrue = remember(onLike) {
            TrueLongCallback(onLike)
        }
        // This handler is not remembered, so a new one is built each time this item composes.
        val onAction = WorkActionHandler(focusViewModel, comment, gift, share)
        // The card is a Java composable: its callbacks return Unit.
        FocusedUserWorkPlayingCardKt.FocusedUserWorkPlayingCard(
            e_2.of(modifier2),
            playingCardState,
            { onFalse(it); Unit },
            { onTrue(it); Unit },
            { type, bean -> onAction(type, bean); Unit },
            ComposerShim.of(currentComposer), 0, 0,
        )
    }
}
