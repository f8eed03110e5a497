/*
 * Forwards a selected tab to the view model as its new tab index.
 */
package com.fensalin.singlite.function.mine

internal class TabChangeAction(
    private val `$viewModel`: MineViewModel,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        `$viewModel`.setTabIndex(it)
    }
}
