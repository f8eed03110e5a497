/*
 * The composable keeps no state of its own: the caller owns the gift list and the loading flag and
 * receives every load request through onLoad. Two effects make those requests: one on first
 * composition for an empty list, and one tied to the last row. Both effects read loading when they
 * launch, so a load that starts later does not cancel a request already made.
 */
package com.fensalin.singlite.function.mine.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fensalin.singlite.function.mine.repo.MineService
import placeholder.placeholderPainter

/**
 * The gifts a user received: a back row, then one row per gift kind (picture, name, count).
 * Reaching the last row asks for more unless a load is running; an empty list asks once.
 */
@Composable
fun ReceivedGiftScreen(
    modifier: Modifier = Modifier,
    gifts: List<MineService.ReceivedGiftSingleBean>,
    loading: Boolean,
    onLoad: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyed on Unit, this runs only on first composition; a list that becomes empty later does not
    // re-trigger it.
    LaunchedEffect(Unit) {
        if (gifts.isEmpty() && !loading) onLoad()
    }
    Column(modifier = modifier) {
        // Because clickable comes before padding, the padded area is tappable too.
        Text(
            text = "<",
            fontSize = 22.sp,
            modifier = Modifier.clickable(onClick = onBack).padding(horizontal = 16.dp, vertical = 10.dp)
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(gifts) { index, gift ->
                if (index == gifts.lastIndex) {
                    // Keyed on the size, this fires when the last row is composed. With 20 gifts,
                    // row 19 asks for more; once 40 arrive, the next request waits for row 39. A
                    // load that adds nothing leaves the key unchanged, so the row does not ask
                    // again while it stays composed.
                    LaunchedEffect(gifts.size) { if (!loading) onLoad() }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The placeholder also stands in when the image fails to load.
                    AsyncImage(
                        model = gift.imgUrl,
                        contentDescription = null,
                        placeholder = placeholderPainter(),
                        error = placeholderPainter(),
                        modifier = Modifier.size(48.dp)
                    )
                    Spacer(Modifier.width(12.dp))
                    // The weight gives the name the remaining width, keeping the count at the
                    // right edge.
                    Text(text = gift.name, fontSize = 15.sp, modifier = Modifier.weight(1f))
                    Text(text = "x${gift.num}", fontSize = 15.sp)
                }
            }
        }
    }
}
