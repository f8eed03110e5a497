/*
 * Forwards a pager page change to the view model as the new tab index.
 */
package com.fensalin.singlite.function.mine

internal class PageChangedAction(
    private val `$viewModel`: MineViewModel,
) : Function1<Int, Unit> {
    override fun invoke(tab: Int) {
        `$viewModel`.setTabIndex(tab)
    }
}
