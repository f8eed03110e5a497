/*
 * Holds the fully qualified EditNickViewModel class name as a constant string.
 */
package com.fensalin.singlite.function.mine.edit.editnick;

public final class EditNickViewModelName {
  public static String viewModelName() {
    return "com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModel";
  }
}
