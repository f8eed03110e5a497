/*
 * Passes each Int it receives to MineFragment.applyTabIndex for the fragment.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTabCollector(
    private val fragment: MineFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        MineFragment.applyTabIndex(fragment, value)
    }
}
