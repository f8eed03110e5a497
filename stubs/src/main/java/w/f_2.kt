// Stand-in for Compose foundation's PageSize under its shrunk name f_2: a_2.a is PageSize.Fill, b_2 PageSize.Fixed (dp as float; the second argument is the compiled constructor marker).
package w

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Dp

interface f_2 : PageSize {
    class Of(val real: PageSize) : f_2, PageSize by real

    class b_2(pageSize: Float, marker: Any?) : f_2, PageSize by PageSize.Fixed(Dp(pageSize))

    class a_2 {
        companion object {
            @JvmField val a: f_2 = Of(PageSize.Fill)
        }
    }
}
