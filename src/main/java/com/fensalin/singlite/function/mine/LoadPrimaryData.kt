/*
 * Refreshes the cover for the given uid by delegating to fetchCover.
 */
package com.fensalin.singlite.function.mine

suspend fun MineViewModel.refreshCover(uid: Int) {
    fetchCover(uid)
}
