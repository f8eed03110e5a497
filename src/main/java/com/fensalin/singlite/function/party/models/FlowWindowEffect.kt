/*
 * Pairs a UserModel with an Int level and holds no logic.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.deprecate.bean.user.UserModel

data class FlowWindowEffect(
    val user: UserModel,
    val level: Int
)
