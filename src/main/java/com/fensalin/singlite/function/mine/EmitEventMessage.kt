/*
 * Wraps the event's message, or empty text when null, in a MessageEvent on errorEvents.
 */
package com.fensalin.singlite.function.mine

import app.eventbus.EventDispatcher
import event.MessageEvent

internal suspend fun MineViewModel.emitEventDispatcherEvent(event: EventDispatcher.Event) {
    errorEvents.emit(MessageEvent(event.message ?: ""))
}
