// Stand-in for Compose foundation's PageSize under its shrunk name f_2: a_2.a is PageSize.Fill.
package w

import androidx.compose.foundation.pager.PageSize

interface f_2 : PageSize {
    class Of(val real: PageSize) : f_2, PageSize by real

    class a_2 {
        companion object {
            @JvmField val a: f_2 = Of(PageSize.Fill)
        }
    }
}
