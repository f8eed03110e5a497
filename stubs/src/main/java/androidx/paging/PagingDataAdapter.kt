// Stands for androidx.paging's PagingDataAdapter (paging 3): shows the items of the submitted PagingData and asks it for more as rows are bound.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.takeWhile

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private var fetcher: PagingData.Fetcher<T>? = null
    private var loadStates = CombinedLoadStates.IDLE
    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    /** Shows this PagingData from now on; suspends while it is shown, following its pages and states, until a refresh ends it. */
    suspend fun submitData(pagingData: PagingData<T>) {
        val current = pagingData.fetcher
        fetcher = current
        current.snapshots.takeWhile { !it.ended }.collect { snapshot ->
            if (fetcher === current) show(snapshot)
        }
    }

    private fun show(snapshot: PagingData.Snapshot<T>) {
        val old = items
        val new = snapshot.items
        if (old !== new) {
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], new[n])
                override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], new[n])
            })
            items = new
            diff.dispatchUpdatesTo(this)
        }
        if (snapshot.loadStates != loadStates) {
            loadStates = snapshot.loadStates
            listeners.forEach { it(loadStates) }
        }
    }

    /** The item at this position, or null past the loaded ones; reading near the end loads the next page. */
    protected fun getItem(position: Int): T? {
        fetcher?.accessed(position)
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    /** Reloads from a new PagingSource; the new PagingData comes through the Pager's flow. */
    fun refresh() {
        fetcher?.refresh()
    }

    /** Called at once with the current states, then on each change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        listener(loadStates)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }
}
