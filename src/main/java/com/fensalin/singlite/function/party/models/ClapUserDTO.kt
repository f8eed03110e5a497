/*
 * One page of ClapUser records plus its PageInfo, both nullable as Moshi parses them.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.function.squre.model.PageInfo
import com.squareup.moshi.Json as e_2
data class ClapUserDTO(
    @e_2(name = "list")
    val list: MutableList<ClapUser>?,
    @e_2(name = "page_info")
    val pageInfo: PageInfo?
)
