// Stand-in for Compose foundation's PagerDefaults under its shrunk name i_2: a.a is flingBehavior, a.b the default nested scroll connection for an orientation, b its $stable.
package w

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerDefaults

open class i_2 {
    /** flingBehavior: the snap distance and animation specs are left at the real defaults. */
    @Composable
    fun a(
        state: y_2, snapDistance: Any? = null, lowVelocitySpec: Any? = null, decaySpec: Any? = null,
        snapSpec: Any? = null, positionalThreshold: Float = 0.5f, velocityThreshold: Float = 0f,
    ): r.e_2 = r.e_2.Of(PagerDefaults.flingBehavior(state = state))

    /** pageNestedScrollConnection(orientation): the real one also needs the state, so HorizontalPager (k_2.a) builds it. */
    fun b(orientation: q.o_2): f1.b_2 = f1.b_2.PagerDefault(orientation)

    companion object {
        @JvmField val a: i_2 = i_2()
        @JvmField val b: Int = 0
    }
}
