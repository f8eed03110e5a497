// Stand-in for Compose foundation's PagerStateKt under its shrunk name a0_2: g is rememberPagerState, saved across recreation as the real one is.
package w

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable

open class a0_2 {
    companion object {
        @JvmStatic @Composable
        fun g(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): y_2 =
            rememberSaveable(
                saver = listSaver<y_2, Any>(
                    save = { listOf(it.currentPage, it.currentPageOffsetFraction) },
                    restore = { y_2(it[0] as Int, it[1] as Float, pageCount) },
                ),
            ) { y_2(initialPage, initialPageOffsetFraction, pageCount) }
    }
}
