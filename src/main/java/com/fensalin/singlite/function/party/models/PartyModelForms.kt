@file:JvmName("PartyModelForms")

package com.fensalin.singlite.function.party.models

import android.util.LruCache
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.deprecate.bean.user.UserModel

// The extension forms Kotlin callers use over the decompiled PartyUserBeanKt, AnonymousKt and
// RoomMessageKt facades; each hands on to the existing one.

fun PartyUserBean.toObleRexUserInfo(): UserModel = PartyUserBeanKt.toObleRexUserInfo(this)

fun ClapUser.toObleRexUserInfo(): UserModel = AnonymousKt.toObleRexUserInfo(this)

fun AnonymousUser.toObleRexUserInfo(): UserModel = AnonymousKt.toObleRexUserInfo(this)

fun UserModel.toPartyUserBean(): PartyUserBean = PartyUserBeanKt.toPartyUserBean(this)

fun SeatDTO.toObleRexSeatInfo(cache: LruCache<Int, UserModel>): SeatUser = RoomMessageKt.toObleRexSeatInfo(this, cache)
