/*
 * Draws the refresh and load-more indicator using the holder's load state, which it reads each
 * time renderContent composes.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.runtime.Composable
import loadstate.LoadStateHolder
import refreshindicator.RefreshAndLoadMoreIndicator

class ContentRenderLambda(private val holder: LoadStateHolder) {
  @Composable
  fun renderContent(): Unit {
    RefreshAndLoadMoreIndicator(holder.getLoadState());
  }
}
