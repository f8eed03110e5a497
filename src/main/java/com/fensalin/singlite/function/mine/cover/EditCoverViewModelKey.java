package com.fensalin.singlite.function.mine.cover;

import dagger.internal.Preconditions;

/**
 * Provides the key under which EditCoverViewModel is registered.
 */
public final class EditCoverViewModelKey {
  /**
   * The key is derived from the class-name string, so a changed name gives a different key.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(EditCoverViewModelClass.getViewModelClassName());
  }
}
