/*
 * Refreshes the data tab for uid by delegating to refreshDataTab.
 */
package com.fensalin.singlite.function.mine

suspend fun MineViewModel.refreshListInfo(uid: Int) {
    refreshDataTab(uid)
}
