/*
 * Adds each emitted HitResult to the end of a SnapshotStateList, so anything reading the list sees
 * the hits in the order they arrive.
 */
package app.evlavia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import evlavia.result.HitResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector，收集 hitResultFlow 的 HitResult。
 */
internal class EntryCollector(
    private val list: SnapshotStateList<HitResult>,
) : FlowCollector<HitResult> {
    override suspend fun emit(value: HitResult) {
        // Duplicates are kept, and nothing here limits the list's size.
        list.add(value)
    }
}
