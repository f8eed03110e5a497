/*
 * Declares the response beans for recommendation data, each holding lists of works, users, music
 * or rooms. @Keep stops code shrinking from removing or renaming them, so their field names stay
 * usable for deserialization.
 */
package com.fensalin.singlite.function.discover.recommend.repo

import androidx.annotation.Keep
import com.fensalin.singlite.common.bean.MusicBean
import com.fensalin.singlite.common.bean.RoomBean
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.UserBean

interface RecommendService {
    @Keep
    data class RecommendSongBean constructor(
        val id: Int,
        val title: String? = null,
        val song: List<WorkBean>? = null,
        val user: List<UserBean>? = null,
        val music: List<MusicBean>? = null,
        val room: List<RoomBean>? = null,
    )
    @Keep
    data class RecommendHotSongBean constructor(val song: List<WorkBean> = emptyList(), val user: List<UserBean>? = emptyList())
}
