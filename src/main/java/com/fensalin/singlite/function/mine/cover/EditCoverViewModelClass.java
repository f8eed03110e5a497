/*
 * Returns one fixed view model class name string, used as a key.
 */
package com.fensalin.singlite.function.mine.cover;

public final class EditCoverViewModelClass {
  public static String getViewModelClassName() {
    return "com.fensalin.singlite.function.mine.cover.EditCoverViewModel";
  }
}
