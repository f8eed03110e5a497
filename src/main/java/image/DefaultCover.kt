package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

/** The bundled default cover, drawn while a cover image loads, fails or is missing. */
@Composable
fun defaultCoverPainter(): Painter = painterResource(R.drawable.comm_default_img_cover)
