package refreshheader

import androidx.compose.runtime.Composable
import refreshindicator.RefreshAndLoadMoreIndicator
import refreshindicator.RefreshStatus

/** The pull-to-refresh header: the frame indicator, spinning as the status asks. */
@Composable
fun RefreshHeader(status: RefreshStatus) {
    RefreshAndLoadMoreIndicator(status)
}
