// Stand-in for Compose foundation's Arrangement under the shrunk package name t: the members of b_2 (a, INSTANCE), with Vertical, Horizontal and HorizontalOrVertical.
package t

import androidx.compose.foundation.layout.Arrangement as UiArrangement

class Arrangement private constructor() : b_2() {
    interface Vertical : m_2
    interface Horizontal : e_2
    interface HorizontalOrVertical : f_2, Vertical, Horizontal

    class V(val real: UiArrangement.Vertical) : Vertical, UiArrangement.Vertical by real
    class H(val real: UiArrangement.Horizontal) : Horizontal, UiArrangement.Horizontal by real
    class HV(val real: UiArrangement.HorizontalOrVertical) : HorizontalOrVertical, UiArrangement.HorizontalOrVertical by real {
        override val spacing get() = real.spacing
    }

    override fun b(): HorizontalOrVertical = super.b() as HorizontalOrVertical
    override fun e(): Horizontal = super.e() as Horizontal
    override fun f(): Vertical = super.f() as Vertical
    override fun m(space: Float): HorizontalOrVertical = super.m(space) as HorizontalOrVertical
    fun getTop(): Vertical = f()

    companion object {
        @JvmField
        val a: Arrangement = Arrangement()

        @JvmField
        val INSTANCE: Arrangement = a
    }
}
