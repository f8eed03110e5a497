/*
 * Records the current time in DataStore preferences under a key scoped to the current user.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.App
import androidx.datastore.preferences.core.MutablePreferences as a_2
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Stores epoch milliseconds and overwrites any earlier value under this key.
 */
fun a_2.savePasswordRedPointTime() {
    set(longPreferencesKey("mine_psw_tip_time_${App.instance.userId}"), System.currentTimeMillis())
}
