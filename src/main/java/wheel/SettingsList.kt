package wheel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A picker wheel: visibleCount rows of itemHeight each, the selected row (the pager's current page)
 * in the middle; scrolling snaps row by row.
 */
@Composable
fun SettingsList(
    state: PagerState,
    itemHeight: Dp,
    visibleCount: Int,
    item: @Composable (index: Int) -> Unit,
) {
    VerticalPager(
        state = state,
        modifier = Modifier.fillMaxWidth().height(itemHeight * visibleCount),
        contentPadding = PaddingValues(vertical = itemHeight * (visibleCount / 2)),
        pageSize = PageSize.Fixed(itemHeight),
    ) { index ->
        item(index)
    }
}
