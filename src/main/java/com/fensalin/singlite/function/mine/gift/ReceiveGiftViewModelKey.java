package com.fensalin.singlite.function.mine.gift;

import dagger.internal.Preconditions;

public final class ReceiveGiftViewModelKey implements yq.Provider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReceiveGiftViewModelName.viewModelName());
  }
}
