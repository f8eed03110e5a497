/*
 * Member-injection entry point that Hilt_RankActivity casts its generated component to.
 */
package com.fensalin.singlite.function.ranklist.ui;

public interface RankActivityInjector {
    void inject(RankActivity activity);
}
