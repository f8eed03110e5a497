// Stand-in for the app's native room kit (libRoomKKit: the party room's signalling with the room server), under Robolectric.
package jnistandin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The kit enters a room on the room server whose address the app resolved (its ktvmgr host), holds the room it was
 * given (the room, its users, its seats) for the app's getters, and tells the app what happens on the app's
 * callback channel ({@code JNILiveKitUse.dispatch(2, {"callback_type":17,"method":…})}, which RoomEventDispatcher
 * reads): 600 when the room is entered (its propers), 601 when the server refuses (roomId, rescode, reason).
 * The room server here is the server stand-in (its RoomApi actions), reached at that address on the port the JVM's
 * HTTP proxy setting names, where it listens.
 */
@Implements(className = "com.fensalin.singlite.jni.JNIRoomKKit", isInAndroidSdk = false)
public class ShadowJNIRoomKKit {

    /** The room the kit is in, as the server gave it. */
    static final class Room {
        final int rid;
        final int self;
        final String server;
        final String token;
        final JSONObject info;
        final Map<Integer, JSONObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
        final List<Integer> seats = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> micIds = new ArrayList<>();

        Room(int rid, int self, String server, String token, JSONObject info) {
            this.rid = rid;
            this.self = self;
            this.server = server;
            this.token = token;
            this.info = info;
        }
    }

    private static volatile Room room;
    private static final Map<String, String> ATTRS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, String> SENT_ATTRS = Collections.synchronizedMap(new LinkedHashMap<>());

    /** A user attribute the kit sends with the next enter (pushUserAttrs). */
    @Implementation
    protected void setAttr(String key, String value, long tag) {
        ATTRS.put(key, value);
    }

    /** Hands the attributes set so far to the kit's session (they go with the enter). */
    @Implementation
    protected void setAttrs(long tag) {
        SENT_ATTRS.clear();
        SENT_ATTRS.putAll(ATTRS);
        ATTRS.clear();
    }

    @Implementation
    protected void enterRoom(String ip, int appId, int version, String token, String password, int uid, String nick,
            int tag, String headImg, int roomId) {
        Thread t = new Thread(() -> enter(ip, token, password, uid, roomId), "room-kit");
        t.setDaemon(true);
        t.start();
    }

