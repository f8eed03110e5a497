/*
 * Maps each upstream value, cast to Preferences, to the Boolean stored under "mine_psw_tip_show_"
 * plus the current userId, and forwards it to the wrapped collector.
 */
package com.fensalin.singlite.function.mine

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.fensalin.singlite.App
import kotlinx.coroutines.flow.FlowCollector

class PswTipShowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The key is rebuilt on every emit, so a userId change takes effect on the next value; an
        // absent key emits false.
        val show = (value as Preferences).get(
            booleanPreferencesKey(
                "mine_psw_tip_show_" + App.getInstance().userId
            )
        ) ?: false
        collector.emit(show)
    }
}
