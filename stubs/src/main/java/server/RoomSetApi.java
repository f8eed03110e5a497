// The app server stand-in's room settings and roles: what the room kit (ShadowJNIRoomKKit) asks the room server for when the owner renames the room, changes its notice or play mode or sets a user's role.
package server;

import server.AppServer.Req;
import server.AppServer.Resp;
import server.ServerData.Room;
import server.ServerData.User;

import static server.ServerApi.BAD_REQUEST;
import static server.ServerApi.NOT_FOUND;
import static server.ServerApi.fail;
import static server.ServerApi.map;
import static server.ServerApi.ok;

final class RoomSetApi {
    private RoomSetApi() {
    }

    /** RoomApi.setRoomInfo: the owner or an admin gives the room a new "name" and/or "bulletin" (its notice). */
    static Resp setRoomInfo(ServerData db, Req req, User me) {
        Room r = db.rooms.get(req.integer("rid", 0));
        if (r == null) {
            return fail(NOT_FOUND, "no such room");
        }
        if (r.owner != me.uid && !r.admins.contains(me.uid)) {
            return fail(BAD_REQUEST, "only the owner or an admin may do that");
        }
        String name = req.str("name");
        if (!name.isEmpty()) {
            r.title = name;
        }
        if (req.params.containsKey("bulletin")) {
            r.notice = req.str("bulletin");
        }
        return ok(map("rid", r.rid, "name", r.title, "bulletin", r.notice));
    }

    /** RoomApi.setRoomMode: the owner or an admin switches the room's play "mode" (1 talk, 2 sing/KTV, 5 anonymous). */
    static Resp setRoomMode(ServerData db, Req req, User me) {
        Room r = db.rooms.get(req.integer("rid", 0));
        if (r == null) {
            return fail(NOT_FOUND, "no such room");
        }
        int mode = req.integer("mode", 0);
        if (r.owner != me.uid && !r.admins.contains(me.uid) || mode != 1 && mode != 2 && mode != 5) {
            return fail(BAD_REQUEST, "not allowed");
        }
        r.mode = mode;
        return ok(map("rid", r.rid, "mode", r.mode));
    }

    /**
     * RoomApi.setRole: "touid" gets the app's room role "role": 400 admin (the owner only), 2000 barred from
     * speaking, 3000 barred from the room (it leaves it), 10 none of these again.
     */
    static Resp setRole(ServerData db, Req req, User me) {
        Room r = db.rooms.get(req.integer("rid", 0));
        if (r == null) {
            return fail(NOT_FOUND, "no such room");
        }
        int to = req.integer("touid", 0);
        int role = req.integer("role", 10);
        boolean admin = r.admins.contains(to);
        if (to == r.owner || (r.owner != me.uid && (!r.admins.contains(me.uid) || admin || role == 400))) {
            return fail(BAD_REQUEST, "not allowed");
        }
        switch (role) {
            case 400:
                r.admins.add(to);
                break;
            case 2000:
                r.muted.add(to);
                break;
            case 3000:
                r.blocked.add(to);
                r.online.remove(to);
                break;
            case 10:
                r.admins.remove(to);
                r.muted.remove(to);
                r.blocked.remove(to);
                break;
            default:
                return fail(BAD_REQUEST, "no such role");
        }
        return ok(map("uid", to, "role", role));
    }
}
