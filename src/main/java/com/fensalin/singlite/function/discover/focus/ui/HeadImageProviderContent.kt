/*
 * Exposes the myUserBean head image to the focus feed through a composition local, then renders
 * the feed via FocusListContent. Because invoke reads state.value during composition, a change to
 * the state recomposes it. It then builds a FocusListContent from its own constructor values and
 * invokes it inside CompositionLocalProvider, so composables below can read the image from
 * FocusedUserWorkPlayingCardKt.getStateLocal().
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.work.ui.WorksPublishView

internal class HeadImageProviderContent(
    private val state: State<FocusViewModel.FocusState>,
    private val onButtonClick: () -> Unit,
    private val onUserClick: (FocusService.UserWithFeedState) -> Unit,
    private val index: Int,
    private val publishState: State<WorksPublishView.UiState>,
    private val model: FocusViewModel,
    private val onSizeChanged: (Int, Int) -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val onToggle: (Long, Boolean) -> Unit,
    private val onIdChanged: (Long) -> Unit,
    private val onWorkClick: (WorkBean) -> Unit,
    private val onWorkLongClick: (WorkBean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When either myUserBean or its headImg is null, the local receives an empty string
        // instead of null.
        val headImg = state.value.myUserBean?.headImg ?: ""
        val focusListContentFun = FocusListContent(
            state = state,
            onButtonClick = onButtonClick,
            onUserClick = onUserClick,
            index = index,
            publishState = publishState,
            model = model,
            onSizeChanged = onSizeChanged,
            onIndexChanged = onIndexChanged,
            onToggle = onToggle,
            onIdChanged = onIdChanged,
            onWorkClick = onWorkClick,
            onWorkLongClick = onWorkLongClick
        )
        // Only content invoked inside this block sees the provided value; this code sets nothing
        // for composables outside it.
        CompositionLocalProvider(FocusedUserWorkPlayingCardKt.getStateLocal() provides headImg) {
            focusListContentFun.invoke()
        }
    }
}
