/*
 * Maps each upstream value, cast to Preferences, to the Long stored under "mine_bind_phone_time_"
 * plus the current userId, and forwards it to the wrapped collector.
 */
package com.fensalin.singlite.function.mine

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.fensalin.singlite.App
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneTimeCollector(private val collector: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The key is rebuilt on every emit, so a userId change takes effect on the next value; an
        // absent key emits 0L.
        val time = (value as Preferences).get(
            longPreferencesKey(
                "mine_bind_phone_time_" + App.getInstance().userId
            )
        ) ?: 0L
        collector.emit(time)
    }
}
