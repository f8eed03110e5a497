package com.fensalin.singlite.function.mine.edit;

import dagger.internal.Preconditions;

/**
 * Provides the key under which EditDataViewModel is registered.
 */
public final class EditDataViewModelKey {
  /**
   * The key is derived from the class-name string, so a changed name gives a different key.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(EditDataViewModelClass.getViewModelClassName());
  }
}
