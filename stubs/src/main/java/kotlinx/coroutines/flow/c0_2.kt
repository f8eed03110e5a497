// Stands for kotlinx.coroutines.flow.SharedFlowKt (shrunk name): MutableSharedFlow with Kotlin's defaults by mask bit.
@file:JvmName("c0_2")
package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow

/** MutableSharedFlow$default(replay, extraBufferCapacity, onBufferOverflow) */
fun <T> b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int, marker: Any?): v_2<T> =
    SharedValues(
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!,
        )
    )
