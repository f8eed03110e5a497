/*
 * Declares the hook Hilt_ReceivedGiftActivity calls to inject a ReceivedGiftActivity.
 */
package com.fensalin.singlite.function.mine.gift;

public interface ReceivedGiftInjector {
    void inject(ReceivedGiftActivity activity);
}
