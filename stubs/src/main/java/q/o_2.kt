// Stand-in for Compose foundation's Orientation under its shrunk name o_2.
package q

import androidx.compose.foundation.gestures.Orientation

enum class o_2(val real: Orientation) {
    Vertical(Orientation.Vertical),
    Horizontal(Orientation.Horizontal),
}
