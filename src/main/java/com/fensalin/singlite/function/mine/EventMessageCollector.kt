/*
 * Shows a toast for each MessageEvent among the MainData emissions and ignores every other kind of
 * MainData.
 */
package com.fensalin.singlite.function.mine

import event.MainData
import event.MessageEvent
import app.ext.showEventToast
import kotlinx.coroutines.flow.FlowCollector

internal class EventMessageCollector(
    private val fragment: MineFragment
) : FlowCollector<MainData> {
    override suspend fun emit(value: MainData) {
        if (value !is MessageEvent) return
        // requireContext throws if the fragment is detached.
        showEventToast(context = fragment.requireContext(), data = value)
    }
}
