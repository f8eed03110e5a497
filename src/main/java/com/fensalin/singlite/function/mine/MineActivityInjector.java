/*
 * Hilt_MineActivity casts its generated component to this to inject MineActivity.
 */
package com.fensalin.singlite.function.mine;

public interface MineActivityInjector {
  void inject(MineActivity mineActivity);
}
