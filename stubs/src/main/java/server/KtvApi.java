// The app server stand-in's KTV endpoints (the party room's singing): answered from ServerData, as ServerApi's are.
package server;

import server.AppServer.Req;
import server.AppServer.Resp;
import server.ServerData.Room;
import server.ServerData.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class KtvApi {
    private KtvApi() {
    }

    /**
     * RoomApi.getDynamicKey ("rid"; the room kit's reqDynamicKey): the room's voice channel ("room_" and its number) and
     * the caller's key to it, a digest of the channel, the caller and the caller's session; only for a user in the room.
     */
    static Resp getDynamicKey(ServerData db, Req req, User me) {
        Room r = db.rooms.get(req.integer("rid", 0));
        if (r == null) {
            return ServerApi.fail(ServerApi.NOT_FOUND, "no such room");
        }
        if (!r.online.contains(me.uid)) {
            return ServerApi.fail(ServerApi.BAD_REQUEST, "not in the room");
        }
        String channel = "room_" + r.rid;
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((channel + ":" + me.uid + ":" + req.any("token")).getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                key.append(String.format("%02x", b));
            }
            return ServerApi.ok(ServerApi.map("channelName", channel, "dKey", key.toString()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
