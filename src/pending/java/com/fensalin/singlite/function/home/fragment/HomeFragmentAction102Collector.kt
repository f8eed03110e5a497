package com.fensalin.singlite.function.home.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectAction102() {
    // Each new unread count for red point 102 updates the badge, with argument 3.
    homeViewModel.redPointFlow(102).collectLatest { info ->
        roomAdapter.updateBadge(info.unread, 3)
    }
}
