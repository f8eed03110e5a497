/*
 * Marks in DataStore preferences that the password tip was shown for the current user.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.App
import androidx.datastore.preferences.core.MutablePreferences as a_2
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The key embeds userId, so each account keeps its own flag.
 */
fun a_2.savePasswordTipShown() {
    set(booleanPreferencesKey("mine_psw_tip_show_${App.instance.userId}"), true)
}
