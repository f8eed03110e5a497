package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.collectLatest

// Refreshes the setting red point whenever the state changes
internal suspend fun MineViewModel.collectTabState() {
    // collectLatest cancels an unfinished refresh when a newer state arrives.
    dataCenter.settingRedPointEnabled.collectLatest {
        refreshSettingRedPoint()
    }
}
