package avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

/**
 * Holds a user's head image. It adds no layout of its own: the image's modifier (its size, or its
 * place in a constraint layout, as the moment card's avatar has it) reaches the image's parent.
 */
@Composable
fun AvatarContainer(content: @Composable () -> Unit) {
    content()
}

/** Shown while a head image loads, or when it is missing or fails. */
@Composable
fun defaultHeadPainter(): Painter = painterResource(R.drawable.comm_default_img_user)
