/*
 * Reads two optional keys from a group attribute map. A roomInfo JSON string becomes a RoomInfo
 * that is emitted to the room data center's settings, and an ownerInfo JSON string is parsed into
 * the client's user cache.
 */
package room.api

import com.fensalin.singlite.deprecate.bean.party.RoomInfo
import org.json.JSONObject

internal class GroupAttributesParser(
    private val attributes: Map<String, String>,
    private val client: RoomApiClient
) {
    suspend fun parse() {
        // Each key has its own runCatching, so malformed JSON or a failed emit is dropped without
        // stopping the other key.
        attributes["roomInfo"]?.let { roomInfoStr ->
            runCatching {
                val responseRoomInfo = client.getGson().fromJson(roomInfoStr, RoomInfo::class.java)
                client.getRoomDataCenter().roomSettings.emit(responseRoomInfo)
            }
        }
        attributes["ownerInfo"]?.let { ownerInfoStr ->
            runCatching {
                val obj = JSONObject(ownerInfoStr)
                UserJsonParser.parseUser(obj, client.getUserCache())
            }
        }
    }
}