    private static void enter(String ip, String token, String password, int uid, int roomId) {
        String server = "http://" + ip + ":" + System.getProperty("http.proxyPort", "80");
        try {
            JSONObject answer = request(server, "RoomApi.joinRoom", token, "rid", String.valueOf(roomId), "passwd",
                    password == null ? "" : password, "uid", String.valueOf(uid));
            JSONObject status = answer.optJSONObject("response_status");
            JSONObject data = answer.optJSONObject("response_data");
            if ((status != null && status.has("code")) || data == null) {
                int code = status == null ? 500 : status.optInt("code", 500);
                callback(new JSONObject().put("method", 601).put("method_name", "METHOD_onEnterRoomError").put("roomId", roomId)
                        .put("rescode", code).put("reason", status == null ? "" : status.optString("error")));
                return;
            }
            Room r = new Room(roomId, uid, server, token, data.getJSONObject("room"));
            JSONArray users = data.optJSONArray("users");
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                r.users.put(u.getInt("uid"), u);
            }
            JSONArray seats = data.optJSONArray("seats");
            for (int i = 0; seats != null && i < seats.length(); i++) {
                r.seats.add(seats.getInt(i));
            }
            room = r;
            callback(new JSONObject().put("method", 600).put("method_name", "METHOD_onRoomProper").put("roomId", roomId)
                    .put("propers", r.info.optJSONObject("propers")));
            seats(r);
        } catch (IOException | JSONException e) {
            try {
                callback(new JSONObject().put("method", 601).put("method_name", "METHOD_onEnterRoomError").put("roomId", roomId)
                        .put("rescode", 408).put("reason", String.valueOf(e.getMessage())));
            } catch (JSONException ignored) {
                // not reached: the keys and values are plain
            }
        }
    }

    /** Takes a seat (cate: the seat's index, or -1 for the first free one) on the room server, which then tells the room its seats. */
    @Implementation
    protected boolean applySeat(int cate) {
        return seatOp("RoomApi.joinMic", "pos", String.valueOf(cate));
    }

    /** Leaves the seat on the room server, which then tells the room its seats. */
    @Implementation
    protected boolean leaveSeat(int tag) {
        return seatOp("RoomApi.quitMic");
    }

    /** The owner takes uid off its seat. */
    @Implementation
    protected boolean kickSeat(float tag, int uid) {
        return seatOp("RoomApi.quitMic", "touid", String.valueOf(uid));
    }

    /** The owner or an admin closes (state 1) or opens (0) the mic of the seat at seatIndex on the room server, which then tells the room its seats. */
    @Implementation
    protected boolean cgSeatStatus(int type, long tag, int seatIndex, int uid, int state) {
        return seatOp("RoomApi.muteMic", "pos", String.valueOf(seatIndex), "mute", String.valueOf(state));
    }

    private static boolean seatOp(String action, String... params) {
        Room r = room;
        if (r == null) {
            return false;
        }
        String[] all = inRoom(r, params);
        Thread t = new Thread(() -> {
            try {
                request(r.server, action, r.token, all);
            } catch (IOException | JSONException e) {
                // the room server is gone: the seats stay as the app last heard them
            }
        }, "room-kit");
        t.setDaemon(true);
        t.start();
        return true;
    }

    /** A request's parameters for the room r: its "rid", then params. */
    private static String[] inRoom(Room r, String... params) {
        String[] all = new String[params.length + 2];
        all[0] = "rid";
        all[1] = String.valueOf(r.rid);
        System.arraycopy(params, 0, all, 2, params.length);
        return all;
    }

    /**
     * The room server tells every member's kit when the seats of room rid change, whoever changed them (a seat taken,
     * left, its mic closed, a user taken off, the seat mode switched): the kit in that room asks for them.
     */
    public static void seatsChanged(int rid) {
        Room r = room;
        if (r != null && r.rid == rid) {
            ROOM_OPS.execute(() -> {
                try {
                    seats(r);
                } catch (IOException | JSONException e) {
                    // the room server is gone: the seats stay as the app last heard them
                }
            });
        }
    }

    /** Asks the room server who sits where and its seat mode, and tells the app (686: "infos", one SeatInfo a seat; "seatMode"). */
    private static void seats(Room r) throws IOException, JSONException {
        int seatMode = request(r.server, "RoomApi.getSeatReqs", r.token, inRoom(r)).getJSONObject("response_data").optInt("seatMode");
        JSONObject answer = request(r.server, "RoomApi.getOnMicUserList", r.token, "rid", String.valueOf(r.rid));
        JSONArray list = answer.optJSONArray("response_data");
        if (list == null) {
            return;
        }
        JSONArray infos = new JSONArray();
        synchronized (r.seats) {
            r.seats.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject seat = list.getJSONObject(i);
                int uid = seat.optInt("uid");
                r.seats.add(uid);
                JSONObject user = seat.optJSONObject("uinfo");
                JSONObject propers = new JSONObject();
                if (user != null) {
                    propers.put("avatar", user.optString("headImg")).put("nick", user.optString("nick"))
                            .put("sex", String.valueOf(user.optInt("sex")));
                    // a user who sat down after the kit entered: the kit knows them from the seat list
                    r.users.putIfAbsent(uid, new JSONObject().put("uid", uid).put("nick", user.optString("nick"))
                            .put("name", user.optString("nick")).put("propers", propers));
                }
                infos.put(new JSONObject().put("uid", uid).put("enable", !seat.optBoolean("locked"))
                        .put("mute", seat.optBoolean("mute")).put("propers", propers));
            }
        }
        callback(new JSONObject().put("method", 686).put("method_name", "METHOD_onSeatList").put("infos", infos).put("seatMode", seatMode));
    }

    /**
     * A gift to the user on a seat: the room server charges the sender (RoomApi.sendGift) and the kit tells the sender
     * the result (679: rescode 200 with the new balance, or 10022 when the coins don't reach, the code the app shows
     * its recharge offer for), then the room the gift (628: gift, from, to, num; with several receivers their uids,
     * "|"-joined, in propers, as PartyJniProcessor reads them).
     */
    @Implementation
    protected boolean sendGift(String coinPrice, String diamondPrice, int giftId, String category, String name, String icon,
            String animUrl, String desc, String sceneId, String tag, String comboId, String versionCode, int quantity,
            String versionName, String roomId, String count, String source, String giftIdText, String receiverText,
            String position, int receiverId, int roomType, long padding, String panelType, String tab, String tabIndex,
            String label, String pageIndex, int sceneType, String resUrl, String extra, String traceId, String bagId,
            String activityId) {
        Room r = room;
        if (r == null) {
            return false;
        }
        Thread t = new Thread(() -> {
            try {
                JSONObject answer = request(r.server, "RoomApi.sendGift", r.token, "rid", String.valueOf(r.rid),
                        "gid", String.valueOf(giftId), "num", String.valueOf(Math.max(1, quantity)), "touid", String.valueOf(receiverId));
                JSONObject status = answer.optJSONObject("response_status");
                JSONObject data = answer.optJSONObject("response_data");
                if ((status != null && status.has("code")) || data == null) {
                    int code = status == null ? 500 : status.optInt("code", 500);
                    String error = status == null ? "" : status.optString("error");
                    callback(new JSONObject().put("method", 679).put("method_name", "METHOD_onGiftResult")
                            .put("rescode", error.contains("coins") ? 10022 : code).put("errmsg", error));
                    return;
                }
                JSONObject wallet = data.optJSONObject("wallet");
                JSONObject sentGift = data.optJSONObject("gift");
                callback(new JSONObject().put("method", 679).put("method_name", "METHOD_onGiftResult").put("rescode", 200).put("errmsg", "")
                        .put("propers", new JSONObject().put("coin", data.optInt("coin"))
                                .put("walletBalance", wallet == null ? data.optInt("balance") : wallet.optInt("balance"))
                                .put("walletDiamondBalance", wallet == null ? 0 : wallet.optInt("diamonds"))));
                JSONObject from = r.users.get(r.self);
                // whom the room server gave the gift to (receiver 0, the panel's seats, reaches every seated user)
                JSONArray receivers = data.optJSONArray("receivers");
                int toUid = receivers == null || receivers.length() == 0 ? receiverId : receivers.getInt(0);
                JSONObject to = r.users.get(toUid);
                StringBuilder uids = new StringBuilder();
                for (int i = 0; receivers != null && receivers.length() > 1 && i < receivers.length(); i++) {
                    uids.append(i == 0 ? "" : "|").append(receivers.getInt(i));
                }
                callback(new JSONObject().put("method", 628).put("method_name", "METHOD_onGift")
                        .put("gift", new JSONObject().put("giftId", giftId).put("name", name).put("url", icon).put("resource_url", resUrl)
                                .put("resource_new", sentGift == null ? "" : sentGift.optString("resource_new"))
                                .put("price", sentGift == null ? 0 : sentGift.optInt("price")))
                        .put("from", from == null ? new JSONObject().put("uid", r.self) : from)
                        .put("to", to == null ? new JSONObject().put("uid", toUid) : to)
                        .put("num", Math.max(1, quantity)).put("users", new JSONArray())
                        .put("propers", new JSONObject().put("uids", uids.toString()).put("is_multi", "0")));
            } catch (IOException | JSONException e) {
                // the room server is gone: no result reaches the app, as with a lost connection
            }
        }, "room-kit");
        t.setDaemon(true);
        t.start();
        return true;
    }

    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<>());

    /** Every room chat line the app sent through the kit ("uid:text"), oldest first. */
    public static List<String> sent() {
        return new ArrayList<>(SENT);
    }

    /**
     * A chat line to the room (uid: the user it answers, 0 for none). The room server hands it to the room's other
     * users; the sender shows its own line itself (ChatMessageSender), so nothing comes back to it.
     */
    @Implementation
    protected boolean sendMsg(int uid, int tag, String text, String sessionId) {
        if (room == null || text == null) {
            return false;
        }
        SENT.add(uid + ":" + text);
        return true;
    }

    @Implementation
    protected boolean exitRoom(long tag) {
        room = null;
        return true;
    }

    @Implementation
    protected String getRoom(int tag) {
        Room r = room;
        return r == null ? null : r.info.toString();
    }

    @Implementation
    protected String getUser(int uid, int tag) {
        Room r = room;
        JSONObject u = r == null ? null : r.users.get(uid);
        return u == null ? null : u.toString();
    }

    @Implementation
    protected String getUsers(long tag) {
        Room r = room;
        if (r == null) {
            return null;
        }
        synchronized (r.users) {
            return new JSONArray(r.users.values()).toString();
        }
    }

    @Implementation
    protected int getUserNum(long tag) {
        Room r = room;
        return r == null ? 0 : r.users.size();
    }

    @Implementation
    protected int getSelfUid(float tag) {
        Room r = room;
        return r == null ? 0 : r.self;
    }

    /** The ids of the room's KTV mics (the song queue), as the kit last heard it from the room server. */
    @Implementation
    protected String getMics(int tag) {
        Room r = room;
        if (r == null) {
            return null;
        }
        JSONArray ids = new JSONArray();
        synchronized (r.micIds) {
            for (int id : r.micIds) {
                ids.put(id);
            }
        }
        return ids.toString();
    }

    /**
     * Orders a song in the KTV's queue (the app's orderMic: artist, song id, its length in s, the lyrics' address, its
     * title) on the room server; the kit tells the orderer the item it ordered (1003: opUInfo, item, which the app then
     * confirms with setMicTime once the song is at hand) and the room the queue (1000).
     */
    @Implementation
    protected boolean addMicItem(String artist, boolean flag, int songId, int tag, String text, int useTime, String text3,
            String text4, String text5, String lyric, String text7, String text8, String title) {
        return micOp("RoomApi.addMicItem", "song", String.valueOf(songId), "time", String.valueOf(useTime),
                "songName", title == null ? "" : title, "singer", artist == null ? "" : artist, "lyricUrl", lyric == null ? "" : lyric);
    }

    /** Its singer has the song at hand: the room server begins it when it is first in the queue (1000 tells the room). */
    @Implementation
    protected boolean setMicTime(int micId, int timeLong, int tag, String text) {
        return micOp("RoomApi.setMicTime", "itemid", String.valueOf(micId));
    }

    /** Takes a song off the queue (reason 1: its singer, 2: an admin); the next one begins when ready. */
    @Implementation
    protected boolean delMicItem(int reason, int micId, int tag) {
        return micOp("RoomApi.delMicItem", "itemid", String.valueOf(micId));
    }

    /**
     * The owner puts a song on top of those waiting (order 1) on the room server; the kit tells the room the move (1005:
     * opUInfo, itemId, srcPos, newPos, places counted from 1) in place of the queue.
     */
    @Implementation
    protected boolean cgMicOrder(int micId, int order, int tag) {
        return micOp("RoomApi.cgMicOrder", "itemid", String.valueOf(micId), "order", String.valueOf(order));
    }

    /** Asks the room server for the queue (1000). */
    @Implementation
    protected boolean getMicQueue(int tag) {
        return micOp("RoomApi.getMicItems");
    }

    private static boolean micOp(String action, String... params) {
        Room r = room;
        if (r == null) {
            return false;
        }
        String[] all = inRoom(r, params);
        Thread t = new Thread(() -> {
            try {
                JSONObject answer = request(r.server, action, r.token, all);
                JSONObject data = answer.optJSONObject("response_data");
                if (data == null) {
                    return; // refused (no seat, not the caller's song): the queue stays as it was
                }
                JSONArray items = data.optJSONArray("items");
                synchronized (r.micIds) {
                    r.micIds.clear();
                    for (int i = 0; items != null && i < items.length(); i++) {
                        r.micIds.add(items.getJSONObject(i).optInt("id"));
                        // a singer who came in after the kit entered: the kit knows them from the queue
                        JSONObject singer = items.getJSONObject(i).optJSONObject("userInfo");
                        if (singer != null) {
                            r.users.putIfAbsent(singer.optInt("uid"), singer);
                        }
                    }
                }
                JSONObject self = r.users.get(r.self);
                JSONObject moved = data.optJSONObject("moved");
                if (moved != null) {
                    callback(new JSONObject().put("method", 1005).put("method_name", "METHOD_onMicItemPos")
                            .put("opUInfo", (self == null ? new JSONObject().put("uid", r.self) : self).toString())
                            .put("itemId", moved.optInt("itemId")).put("srcPos", moved.optInt("srcPos")).put("newPos", moved.optInt("newPos")));
                    return;
                }
                JSONObject item = data.optJSONObject("item");
                if (item != null) {
                    callback(new JSONObject().put("method", 1003).put("method_name", "METHOD_onMicItemOp")
                            .put("opUInfo", (self == null ? new JSONObject().put("uid", r.self) : self).toString())
                            .put("item", item.toString()));
                }
                callback(new JSONObject().put("method", 1000).put("method_name", "METHOD_onMicItems")
                        .put("items", items == null ? "[]" : items.toString()).put("playMode", 0)
                        .put("propers", new JSONObject().put("curritemid", data.optInt("curritemid"))
                                .put("playedtime", data.optInt("playedtime"))));
            } catch (IOException | JSONException e) {
                // the room server is gone: the queue stays as the app last heard it
            }
        }, "room-kit");
        t.setDaemon(true);
        t.start();
        return true;
    }

    /**
     * Asks the room server for the room's voice channel and the user's key to it (RoomApi.getDynamicKey) and tells the
     * app (691: rescode 0, channelName, dKey; the server's code when it refuses), which then joins the channel.
     */
    @Implementation
    protected boolean reqDynamicKey(long tag) {
        Room r = room;
        if (r == null) {
            return false;
        }
        Thread t = new Thread(() -> {
            try {
                JSONObject answer = request(r.server, "RoomApi.getDynamicKey", r.token, inRoom(r));
                JSONObject status = answer.optJSONObject("response_status");
                JSONObject data = answer.optJSONObject("response_data");
                int code = data != null ? 0 : status == null ? 500 : status.optInt("code", 500);
                callback(new JSONObject().put("method", 691).put("method_name", "METHOD_onMediaConfig").put("rescode", code)
                        .put("channelName", data == null ? "" : data.optString("channelName"))
                        .put("dKey", data == null ? "" : data.optString("dKey")));
            } catch (IOException | JSONException e) {
                // the room server is gone: no key reaches the app, which stays out of the voice channel
            }
        }, "room-kit");
        t.setDaemon(true);
        t.start();
        return true;
    }

    /** The owner renames the room on the room server; the kit keeps the new name and tells the room (625). */
    @Implementation
    protected boolean cgRoomName(int tag, String name) {
        return roomOp("RoomApi.setRoomInfo", ShadowJNIRoomKKit::roomInfo, "name", name == null ? "" : name);
    }

    /** A room attribute (type 2: its notice, text2) on the room server; the kit keeps it and tells the room (625). */
    @Implementation
    protected boolean cgRoomAttr(String text, int type, String text2) {
        return type == 2 && roomOp("RoomApi.setRoomInfo", ShadowJNIRoomKKit::roomInfo, "bulletin", text2 == null ? "" : text2);
    }

    /** The owner switches the room's play mode (1 talk, 2 sing, 5 anonymous) on the room server; the kit keeps it and tells the room (681). */
    @Implementation
    protected boolean cgMode(int mode, int tag, String extra) {
        return roomOp("RoomApi.setRoomMode", (r, answer) -> {
            int now = ((JSONObject) answer).optInt("mode");
            JSONObject propers = r.info.optJSONObject("propers");
            if (propers != null) {
                propers.put("mode", String.valueOf(now));
            }
            callback(new JSONObject().put("method", 681).put("method_name", "METHOD_onRoomMode").put("uid", r.self).put("mode", now));
        }, "mode", String.valueOf(mode));
    }

    private static void roomInfo(Room r, Object answer) throws JSONException {
        JSONObject data = (JSONObject) answer;
        r.info.put("name", data.optString("name"));
        JSONObject propers = r.info.optJSONObject("propers");
        if (propers != null) {
            propers.put("bulletin", data.optString("bulletin"));
        }
        callback(new JSONObject().put("method", 625).put("method_name", "METHOD_onSyncDone"));
    }

    /**
     * A user's room role (400 admin, 2000 barred from speaking, 3000 barred from the room, 10 none) on the room
     * server; the kit keeps it on the user and tells the room (615: the user with the role, the admin who set it).
     */
    @Implementation
    protected boolean setRole(int uid, int role, int tag) {
        return roomOp("RoomApi.setRole", (r, data) -> {
            JSONObject user = r.users.computeIfAbsent(uid, k -> new JSONObject());
            user.put("uid", uid).put("role", role);
            JSONObject self = r.users.get(r.self);
            callback(new JSONObject().put("method", 615).put("method_name", "METHOD_onUserRole").put("user", user)
                    .put("role", role).put("admin", self == null ? new JSONObject().put("uid", r.self) : self));
        }, "touid", String.valueOf(uid), "role", String.valueOf(role));
    }

    /**
     * A page of the room's users (start, num of them) from the room server; the kit keeps them and tells the app (608:
     * start, num, the users).
     */
    @Implementation
    protected void getMoreUsers(long tag, int start, int num) {
        roomOp("RoomApi.getOnlineUserList", (r, data) -> {
            JSONArray list = (JSONArray) data;
            JSONArray users = new JSONArray();
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                JSONObject info = entry.optJSONObject("uinfo");
                JSONObject user = r.users.computeIfAbsent(entry.optInt("uid"), k -> new JSONObject());
                user.put("uid", entry.optInt("uid")).put("role", entry.optInt("role"));
                JSONObject propers = user.optJSONObject("propers");
                if (propers == null) {
                    propers = new JSONObject();
                    user.put("propers", propers);
                }
                if (info != null) {
                    user.put("nick", info.optString("nick")).put("name", info.optString("nick"));
                    propers.put("avatar", info.optString("headImg")).put("sex", String.valueOf(info.optInt("sex")));
                }
                propers.put("count", String.valueOf(entry.optInt("count")));
                users.put(user);
            }
            callback(new JSONObject().put("method", 608).put("method_name", "METHOD_onMoreUsers").put("start", start)
                    .put("num", users.length()).put("users", users));
        }, "startIndex", String.valueOf(start), "pageSize", String.valueOf(num));
    }

    /** Takes the room's host mic on the room server; the kit tells the room its new host mic (646: micId, type 1, creator). */
    @Implementation
    protected boolean cgHostInfo(int type, String text, String text2) {
        return roomOp("RoomApi.applyHost", (r, data) -> callback(new JSONObject().put("method", 646).put("method_name", "METHOD_onNewMic")
                .put("micId", ((JSONObject) data).getInt("micId"))
                .put("propers", new JSONObject().put("type", 1).put("creator", ((JSONObject) data).getInt("uid")))));
    }

    /** The room's seat applications from the room server; the kit tells the app their users (690). */
    @Implementation
    protected boolean getSeatReqs(int tag) {
        return roomOp("RoomApi.getSeatReqs", ShadowJNIRoomKKit::seatReqs);
    }

    /**
     * The owner or an admin grants (agree 1) uid's seat application the seat at position (the room server seats them
     * on the first free seat when that one is taken) or refuses it (0; uid 0: all of them); the kit tells the app the
     * applications left (690); the room server tells the room its seats (686).
     */
    @Implementation
    protected boolean confirmApply(int position, int agree, int uid, int tag) {
        return roomOp("RoomApi.confirmApply", ShadowJNIRoomKKit::seatReqs,
                "pos", String.valueOf(position), "agree", String.valueOf(agree), "touid", String.valueOf(uid));
    }

    /** Seats by application (mode 1) or free to take (0), on the room server, which then tells the room its seats and mode. */
    @Implementation
    protected boolean cgSeatMode(float tag, int mode) {
        return roomOp("RoomApi.setSeatMode", (r, data) -> { }, "mode", String.valueOf(mode));
    }

    /** The room server's applications (seatMode, users): the kit keeps the users and tells the app (690). */
    private static void seatReqs(Room r, Object answer) throws JSONException {
        JSONArray users = ((JSONObject) answer).getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            r.users.put(users.getJSONObject(i).getInt("uid"), users.getJSONObject(i));
        }
        callback(new JSONObject().put("method", 690).put("method_name", "METHOD_onSeatReqs").put("users", users.toString()));
    }

    /** What the kit does with the room server's answer (its response_data, an object or a list) to a request about its room. */
    private interface Answer {
        void take(Room r, Object data) throws JSONException;
    }

    /** Asks the room server action about the kit's room, off the caller's thread; a refusal (no data) changes nothing. */
    private static boolean roomOp(String action, Answer answer, String... params) {
        Room r = room;
        if (r == null) {
            return false;
        }
        ROOM_OPS.execute(() -> {
            try {
                Object data = request(r.server, action, r.token, inRoom(r, params)).opt("response_data");
                if (data != null) {
                    answer.take(r, data);
                }
            } catch (IOException | JSONException e) {
                // the room server is gone: the room stays as the app last heard it
            }
        });
        return true;
    }

    /** The requests about the room go one after another, as over the kit's one connection to the room server. */
    private static final java.util.concurrent.Executor ROOM_OPS = java.util.concurrent.Executors.newSingleThreadExecutor(command -> {
        Thread t = new Thread(command, "room-kit");
        t.setDaemon(true);
        return t;
    });

    @Implementation
    protected String getReport(float tag) {
        return "";
    }

    /** The room the kit is in, for the other kit stand-ins (its server, token, seats). */
    static Room current() {
        return room;
    }

    /** Hands one event to the app's callback channel, as the native kit does. */
    static void callback(JSONObject event) throws JSONException {
        event.put("callback_type", 17);
        try {
            Class<?> use = Class.forName("com.fensalin.singlite.jniuse.JNILiveKitUse");
            Object instance = use.getMethod("getInstance").invoke(null);
            Method dispatch = use.getMethod("dispatch", int.class, String.class);
            dispatch.invoke(instance, 2, event.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("JNILiveKitUse.dispatch not reachable", e);
        }
    }

    /** One request to the room server: its answer, the app's envelope ({"response_status":…,"response_data":…}). */
    static JSONObject request(String server, String action, String token, String... params) throws IOException, JSONException {
        StringBuilder body = new StringBuilder("token=").append(URLEncoder.encode(token == null ? "" : token, "UTF-8"));
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + "/index.php?action=" + action).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(10_000);
        c.setReadTimeout(10_000);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }
}
