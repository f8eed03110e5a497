/*
 * Interface the Hilt base class casts its component to when injecting CoinConsumerFilterFragment.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

public interface CoinConsumerFilterFragmentInjector {
  void inject(CoinConsumerFilterFragment fragment);
}
