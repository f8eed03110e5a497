/*
 * Returns the list's current size on each call, so a read made inside a snapshot observer tracks
 * the list.
 */
package app.evlavia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import evlavia.result.HitResult

/**
 * 显式 getter：返回列表当前大小。
 */
internal class EntryCountGetter(
    private val list: SnapshotStateList<HitResult>,
) : () -> Int {
    override fun invoke(): Int = list.size
}
