/*
 * Models a ranking of TalriLixItem entries; myRank reuses the item type and may be null, and isEnd
 * reports whether the list has ended.
 */
package com.fensalin.singlite.function.ranklist.models

import androidx.annotation.Keep
import com.squareup.moshi.Json as FieldKey
@Keep
data class TalriLixResultBean(
    @FieldKey(name = "rankList") val rankList: List<TalriLixItem>,
    @FieldKey(name = "myRank") val myRank: TalriLixItem?,
    @FieldKey(name = "isEnd") val isEnd: Boolean
) {
    /**
     * Every field has a default, including a null roomInfo.
     */
    @Keep
    data class TalriLixItem(
        @FieldKey(name = "rid") val rid: Int = 0,
        @FieldKey(name = "rank") val rank: Int = 0,
        @FieldKey(name = "score") val score: Long = 0,
        @FieldKey(name = "roomInfo") val roomInfo: PartyBean? = null
    )
}
