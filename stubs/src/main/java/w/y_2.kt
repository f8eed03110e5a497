// Stand-in for Compose foundation's PagerState under its shrunk name y_2: the real pager state, its page count from a provider; x is currentPage.
package w

import androidx.compose.foundation.pager.PagerState

open class y_2(initialPage: Int, initialPageOffsetFraction: Float, val pageCountProvider: () -> Int) :
    PagerState(initialPage, initialPageOffsetFraction) {
    override val pageCount: Int get() = pageCountProvider()

    /** currentPage */
    fun x(): Int = currentPage

    /** Read of the scroll position the callers make before currentPage; it reads currentPage's source, settledPage. */
    fun C(): Int = settledPage
}
