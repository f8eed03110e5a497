/*
 * Member-injection entry point that Hilt_RankFragment casts its generated component to.
 */
package com.fensalin.singlite.function.ranklist.ui;

public interface RankFragmentInjector {
    void inject(RankFragment fragment);
}
