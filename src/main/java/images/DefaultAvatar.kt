package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

/** The bundled default avatar, drawn while a head image loads, fails or is missing. */
@Composable
fun defaultAvatarPainter(): Painter = painterResource(R.drawable.comm_default_avatar_001)
