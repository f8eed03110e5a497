/*
 * Shows or hides the resident card popup host for each userCardTypeEvents value.
 */
package com.fensalin.singlite.function.mine

import app.ext.gone
import app.ext.visible
import kotlinx.coroutines.flow.FlowCollector
import app.util.LoginPrefs

internal class ResidentPopCollector(
    private val fragment: MineFragment
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null value only hides the host and does not write the tip flag.
        if (value == null) {
            MineFragment.binding(fragment).compose2.gone()
            return
        }
        MineFragment.binding(fragment).compose2.visible()
        // Each non-null value records the tip as shown, then replaces the popup content with that
        // count.
        LoginPrefs.getInstance().putBoolean2("key_resident_card_showed_tip", true)
        MineFragment.binding(fragment).compose2.setContent {
            ResidentPopContent(count = value)
        }
    }
}
