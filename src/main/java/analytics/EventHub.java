/*
 * Posts a room status notification through the app-wide EventDispatcher.
 */
package analytics;

import app.eventbus.EventDispatcher;

import app.dordazo.RoomType;

public final class EventHub {

    public static final int maxLevel = 8;
    public static final EventSender events = new EventSender();

    public static final class EventSender {

        private EventSender() {
        }

        public final void sendEvent(RoomType type, boolean startedOrFinished, boolean status) {
            EventDispatcher.Event event = new EventDispatcher.Event(10643);
            event.payloadG = type;
            event.payloadI = startedOrFinished;
            event.payloadJ = status;
            EventDispatcher.getInstance().post(event);
        }
    }

}
