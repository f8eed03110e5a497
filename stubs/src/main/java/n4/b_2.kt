// Stand-in for Coil's AsyncImagePainter under its shrunk name b_2: the coil.compose painter.
package n4

import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter

class b_2 internal constructor(placeholder: Painter?) : AsyncImagePainter(placeholder)
