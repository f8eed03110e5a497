/*
 * Saves the current time in milliseconds under a key built from the current user id, so each user
 * keeps a separate timestamp.
 */
package com.fensalin.singlite.function.mine

import androidx.datastore.preferences.core.MutablePreferences as a_2
import androidx.datastore.preferences.core.longPreferencesKey
import com.fensalin.singlite.App

object BindPhoneTimeSaver {
    suspend fun run(editor: a_2) {
        editor.set(longPreferencesKey("mine_bind_phone_time_" + App.instance.userId), System.currentTimeMillis())
    }
}
