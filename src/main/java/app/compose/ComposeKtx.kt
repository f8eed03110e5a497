/*
 * Lets Compose lazy lists and grids call loadMore when their last item is visible. Each extension
 * remembers a derived Boolean that compares the last visible index with the total count. A
 * LaunchedEffect wraps that state in a snapshotFlow through the state-check classes and collects
 * it with a collector that calls loadMore on true.
 */
@file:JvmName("ComposeKtx")

package app.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * 当前观察列表是否处于底部
 * */
internal fun isBottomVisible(list: State<Boolean>): Boolean {
  return list.value
}

internal fun isBottomTrigger(list: State<Boolean>): Boolean {
  return list.value
}

/**
 * 监听是否滚动到底部
 * */
@Composable
fun LazyListState.onBottomReached(
  loadMore: () -> Unit
) {
  // True while the last item of the list is visible.
  val loadMoreButtonVisible = remember {
    derivedStateOf {
      val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
      // With 20 items and indices 15..19 visible, 19 == 19 is true; an empty list gives null ==
      // -1, false.
      lastIndex == layoutInfo.totalItemsCount - 1
    }
  }

  LaunchedEffect(Unit) {
    // snapshotFlow emits only on change, so loadMore runs once per transition to true, not once
    // per frame.
    snapshotFlow(BottomStateCheck(loadMoreButtonVisible))
        .collect(BottomLoadCollector(loadMore))
  }
}

/**
 * 监听Grid是否滚动到底部
 * */
@Composable
fun LazyGridState.onBottomReached(
  loadMore: () -> Unit
) {
  // True while the last item of the grid is visible.
  val loadMoreButtonVisible = remember {
    derivedStateOf {
      val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
      lastIndex == layoutInfo.totalItemsCount - 1
    }
  }

  LaunchedEffect(Unit) {
    snapshotFlow(GridBottomStateCheck(loadMoreButtonVisible))
        .collect(GridBottomLoadCollector(loadMore))
  }
}
