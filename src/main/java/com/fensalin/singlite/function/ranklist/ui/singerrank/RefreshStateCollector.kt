/*
 * Maps each emitted Boolean to a load state on the holder: true sets REFRESHING and false sets
 * SUCCESS, so this collector never sets any other state.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import kotlinx.coroutines.flow.FlowCollector
import loadstate.LoadState
import loadstate.LoadStateHolder

class RefreshStateCollector(private val holder: LoadStateHolder) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    holder.setState(if (value) LoadState.REFRESHING else LoadState.SUCCESS);
  }
}
