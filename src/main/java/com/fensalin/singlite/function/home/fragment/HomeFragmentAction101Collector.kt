/*
 * Forwards each unread value from getTalriLix(101) to roomAdapter.setReadState with argument 2.
 */
package com.fensalin.singlite.function.home.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectAction101() {
    homeViewModel.getTalriLix(101).collectLatest { info ->
        roomAdapter.setReadState(info.unread, 2)
    }
}
