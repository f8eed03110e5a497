/*
 * Immutable host state that defaults to no host, mic id 0 and muted.
 */
package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.deprecate.bean.user.UserModel

data class HostUiState(
    val host: UserModel? = null,
    val micId: Int = 0,
    val isMuted: Boolean = true
)
