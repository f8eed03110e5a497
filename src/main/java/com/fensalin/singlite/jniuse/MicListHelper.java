/*
 * Reads mic-queue data from JNIRoomMKit.instance as JSON strings and turns it into ChorusEntry
 * objects. Instance methods forward to native calls with an extra constant argument, and the
 * static methods parse the results. getMicList reads the "itemlist" key, getMicItem reads the
 * "item" key, and getPKItems hands the PK string to parseList as it is. getFirstMic and
 * getSecondMic combine getMicList with the room info and the PK status. In getMicList and
 * getMicItem, missing data or parse failures come back as null rather than as exceptions.
 */
package com.fensalin.singlite.jniuse;

import com.fensalin.singlite.deprecate.bean.ItemScoreInfo;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.jni.JNIRoomMKit;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class MicListHelper {
    public static final MicListHelper INSTANCE = new MicListHelper();

    private MicListHelper() {
    }

    public final String getMicListData() {
        return JNIRoomMKit.instance.getMicList(0.70650125f);
    }

    public final int getOwner(int index) {
        return JNIRoomMKit.instance.getOwner(index, 57L);
    }

    public final String getMicData(int index) {
        return JNIRoomMKit.instance.getMic(67, index);
    }

    public final String getPKMicsData() {
        return JNIRoomMKit.instance.getPKMics(35);
    }

    public final int getMicType(int index) {
        return JNIRoomMKit.instance.getMicType(index, 61L);
    }

    public final int getPKStatus() {
        return JNIRoomMKit.instance.getPKStatus(66L);
    }

    public final boolean doRemoveMic(int index, ItemScoreInfo scoreInfo, int owner, boolean changeName) {
        return (JNIRoomMKit.instance.removeMic(30, index, scoreInfo, owner, changeName));
    }

    public static final ChorusEntry getFirstMic() {
        RoomInfo room = ObleRexJni.getRoomInfo();
        // The list is read only when there is no room, the room has no properties, or the PK
        // status is 1; for example, a room with properties and status 0 returns null without
        // reading the list.
        if (room == null || room.getProperties() == null || INSTANCE.getPKStatus() == 1) {
            java.util.List<ChorusEntry> list = getMicList();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            } else {
                return null;
            }
        }
        return null;
    }

    public static final ChorusEntry getMicItem(int owner) {
        // Negative owners return null before any native call.
        if (owner < 0) {
            return null;
        }
        JSONObject jsonObject;
        ChorusEntry entry;
        String data = INSTANCE.getMicData(owner);
        if (data == null) {
            return null;
        }
        try {
            jsonObject = new JSONObject(data);
            // JSON that is malformed or lacks "item" throws JSONException, and the catch below
            // turns it into null.
            if (data == null || "".equals(data)) {
                entry = null;
            } else {
                entry = ChorusEntry.parse(jsonObject.getString("item"));
            }
        } catch (JSONException e) {
            entry = null;
        }
        return entry;
    }

    /**
     * Synchronized on the class, so concurrent callers, including getFirstMic and getSecondMic,
     * fetch and parse one at a time; a null string or a missing "itemlist" key gives null.
     */
    public static final synchronized java.util.List<ChorusEntry> getMicList() {
        String json = INSTANCE.getMicListData();
        LogUtil.info("TEST", "getKItemList  " + json);
        if (json == null) {
            return null;
        }
        try {
            return ChorusEntry.parseList(new JSONObject(json).getString("itemlist"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static final java.util.List<ChorusEntry> getPKItems() {
        String json = INSTANCE.getPKMicsData();
        LogUtil.info("TEST", "getPKItems  " + json);
        // Here there is no wrapping key to unpack and no try, unlike getMicList.
        return ChorusEntry.parseList(json);
    }

    public static final ChorusEntry getSecondMic() {
        RoomInfo room = ObleRexJni.getRoomInfo();
        if (room == null || room.getProperties() == null || INSTANCE.getPKStatus() == 1) {
            java.util.List<ChorusEntry> list = getMicList();
            // Needs at least two entries, so a one-entry list returns null.
            if (list != null && list.size() > 1) {
                return list.get(1);
            }
            return null;
        }
        return null;
    }

    public static final boolean removeMic(int owner, int index, ItemScoreInfo scoreInfo) {
        // The argument order differs from doRemoveMic: index goes first and owner third, and
        // changeName is always false on this path.
        return INSTANCE.doRemoveMic(index, scoreInfo, owner, false);
    }

    public static final boolean removeMicDefault(int owner, int index) {
        // Passes a freshly constructed ItemScoreInfo.
        return removeMic(owner, index, new ItemScoreInfo());
    }
}
