// Stands for androidx.paging's Pager (paging 3): each refresh builds a new PagingSource and emits a new PagingData that loads from it.
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /**
     * Refreshes come only from the adapter's refresh here; unlike paging, this stub's PagingSource
     * has no invalidate to start a new generation.
     */
    val flow: Flow<PagingData<Value>> = channelFlow {
        val refreshes = Channel<Unit>(Channel.CONFLATED)
        var generation: PageFetcher<Key, Value>? = null
        while (true) {
            generation?.cancel()
            // the new generation shows the old one's items until its first page replaces them, as paging's presenter does
            val shown = generation?.snapshots?.value?.items.orEmpty()
            val fetcher = PageFetcher(this, config, initialKey, pagingSourceFactory(), shown) { refreshes.trySend(Unit) }
            generation = fetcher
            send(PagingData(fetcher))
            fetcher.start()
            refreshes.receive()
        }
    }
}

/** Loads the pages of one PagingSource forward from the initial key, one load at a time. */
internal class PageFetcher<Key : Any, Value : Any>(
    private val scope: CoroutineScope,
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val source: PagingSource<Key, Value>,
    shown: List<Value>,
    private val onRefresh: () -> Unit
) : PagingData.Fetcher<Value> {

    private val state = MutableStateFlow(PagingData.Snapshot(shown, CombinedLoadStates.IDLE))
    override val snapshots: StateFlow<PagingData.Snapshot<Value>> get() = state

    private var nextKey: Key? = null
    private var job: Job? = null

    fun start() = load(initialKey, true)

    /** Ends this generation: its PagingData's submitData returns, so the adapter takes the next one. */
    fun cancel() {
        job?.cancel()
        state.value = PagingData.Snapshot(state.value.items, state.value.loadStates, true)
    }

    override fun refresh() = onRefresh()

    override fun accessed(index: Int) {
        val current = state.value
        // An append error stops all further loads of this generation, as this stub offers no
        // retry, unlike paging's adapter retry().
        if (current.loadStates.refresh !is LoadState.NotLoading || current.loadStates.append !is LoadState.NotLoading) return
        if (nextKey == null || index < current.items.size - 1 - config.prefetchDistance) return
        load(nextKey, false)
    }

    private fun load(key: Key?, refresh: Boolean) {
        if (job?.isActive == true) return
        job = scope.launch {
            setStates(refresh, LoadState.Loading)
            val result = try {
                source.load(PagingSource.LoadParams(key, if (refresh) config.initialLoadSize else config.pageSize))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PagingSource.LoadResult.Error(e)
            }
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    // Only pages after the first key load: prevKey is never read, whereas paging
                    // also prepends pages before it.
                    nextKey = result.nextKey
                    val end = LoadState.NotLoading(result.nextKey == null)
                    val items = if (refresh) result.data.toList() else state.value.items + result.data
                    state.value = PagingData.Snapshot(
                        items,
                        CombinedLoadStates(if (refresh) LoadState.NotLoading(false) else state.value.loadStates.refresh, end)
                    )
                }
                is PagingSource.LoadResult.Error -> setStates(refresh, LoadState.Error(result.throwable))
            }
        }
    }

    private fun setStates(refresh: Boolean, loadState: LoadState) {
        val old = state.value
        val states = if (refresh) CombinedLoadStates(loadState, old.loadStates.append)
        else CombinedLoadStates(old.loadStates.refresh, loadState)
        state.value = PagingData.Snapshot(old.items, states)
    }
}
