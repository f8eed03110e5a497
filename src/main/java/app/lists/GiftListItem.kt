package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.ComposeFlags
import com.fensalin.singlite.function.mine.gift.ReceivedGiftActivity
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders the gift items of the data list.
 *
 * Reads the gift records from the [MyDataState] through a derived state;
 * a click opens [ReceivedGiftActivity].
 */
class GiftListItem(
    private val state: MyDataState,
) {

    @Composable
    fun renderGift(item: LazyItemScope) {
        // Remembered once; the list is rebuilt only when snapshot state read through
        // state.giftItems changes.
        val giftListState = remember { derivedStateOf { state.giftItems.toImmutableList() } }
        val context = LocalContext.current
        // Read during composition so the click captures the current region.
        val regionId = ComposeFlags.getRegionId().current

        // The whole layout is one click target and stays clickable even when the gift list is
        // empty.
        showMyGiftLayout(
            modifier = Modifier.clickable {
                // This lambda is not remembered, so each recomposition builds it with the latest
                // context and regionId.
                val intent = ReceivedGiftActivity.createIntent(context, regionId)
                context.startActivity(intent)
            },
            gifts = giftListState.value,
        )

    }
}
