// Stands for androidx.paging's PagingData (paging 3): one generation of a paged list, whose pages load as the adapter reads near their end.
package androidx.paging

import kotlinx.coroutines.flow.StateFlow

class PagingData<T : Any> internal constructor(internal val fetcher: Fetcher<T>) {

    /** The items loaded so far with the load states, replaced as a whole on each change; the last one is ended. */
    internal class Snapshot<T : Any>(val items: List<T>, val loadStates: CombinedLoadStates, val ended: Boolean = false)

    internal interface Fetcher<T : Any> {
        val snapshots: StateFlow<Snapshot<T>>

        /** The adapter read the item at this index: the next page loads when it is near the end. */
        fun accessed(index: Int)

        /** Drops this generation and starts a new one from a new PagingSource. */
        fun refresh()
    }
}
