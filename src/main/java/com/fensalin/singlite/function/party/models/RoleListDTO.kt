/*
 * Carries a list of user models together with the start, num and finished integers.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.deprecate.bean.user.UserModel

data class RoleListDTO(
    val start: Int,
    val num: Int,
    val finished: Int,
    val ulist: List<UserModel>
)
