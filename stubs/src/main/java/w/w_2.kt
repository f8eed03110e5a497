// Stand-in for Compose foundation's PagerSnapDistance under its shrunk name w_2: a.a(pages) is PagerSnapDistance.atMost(pages).
package w

import androidx.compose.foundation.pager.PagerSnapDistance

interface w_2 : PagerSnapDistance {
    class Of(val real: PagerSnapDistance) : w_2, PagerSnapDistance by real

    class a_2 {
        fun a(pages: Int): w_2 = Of(PagerSnapDistance.atMost(pages))
    }

    companion object {
        @JvmField val a: a_2 = a_2()
    }
}
