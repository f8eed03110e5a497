/*
 * Callback whose one method receives the type filter dialog fragment.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

public interface CoinRankTypeFilterListener {
   void onTypeFilterSelected(CoinRankTypeFilterDialogFragment coinRankTypeFilterDialogFragment);
}
