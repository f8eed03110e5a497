package evlavia.ui.attackboss

import g0.n1_2
import j1.s_2

/**
 * Stores the latest coordinates into the shared state. Until the first call the state stays null,
 * and WeaponClickHandler ignores clicks while it is null.
 */
internal class CoordinatesCapture(private val coordinates: n1_2<s_2?>) :
    Function1<s_2, Unit> {
    override fun invoke(layoutCoordinates: s_2) {
        WeaponLayoutHelper.setCoordinates(coordinates, layoutCoordinates)
    }
}
