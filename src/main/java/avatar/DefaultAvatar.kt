package avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

/** The avatar shown while a user's head image loads or when it fails. */
@Composable
fun defaultAvatarPainter(): Painter = painterResource(R.drawable.comm_default_avatar_001)
