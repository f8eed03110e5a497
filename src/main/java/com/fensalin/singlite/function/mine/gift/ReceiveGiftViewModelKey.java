/*
 * Returns the ReceiveGift view model name as a key, failing if null.
 */
package com.fensalin.singlite.function.mine.gift;

import dagger.internal.Preconditions;

public final class ReceiveGiftViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReceiveGiftViewModelName.viewModelName());
  }
}
