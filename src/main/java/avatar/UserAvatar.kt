package avatar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.deprecate.bean.user.UserInfo2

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
    Box(modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).clip(CircleShape)) {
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

/**
 * A user's round head image (the comment list's), the default head while it loads or when it is
 * missing; with showAvatarTag the user's tag image sits at its bottom end. A tap calls onClick.
 */
@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    headImg: String?,
    showAvatarTag: Boolean,
    userInfo: UserInfo2?,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.clickable(onClick = onClick)) {
        Box(modifier = Modifier.fillMaxSize().clip(CircleShape)) {
            AsyncImage(
                model = headImg,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = defaultHeadPainter(),
                error = defaultHeadPainter(),
                contentScale = ContentScale.Crop,
            )
        }
        val tagImg = userInfo?.tagImg
        if (showAvatarTag && !tagImg.isNullOrEmpty()) {
            AsyncImage(
                model = tagImg,
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd).fillMaxSize(0.35f),
            )
        }
    }
}
