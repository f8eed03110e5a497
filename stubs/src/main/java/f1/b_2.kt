// Stand-in for Compose UI's NestedScrollConnection under its shrunk name b_2; PagerDefault stands for the pager's default connection until the pager knows its state.
package f1

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

interface b_2 : NestedScrollConnection {
    class Of(val real: NestedScrollConnection) : b_2, NestedScrollConnection by real

    class PagerDefault(val orientation: q.o_2) : b_2
}
