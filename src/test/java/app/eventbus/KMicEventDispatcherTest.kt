/*
 * Checks that the dispatcher singleton routes a JSON message with method 708 to a registered
 * listener's onRefresh, and that nothing reaches the listener after removal. The listener is a
 * dynamic proxy that records every interface call by name, so any extra callback would also show
 * in the list.
 */
package app.eventbus

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** A registered listener hears each server message dispatched to it, and none after removal. */
@RunWith(RobolectricTestRunner::class)
class KMicEventDispatcherTest {

    @Test
    fun addedListenerHearsAServerMessage() {
        val heard = mutableListOf<String>()
        // equals, hashCode and toString are answered directly, so the dispatcher can match this
        // listener when removing it. Every other call is recorded and returns null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PartyEventListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> 0
                "toString" -> "listener"
                else -> { heard += method.name; null }
            }
        } as PartyEventListener
        val dispatcher = KMicEventDispatcher.getInstance()
        dispatcher.addListener(listener)
        dispatcher.dispatchMessage(JSONObject("{\"method\":708}"))
        dispatcher.removeListener(listener)
        dispatcher.dispatchMessage(JSONObject("{\"method\":708}"))
        // A single entry shows that the second dispatch, after removal, reached nothing.
        assertEquals(listOf("onRefresh"), heard)
    }
}
