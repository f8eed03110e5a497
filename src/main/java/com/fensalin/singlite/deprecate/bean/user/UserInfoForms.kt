@file:JvmName("UserInfoForms")

package com.fensalin.singlite.deprecate.bean.user

import com.fensalin.singlite.datacenter.bean.UserBean

// The form Kotlin callers use on UserInfoConvertKt; it hands on to the facade.

fun UserInfo2.toUserBean(): UserBean = UserInfoConvertKt.toUserBean(this)
