package com.fensalin.singlite.function.mine.cover;

import lq.DatabaseHelper;

import yq.Provider;

/**
 * Provides the key under which EditCoverViewModel is registered.
 */
public final class EditCoverViewModelKey implements Provider {
  /**
   * The key is derived from the class-name string, so a changed name gives a different key.
   */
  public static String getViewModelKey() {
    return DatabaseHelper.keyFor(EditCoverViewModelClass.getViewModelClassName());
  }
}
