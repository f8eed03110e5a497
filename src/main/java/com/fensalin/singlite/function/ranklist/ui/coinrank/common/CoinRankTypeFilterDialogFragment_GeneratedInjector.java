package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

/**
 * Injection entry point for {@link CoinRankTypeFilterDialogFragment}.
 */
public interface CoinRankTypeFilterDialogFragment_GeneratedInjector {
  void injectCoinRankTypeFilterDialogFragment(CoinRankTypeFilterDialogFragment instance);
}
