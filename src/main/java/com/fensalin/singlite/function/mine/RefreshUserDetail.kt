/*
 * Refreshes user details for uid by calling fetchUserData and discarding its result.
 */
package com.fensalin.singlite.function.mine

suspend fun MineViewModel.refreshInfo(uid: Int) {
    fetchUserData(uid)
}
