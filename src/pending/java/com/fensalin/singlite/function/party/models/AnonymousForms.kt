@file:JvmName("AnonymousForms")

package com.fensalin.singlite.function.party.models

import com.fensalin.singlite.deprecate.bean.user.UserModel

// The extension forms Kotlin callers use over the decompiled AnonymousKt facade.

fun ClapUser.toObleRexUserInfo(): UserModel = AnonymousKt.toObleRexUserInfo(this)

fun AnonymousUser.toObleRexUserInfo(): UserModel = AnonymousKt.toObleRexUserInfo(this)
