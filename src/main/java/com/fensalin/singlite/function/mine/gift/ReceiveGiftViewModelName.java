/*
 * Holds the fully qualified ReceiveGiftViewModel class name as a constant string.
 */
package com.fensalin.singlite.function.mine.gift;

public final class ReceiveGiftViewModelName {
  public static String viewModelName() {
    return "com.fensalin.singlite.function.mine.gift.ReceiveGiftViewModel";
  }
}
