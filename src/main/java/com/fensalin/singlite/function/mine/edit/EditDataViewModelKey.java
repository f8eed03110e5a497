package com.fensalin.singlite.function.mine.edit;

import lq.DatabaseHelper;

import yq.Provider;

/**
 * Provides the key under which EditDataViewModel is registered.
 */
public final class EditDataViewModelKey implements Provider {
  /**
   * The key is derived from the class-name string, so a changed name gives a different key.
   */
  public static String getViewModelKey() {
    return DatabaseHelper.keyFor(EditDataViewModelClass.getViewModelClassName());
  }
}
