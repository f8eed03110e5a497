package picture

import com.fensalin.singlite.function.squre.model.MomentImage

/** Width over height of a moment's picture; 1 (square) while either side is unknown (0). */
fun MomentImage.aspectRatio(): Float =
    if (width <= 0 || height <= 0) 1f else width.toFloat() / height
