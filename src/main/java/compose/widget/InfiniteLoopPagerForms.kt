@file:JvmName("InfiniteLoopPagerForms")

package compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import g0.ComposerShim
import w.y_2

/** The Kotlin call forms over the [InfiniteLoopPagerKt] facade. */
@Composable
fun rememberInfiniteLoopPagerState(): y_2 =
    InfiniteLoopPagerKt.rememberInfiniteLoopPagerState(ComposerShim.of(currentComposer), 0)

fun y_2.currentPage(pageCount: Int): Int = InfiniteLoopPagerKt.currentPage(this, pageCount)

/** A disabled pager does not scroll under the user's hand: enabled joins userScrollEnabled. */
@Composable
fun InfiniteLoopHorizontalPager(
    pageCount: Int,
    state: y_2,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    userScrollEnabled: Boolean = true,
    pageContent: @Composable (page: Int) -> Unit,
) {
    // A composable lambda (ComposableLambdaImpl) is Function2 and Function3 at once: Kotlin's cast to a function type
    // checks the first arity it finds (2) and throws, so the cast is the JVM's alone.
    val content: Function3<Int, androidx.compose.runtime.Composer, Int, Unit> = uncheckedCast(pageContent)
    // defaults: every parameter but modifier, pageCount, state, userScrollEnabled and pageContent
    InfiniteLoopPagerKt.InfiniteLoopHorizontalPager(
        modifier, pageCount, state, null, null, 0, 0f, null, null, enabled && userScrollEnabled, false, null, null,
        { page: Int, composer: g0.Composer, _: Int -> content(page, composer, 0) },
        ComposerShim.of(currentComposer), 0, 0, 8 or 16 or 32 or 64 or 128 or 256 or 1024 or 2048 or 4096,
    )
}

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T
