package com.fensalin.singlite.function.mine

import com.fensalin.singlite.App
import app.util.LoginPrefs

internal suspend fun MineViewModel.fetchUserTypeInfoOf(uid: Int) {
    // Set before the fetch, so it is stored even when the fetch returns null.
    updateUser(repo.getUserBean(uid))
    val info = fetchUserData(uid)
    // The card type is only reported for the logged-in user's own profile
    if (info == null || info.uid != App.instance.userId) return
    // After the tip flag is set, null is emitted instead of the card type.
    if (!LoginPrefs.getInstance().getBoolean2("key_resident_card_showed_tip", false)) {
        userCardTypeEvents.emit(info.cardtype)
    } else {
        userCardTypeEvents.emit(null)
    }
}
