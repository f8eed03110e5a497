package app.lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fensalin.singlite.function.mine.MineViewModel

/**
 * The profile's data tab: album, received gifts, recently played and game records, one row each,
 * all read from the view model's [MyDataState].
 */
@Composable
fun DataScreen(
    modifier: Modifier = Modifier,
    viewModel: MineViewModel,
    onTabClick: (MyDataTab) -> Unit,
    onPhotoClick: (Int) -> Unit,
    onAlbumAdd: () -> Unit,
) {
    val state = viewModel.sharedEvents
    val album = remember(state, onTabClick, onAlbumAdd, onPhotoClick) { AlbumListItem(onTabClick, onAlbumAdd, onPhotoClick, state) }
    val gifts = remember(state) { GiftListItem(state) }
    val played = remember(state) { PlayedBeanItem(state) }
    val links = remember(state) { LinkListItem(state) }
    LazyColumn(modifier = modifier) {
        item(contentType = "album") { album.renderAlbumItem(this) }
        item(contentType = "gift") { gifts.renderGift(this) }
        item(contentType = "played") { played.renderPlayedBean(this) }
        item(contentType = "record") { links.renderLink(this) }
    }
}
