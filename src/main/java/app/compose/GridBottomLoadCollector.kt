/*
 * Collects the grid's Boolean flow and calls loadMore only for true values.
 */
package app.compose

import kotlinx.coroutines.flow.FlowCollector

internal class GridBottomLoadCollector(private val loadMore: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) loadMore.invoke()
    }
}
