// Stand-in for Compose foundation's Arrangement under its shrunk name b_2: a is the instance; m_2 is Arrangement.Vertical, e_2 Horizontal, f_2 HorizontalOrVertical; b Center, d SpaceBetween, e Start, f Top, m spacedBy (dp as float).
package t

import androidx.compose.foundation.layout.Arrangement as UiArrangement
import androidx.compose.ui.unit.Dp

open class b_2 {
    interface m_2 : UiArrangement.Vertical
    interface e_2 : UiArrangement.Horizontal
    interface f_2 : UiArrangement.HorizontalOrVertical, m_2, e_2

    open fun b(): f_2 = Arrangement.HV(UiArrangement.Center)
    open fun d(): f_2 = Arrangement.HV(UiArrangement.SpaceBetween)
    open fun e(): e_2 = Arrangement.H(UiArrangement.Start)
    open fun f(): m_2 = Arrangement.V(UiArrangement.Top)
    open fun m(space: Float): f_2 = Arrangement.HV(UiArrangement.spacedBy(Dp(space)))

    companion object {
        @JvmField
        val a: b_2 = b_2()
    }
}
