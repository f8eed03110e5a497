/*
 * Fills a LazyListScope with the focus feed's rows, reading state.value afresh before each
 * section. For a logged-in user it first adds a ListItemContent row and, when the publish state is
 * nonzero, a ViewItemContent row. When focusedWorkPlayingStateList is empty, it adds a header, a
 * recommend-guide row and one row per recommended user. For a logged-in user it then appends one
 * row per playing work. Key and content-type lambdas are built by mapper objects over the same
 * list that sizes each items call and feeds its row builder.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.work.ui.WorksPublishView

internal class LazyListContent(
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
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.apply {
            val currentState = state.value
            // These rows are added first, so they sit above both the recommendations and the work
            // rows.
            if (currentState.isLogin) {
                val listItemK = ListItemContent(
                    onButtonClick,
                    onUserClick,
                    state
                )
                val viewItemK = ViewItemContent(publishState, model)
                item {
                    listItemK(this)
                }
                // With a state of 0 the publish row is skipped; any other value, such as 1 or -1,
                // adds it.
                if (publishState.value.state != 0) {
                    item {
                        viewItemK(this)
                    }
                }
            }
            val currentState2 = state.value
            // Recommendations appear only while the playing list is empty. For example, isLogin
            // true with three works gives the login rows plus three work rows and no header, while
            // isLogin false with three works emits no rows at all.
            if (currentState2.focusedWorkPlayingStateList.isEmpty()) {
                val headerItemK = HeaderItemContent(state)
                item {
                    headerItemK(this)
                }
                run {
                    val recommendGuideK =
                        FocusScreenSingletons.instance.recommendGuideContent
                    // A compiled composable lambda (Java form): called with this item's composer.
                    item {
                        recommendGuideK.invoke(this, currentComposer, 0)
                    }
                }
                val listRecommendUser = state.value.recommendUserBeanList
                val itemContentFun = LazyItemsBuilder(
                    listRecommendUser,
                    onSizeChanged,
                    onIndexChanged,
                    index,
                    model
                )
                run {
                    // Both mappers wrap the same listRecommendUser object that sets the item count
                    // and is given to LazyItemsBuilder.
                    val keyFun = ListItemMapper(UserIdSelector(), listRecommendUser)
                    val typeFun = ListItemMapperAlt(NullVoidLambda(), listRecommendUser)
                    items(
                        listRecommendUser.size,
                        keyFun,
                        typeFun
                    ) { index -> itemContentFun(this, index) }
                }
            }
            val currentState3 = state.value
            if (currentState3.isLogin) {
                val listPlayingState = state.value.focusedWorkPlayingStateList
                val itemContentFun2 = LazyWorkItemsBuilder(
                    listPlayingState,
                    onToggle,
                    index,
                    model,
                    onIdChanged,
                    onWorkClick,
                    onWorkLongClick
                )
                run {
                    // Same pairing as above: both mappers wrap listPlayingState, whose size sets
                    // the item count, so five entries emit five work rows.
                    val keyFun2 = ListItemMapperSecond(WorkIdSelector(), listPlayingState)
                    val typeFun2 = ListItemMapperThird(NullResultLambda(), listPlayingState)
                    items(
                        listPlayingState.size,
                        keyFun2,
                        typeFun2
                    ) { index -> itemContentFun2(this, index) }
                }
            }
        }
    }
}
