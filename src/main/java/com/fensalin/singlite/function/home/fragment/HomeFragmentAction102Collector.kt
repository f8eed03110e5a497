/*
 * Forwards each unread value from getTalriLix(102) to roomAdapter.setReadState with argument 3.
 */
package com.fensalin.singlite.function.home.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectAction102() {
    homeViewModel.getTalriLix(102).collectLatest { info ->
        roomAdapter.setReadState(info.unread, 3)
    }
}
