/*
 * Asks the party API to reconnect IM using the current call's party sequence.
 */
package room.api

internal class ImLoginStatusSync(
    private val client: RoomApiClient
) {
    suspend fun sync() {
        val api = client.getPartyApi()
        // With no active room call, sequence 0 is sent.
        val seq = client.getRoomState().roomCall?.partySeq ?: 0
        api.reconnectIM(seq)
    }
}
