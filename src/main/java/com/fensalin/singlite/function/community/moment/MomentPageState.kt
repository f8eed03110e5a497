package com.fensalin.singlite.function.community.moment

import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.squre.model.Moment
import com.fensalin.singlite.function.squre.model.MomentComment

/**
 * What the moment detail page shows: the viewer ([myUserBean]), the author ([foreignUserBean]), the
 * moment with its time (seconds), flags and counts, and the loaded comments.
 */
data class MomentPageState(
    val myUserBean: UserBean? = null,
    val foreignUserBean: UserBean? = null,
    val momentBean: Moment? = null,
    val id: Long = 0L,
    val createTime: Long = 0L,
    val official: Int = 0,
    val isLike: Boolean = false,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val isFriend: Boolean = true,
    val isSelf: Boolean = false,
    val comments: List<MomentComment> = emptyList(),
)
