/*
 * Holds the fully qualified EditSignViewModel class name as a constant string.
 */
package com.fensalin.singlite.function.mine.edit.editsign;

public final class EditSignViewModelName {
  public static String viewModelName() {
    return "com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel";
  }
}
