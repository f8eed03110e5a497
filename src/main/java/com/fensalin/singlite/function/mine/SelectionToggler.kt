/*
 * Moves the selected flag in tabsState from the currently selected tab to the given index, and
 * does nothing if that tab is already selected.
 */
package com.fensalin.singlite.function.mine

class SelectionToggler(private val viewModel: MineViewModel) {
    operator fun invoke(index: Int) {
        val selections = viewModel.tabsState
        val originIndex = selections.indexOfFirst { it.isSelected }
        if (originIndex == index) return
        selections[originIndex] = selections[originIndex].run { copy(title, num, false) }
        selections[index] = selections[index].run { copy(title, num, true) }
    }
}
