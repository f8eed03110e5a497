package com.fensalin.singlite.function.mine;

public final class MineViewModelClassName {
  /**
   * Desc: Provide ViewModel class name.
   */
  public static String getViewModelClassName() {
    // Must match MineViewModel's fully qualified name. Moving or renaming that class without
    // updating this string breaks the lookup.
    return "com.fensalin.singlite.function.mine.MineViewModel";
  }
}
