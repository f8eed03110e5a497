package momentui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.squre.model.Link
import com.fensalin.singlite.function.squre.model.MomentImage
import moment.ui.MomentCardKt

// Kotlin call forms of the moment card's parts (moment.ui.MomentCardKt), for the moment detail page.

/** The moment's text, cut to [maxLines] unless [showFullContent]. */
@Composable
fun MomentContentText(modifier: Modifier, content: String, maxLines: Int, showFullContent: Boolean) =
    MomentCardKt.momentContent(modifier, content, maxLines, showFullContent, currentComposer, 0, 0)

/** The moment's pictures; [onClick] gets the tapped picture's index. */
@Composable
fun MomentImages(modifier: Modifier, images: List<MomentImage>, showAll: Boolean, onClick: (Int) -> Unit) =
    MomentCardKt.momentPicture(modifier, images, showAll, onClick, currentComposer, 0, 0)

/** The moment's link card. */
@Composable
fun MomentLink(modifier: Modifier, link: Link, onClick: () -> Unit) =
    MomentCardKt.momentLink(modifier, link, onClick, currentComposer, 0, 0)

/** The author's head image. */
@Composable
fun UserHead(modifier: Modifier, user: UserBean?, onClick: () -> Unit) =
    MomentCardKt.momentAvatar(modifier, user, onClick, currentComposer, 0, 0)

/** An icon with a count beside it; with no count yet the [hint] is shown instead. */
@Composable
fun LikeButton(@DrawableRes iconRes: Int, count: Int, hint: String, onClick: () -> Unit) {
    Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), null, Modifier.size(22.dp))
        Spacer(Modifier.width(4.dp))
        Text(if (count > 0) count.toString() else hint, color = Color(0xFF2F2231), fontSize = 14.sp)
    }
}
