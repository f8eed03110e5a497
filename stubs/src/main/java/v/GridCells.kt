// Stand-in for Compose foundation's GridCells under the shrunk package name v: the members of b_2, with Fixed.
package v

import androidx.compose.foundation.lazy.grid.GridCells as UiGridCells

interface GridCells : b_2 {
    /** GridCells.Fixed(count). */
    class Fixed(count: Int) : GridCells {
        override val real: UiGridCells = UiGridCells.Fixed(count)
    }
}
