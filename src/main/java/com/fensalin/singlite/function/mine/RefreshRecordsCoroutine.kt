/*
 * Fetches game records for i and, when data is present, replaces the shared records list with one
 * MyDataRecordBean per record.
 */
package com.fensalin.singlite.function.mine

import app.lists.MyDataRecordBean
import com.fensalin.singlite.function.mine.repo.MineService
import zp.dataOrNull

class RefreshRecordsCoroutine(
    private val model: MineViewModel,
    private val i: Int
) {
    suspend fun run() {
        val res = model.repo.getGameRecords(i)
        res.dataOrNull<List<MineService.GameRecordBean>>()?.let { list ->
            val events = model.sharedEvents
            events.records.clear()
            events.records.addAll(list.map {
                // The ratio uses Float division: 3 wins in 4 rounds gives 0.75. A totalRound of 0
                // gives NaN or Infinity instead of throwing.
                MyDataRecordBean(
                    it.iconUrl,
                    it.name,
                    it.bestWeekRank,
                    it.winRound.toFloat() / it.totalRound,
                    it.jumpUrl
                )
            })
        }
    }
}
