package avatar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.fensalin.singlite.datacenter.bean.UserBean

/**
 * A user's head image clipped to a circle. The default head shows while it loads, when it fails
 * and when the user has none. A click goes to [onClick] when one is given.
 */
@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    user: UserBean?,
    onClick: (() -> Unit)? = null,
) {
    val head = defaultHeadPainter()
    AvatarContainer(modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        AsyncImage(
            model = user?.headImg,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = head,
            error = head,
            fallback = head,
            contentScale = ContentScale.Crop,
        )
    }
}
