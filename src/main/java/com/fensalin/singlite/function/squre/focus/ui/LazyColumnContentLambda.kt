/*
 * Builds the focus page's lazy list in a fixed order: an optional publish-progress item, the
 * empty-tip item, a guide item, then one row per recommended user. Both states are read each time
 * the builder runs, so the list's shape follows their latest values.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import com.fensalin.singlite.function.squre.focus.FocusViewModel
import com.fensalin.singlite.function.work.ui.WorksPublishView
import focus.FocusState
import focus.RecommendUserBean

internal class LazyColumnContentLambda(
    private val publishState: State<WorksPublishView.UiState>,
    private val model: FocusViewModel,
    private val state: State<FocusState>,
    private val onUserClick: (Int) -> Unit,
    private val onItemAction: (RecommendUserBean, Int, Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // The publish item is added only while the publish state is non-zero.
        if (publishState.value.state != 0) {
            lazyList.item(content = WorksPublishItemLambda(publishState, model))
        }
        lazyList.item(content = ItemPaddingLambda(state))
        // A compiled composable lambda (Java form): called with this item's composer.
        lazyList.item { FocusPageComposables.guideItemContent.invoke(this, ComposerShim.of(currentComposer), 0) }
        // Each row is keyed by its user's uid, so rows keep their identity across updates and uids
        // must be unique; every row gets the same null content type.
        val pageState = state.value
        val items = pageState.recommendUserBeanList
        lazyList.items(
            count = items.size,
            key = ItemKeyMapper(UserIdSelector, items),
            contentType = ItemTypeMapper(NullItemMapper, items),
            itemContent = ItemsContentLambda(
                items = items,
                onUserClick = onUserClick,
                model = model,
                onItemAction = onItemAction,
            ),
        )
    }
}
