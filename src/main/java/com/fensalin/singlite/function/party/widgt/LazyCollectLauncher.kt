/*
 * Acts as a function that, when invoked, starts one coroutine in the layout's lifecycle scope to
 * keep the message list current. A Resume action resubmits the room events and scrolls to the
 * latest, while each online-total value sets the adapter's anonymous mode and the list's stacking.
 */
package com.fensalin.singlite.function.party.widgt

import app.analytics.collectEvent
import app.analytics.collectRoomData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.party.event.PartyAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 用于监听组件消息并刷新，在视图的生命周期作用域内进行收集行为的调用
 */
internal class LazyCollectLauncher(
    private val layout: PartyMsgLayout
) : () -> Job? {

    /**
     * Returns null and launches nothing when no lifecycle owner is found for the layout.
     */
    override fun invoke(): Job? = layout.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        layout.component.collectEvent {
            // A child launch lets this collection run without holding up the room-data collection
            // below.
            launch {
                profile.collect { profile ->
                    if (profile is PartyAction.Resume)
                        layout.component.collectRoomData {
                            // A fresh ArrayList copy is submitted, and the scroll waits for the
                            // completion callback.
                            layout.adapter.submitList(ArrayList(events)) {
                                layout.triggerScrollToLatest()
                            }
                        }
                }
            }
        }
        layout.component.collectRoomData {
            launch {
                onlineTotal.collectLatest {
                    // Maps the total to a mode: -10001 gives 2, 5 gives 1, and anything else gives
                    // 0.
                    layout.adapter.setAnonymousMode(
                        when (it) {
                            -10001 -> 2
                            5 -> 1
                            else -> 0
                        }
                    )
                    (layout.binding.rvMessages.layoutManager as LinearLayoutManager).run {
                        // A total of 5 fills the list from the top; any other value stacks it from
                        // the bottom.
                        stackFromEnd = it != 5
                    }
                }
            }
        }
    }

}
