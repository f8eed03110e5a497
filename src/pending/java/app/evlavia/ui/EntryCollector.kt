package app.evlavia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import bossresult.ResultEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector，收集 hitResultFlow 的 ResultEntry。
 */
internal class EntryCollector(
    private val list: SnapshotStateList<ResultEntry>,
) : FlowCollector<ResultEntry> {
    /**
     * Appends in arrival order; duplicates are kept and nothing is removed here.
     */
    override suspend fun emit(value: ResultEntry) {
        list.add(value)
    }
}
