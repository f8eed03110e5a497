package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Marks the list as scrolled once it leaves the first item or passes the offset threshold
class ScrollStateCollector(private val threshold: Int, private val state: MutableState<Boolean>) : FlowCollector<Pair<Int, Int>> {
  override suspend fun emit(value: Pair<Int, Int>) {
    // Worked values: with threshold 20, (0, 20) gives false, while (0, 21) and (1, 0) give true.
    state.value = value.first != 0 || value.second > threshold;
  }
}
