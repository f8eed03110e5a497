@file:JvmName("GameModelForms")

package com.fensalin.singlite.function.game.model

import app.bean.item.Gift
import app.bean.item.GiftInfo
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.bean.user.UserModel

// The forms Kotlin callers use on GameInfoKt, GameGiftKt and GameUserKt; each hands on to the facade.

fun GameInfo.localPath(): String? = GameInfoKt.localPath(this)

fun GameInfo.checkFileExist(): Boolean = GameInfoKt.checkFileExist(this)

fun Gift.toGameGift(): GameGift = GameGiftKt.toGameGift(this)

fun GameGift.toGiftBean(): GiftInfo = GameGiftKt.toGiftBean(this)

fun GameUser.toObleRexUserInfo(): UserModel = GameUserKt.toObleRexUserInfo(this)

fun GameUser.toUserInfo(): UserInfo2 = GameUserKt.toUserInfo(this)
