/*
 * Emits the event's message, empty if null, as a MessageEvent on errorEvents.
 */
package com.fensalin.singlite.function.mine

import app.eventbus.EventDispatcher
import event.MessageEvent

internal suspend fun MineViewModel.emitSecondEventMessage(event: EventDispatcher.Event) {
    errorEvents.emit(MessageEvent(event.message ?: ""))
}
