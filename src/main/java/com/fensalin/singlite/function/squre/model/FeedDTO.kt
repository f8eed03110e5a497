/*
 * Bundles a feed with its author, statistics and interaction state; every field has a default, and
 * isFocused is false unless supplied.
 */
package com.fensalin.singlite.function.squre.model

import androidx.annotation.Keep
import com.fensalin.singlite.datacenter.bean.UserBean
import java.io.Serializable

@Keep
data class FeedDTO(
    val user: UserBean? = null,
    val feed: Feed? = null,
    val statistic: FeedStatistic? = null,
    val interact: Interact? = null,
    val isFocused: Boolean = false
) : Serializable
