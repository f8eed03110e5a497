package com.fensalin.singlite.function.mine.edit;

import database.DatabaseHelper;

import provider.Provider;

/**
 * Provides the key under which EditDataViewModel is registered.
 */
public final class EditDataViewModelKey implements Provider {
  /**
   * The key is derived from the class-name string, so a changed name gives a different key.
   */
  public static String getViewModelKey() {
    return DatabaseHelper.keyOf(EditDataViewModelClass.getViewModelClassName());
  }
}
