/*
 * Fetches gift records for i from the model's repo and replaces the shared giftItems list with
 * MyDataGiftBean entries built from each item's id, imgUrl and num.
 */
package com.fensalin.singlite.function.mine

import app.lists.MyDataGiftBean
import com.fensalin.singlite.function.mine.repo.MineService
import zp.dataOrNull

class RefreshBannersCoroutine(private val model: MineViewModel, private val i: Int) {
    suspend fun run() {
        val res = model.repo.getGiftRecords(i)
        // When dataOrNull gives null, the block is skipped and the previous list stays as it was.
        res.dataOrNull<MineService.ReceivedGiftBean>()?.let { bean ->
            val events = model.sharedEvents
            events.giftItems.clear()
            events.giftItems.addAll(bean.list.map { MyDataGiftBean(it.id, it.imgUrl, it.num) })
        }
    }
}
