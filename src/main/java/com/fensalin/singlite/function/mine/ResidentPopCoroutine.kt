/*
 * Sends the view model's userCardTypeEvents into a ResidentPopCollector.
 */
package com.fensalin.singlite.function.mine

internal suspend fun residentPopCoroutine(fragment: MineFragment) {
    MineFragment.getViewModel(fragment).userCardTypeEvents.collect(ResidentPopCollector(fragment))
}
