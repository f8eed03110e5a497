/*
 * Returns the first visible item's scroll offset in pixels, read from the list state anew on each
 * call.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleScrollOffsetSupplier(private val state: LazyListState) : () -> Int {
  override fun invoke(): Int {
    return state.firstVisibleItemScrollOffset;
  }
}
