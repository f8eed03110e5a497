package placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

/** Shown while a work's cover loads, or when it is missing or fails. */
@Composable
fun workCoverPainter(): Painter = painterResource(R.drawable.comm_default_img_work)

/** Shown while a picture loads, or when it is missing or fails. */
@Composable
fun placeholderPainter(): Painter = painterResource(R.drawable.comm_default_img_picture)
