/*
 * Forwards each LayoutCoordinates it receives, with the holder given at construction, to
 * WeaponLayoutHelper.setCoordinates.
 */
package evlavia.ui.attackboss

import g0.n1_2
import androidx.compose.ui.layout.LayoutCoordinates

internal class CoordinatesCapture(private val coordinates: n1_2<LayoutCoordinates?>) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        WeaponLayoutHelper.setCoordinates(coordinates, layoutCoordinates)
    }
}
