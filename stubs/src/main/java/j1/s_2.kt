// Stand-in for Compose UI's LayoutCoordinates under its shrunk name s_2: wraps the real coordinates handed to a positioned callback; a is their size as a packed IntSize (width high, height low).
package j1

import androidx.compose.ui.layout.LayoutCoordinates

class s_2(val real: LayoutCoordinates) {
    /** getSize */
    fun a(): Long = (real.size.width.toLong() shl 32) or (real.size.height.toLong() and 0xFFFFFFFFL)
}
