/*
 * Sends the fragment view model's errorFlow into an EventMessageCollector, which shows it as
 * toasts.
 */
package com.fensalin.singlite.function.mine

internal suspend fun eventMessageCoroutine(fragment: MineFragment) {
    MineFragment.getViewModel(fragment).errorFlow.collect(EventMessageCollector(fragment))
}
