// Stand-in for Compose foundation's GridCells under its shrunk name b_2: a_2 is GridCells.Fixed.
package v

import androidx.compose.foundation.lazy.grid.GridCells

interface b_2 {
    /** The real GridCells. */
    val real: GridCells

    /** GridCells.Fixed(count). */
    class a_2(count: Int) : b_2 {
        override val real: GridCells = GridCells.Fixed(count)
    }
}
