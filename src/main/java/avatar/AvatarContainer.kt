package avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

/** Clips a user's head image (however it is drawn) to a circle, centred. */
@Composable
fun AvatarContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.clip(CircleShape), contentAlignment = Alignment.Center, content = content)
}

/** Shown while a head image loads, or when it is missing or fails. */
@Composable
fun defaultHeadPainter(): Painter = painterResource(R.drawable.comm_default_img_user)
