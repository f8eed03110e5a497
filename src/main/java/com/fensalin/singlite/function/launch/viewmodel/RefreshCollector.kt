/*
 * Ignores each emitted Int's value and schedules a launch guide check for every emission.
 */
package com.fensalin.singlite.function.launch.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import launch.guide.LaunchGuideManager

internal object RefreshCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LaunchGuideManager.getInstance().scheduleGuideCheck()
    }
}
