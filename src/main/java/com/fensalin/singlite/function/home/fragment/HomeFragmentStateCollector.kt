/*
 * Feeds bossFlow values to one HomeFragmentBossTipCoroutine for this fragment; a newer value
 * cancels unfinished handling.
 */
package com.fensalin.singlite.function.home.fragment

import kotlinx.coroutines.flow.collectLatest
import evlavia.HomeFlowSource

internal suspend fun HomeFragment.collectBossTips() =
    HomeFlowSource.bossFlow().collectLatest(HomeFragmentBossTipCoroutine(this)::invoke)
