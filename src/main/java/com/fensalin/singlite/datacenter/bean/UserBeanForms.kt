@file:JvmName("UserBeanForms")

package com.fensalin.singlite.datacenter.bean

import app.data.CountryInfo
import com.fensalin.singlite.deprecate.bean.user.UserInfo2

// The forms Kotlin callers use on UserBeanKt and PhoneCacheKt; each hands on to the facade.

fun UserBean.isMale(): Boolean = UserBeanKt.isMale(this)

fun UserBean.isFemale(): Boolean = UserBeanKt.isFemale(this)

fun UserBean.age(): Int? = UserBeanKt.age(this)

fun UserBean.toUserInfo(): UserInfo2 = UserBeanKt.toUserInfo(this)

fun PhoneCache.toCountry(): CountryInfo = PhoneCacheKt.toCountry(this)

fun CountryInfo.toPhoneCache(): PhoneCache = PhoneCacheKt.toPhoneCache(this)
