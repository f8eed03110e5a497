package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList

// The "my data" sections of the profile page: recently played games, game records, received
// gifts and the album titles. Each is a row of cards; a card's click goes to the caller.

@Composable
fun showRecentlyPlayedGameSingleLayout(bean: RecentlyPlayedBean, onClick: (RecentlyPlayedBean) -> Unit) {
    Column(
        modifier = Modifier.width(64.dp).clickable { onClick(bean) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = bean.imgUrl,
            contentDescription = bean.name,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Text(
            text = bean.name ?: "",
            fontSize = 11.sp,
            color = Color(0xFF333333),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

@Composable
fun showRecentlyPlayedGameLayout(playedBeans: List<RecentlyPlayedBean>, onClick: (RecentlyPlayedBean) -> Unit) {
    val content = PlayedBeanItemContent(playedBeans, onClick)
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(playedBeans.size) { index ->
            with(content) { renderPlayedBeanItem(index) }
        }
    }
}

@Composable
fun showRecordLayout(records: List<MyDataRecordBean>, onClick: (MyDataRecordBean) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        records.forEach { record ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable { onClick(record) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = record.imgUrl,
                    contentDescription = record.name,
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(text = record.name, fontSize = 14.sp, color = Color(0xFF333333), maxLines = 1)
                    Text(
                        text = "${record.bestRank}  ${record.winningPercentage}%",
                        fontSize = 12.sp,
                        color = Color(0xFF999999),
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun MyDataGiftBean.showGiftSingleLayout() {
    Column(modifier = Modifier.width(56.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(model = imgUrl, contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = "x$num", fontSize = 11.sp, color = Color(0xFF666666))
    }
}

@Composable
fun showMyGiftLayout(modifier: Modifier, gifts: List<MyDataGiftBean>) {
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = LazyRowBuilder(gifts.toImmutableList())
    )
}

/**
 * The album's first photos (titles holds their paths) in a row of pictures; a photo's click selects its index and
 * then reports done.
 */
@Composable
fun Modifier.showAlbumLayout(titles: List<String>, onDone: () -> Unit, onIndex: (Int) -> Unit) {
    Row(
        modifier = this.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        titles.forEachIndexed { index, title ->
            AsyncImage(
                model = title,
                contentDescription = null,
                modifier = Modifier.size(90.dp).clip(RoundedCornerShape(10.dp)).clickable {
                    onIndex(index)
                    onDone()
                },
                contentScale = ContentScale.Crop
            )
        }
    }
}
