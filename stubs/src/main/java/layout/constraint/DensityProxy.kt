// Helper of the stand-in z_2 (constraintlayout-compose's Measurer): the density a measurer made without one reads, set from the measure scope at each pass.
package layout.constraint

import androidx.compose.ui.unit.Density

class DensityProxy : Density {
    var current: Density = Density(1f)

    override val density: Float get() = current.density
    override val fontScale: Float get() = current.fontScale
}
