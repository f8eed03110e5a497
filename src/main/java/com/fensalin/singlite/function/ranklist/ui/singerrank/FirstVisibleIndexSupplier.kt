/*
 * Returns the list state's first visible item index, read anew on each call rather than stored at
 * construction.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleIndexSupplier(private val state: LazyListState) : () -> Int {
  override fun invoke(): Int {
    return state.firstVisibleItemIndex;
  }
}
