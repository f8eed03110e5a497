/*
 * Shows a cover carousel: with no covers it draws a default image, otherwise a looping pager of
 * remote images that a timer advances every 3 seconds when there is more than one cover. A second
 * effect reports the page index to onIndexChanged. A 20% black overlay tints the result in every
 * case.
 */
package app.mine.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.repo.MineService
import compose.widget.InfiniteLoopHorizontalPager
import compose.widget.currentPage
import compose.widget.rememberInfiniteLoopPagerState
import placeholder.placeholderPainter as defaultLoadPainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun MineCover(
    modifier: Modifier = Modifier,
    covers: List<MineService.SingleCoverBean> = emptyList(),
    onIndexChanged: (Int) -> Unit = {}
) {
    val pagerState = rememberInfiniteLoopPagerState()
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Auto-advance to the next cover every 3 seconds while the user is not dragging
    if (!isDragged && covers.isNotEmpty() && covers.size > 1) {
        // Keyed on covers.size, so the loop restarts when the list size changes; it is cancelled
        // when dragging starts or covers drop to one, and the 3-second wait begins again on
        // return.
        LaunchedEffect(key1 = covers.size) {
            while (isActive) {
                delay(3000)
                // Read at fire time so each step starts from wherever the pager currently stands.
                val currentPage = pagerState.currentPage
                pagerState.animateScrollToPage(
                   currentPage + 1
                )
            }
        }
    }
    // Runs separately from the timer so index reporting continues while dragging; snapshotFlow
    // skips repeated equal values, so the callback fires once at start and then only on change.
    LaunchedEffect(key1 = covers.size) {
        if (covers.isNotEmpty()) {
            snapshotFlow{ pagerState.currentPage(covers.size)}.collect {
                onIndexChanged(it)
            }
        }
    }
    Box(
        modifier = modifier
    ) {
        // The bundled drawable stands in when no covers were given.
        if (covers.isEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.comm_default_img_cover),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Paging is enabled only with two or more covers, and user scrolling is off, so page
            // changes come from the timer.
            InfiniteLoopHorizontalPager(
                pageCount = covers.size,
                state = pagerState,
                modifier = Modifier.fillMaxSize().background(color = Color.Transparent),
                enabled = covers.size > 1,
                userScrollEnabled = false,
            ) { page ->
                val item = covers.getOrNull(page) ?: return@InfiniteLoopHorizontalPager
                // The same placeholder painter serves while loading, on error and for a null URL.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.cover)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .allowHardware(true) //开启硬件位图
                        .build(),
                    modifier = Modifier.fillMaxSize(),
                    placeholder = defaultLoadPainter(),
                    error = defaultLoadPainter(),
                    fallback = defaultLoadPainter(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
            }
        }
        // Declared after the content, so it is drawn on top of it.
        Box(
            modifier = Modifier.matchParentSize()
                .background(color = Color.Black.copy(alpha = 0.2f))
        )
    }
}
