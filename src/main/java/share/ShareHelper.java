/*
 * Reports shares to the server and hands share outcomes back to a web page. The constructor used
 * picks the target: an sid, a room type and id, or a Work that supplies the id, kind and channel
 * string. sendShareMessage posts a signed POST for sid if set, otherwise for roomId.
 * notifyShareResult looks up a stored web callback and posts event 6408 with a JSON reply.
 */
package share;

import android.text.TextUtils;

import com.fensalin.singlite.App;

import app.music.Work;

import app.util2.HashUtil;

import app.build.UrlConfig;

import analytics.CacheClearer;

import download2.HttpsUtils;

import app.eventbus.EventDispatcher;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import web.WebMessage;

/**
 * 统计分享类型
 */
public class ShareHelper {

    private int sid;
    private int roomId;
    private int roomType;
    private String shareChannel;
    /**
     * Holds -1 until the Work constructor assigns it.
     */
    private int kind = -1;

    public ShareHelper() {
    }

    public ShareHelper(int sid) {
        this.sid = sid;
    }

    public ShareHelper(int type, int roomId) {
        this.roomType = type;
        this.roomId = roomId;
    }

    public ShareHelper(int kind, Work work) {
        this.sid = work.workKey.id;
        this.kind = kind;
        // With typeFlag 1, type 0 gives "3" and any other type gives "4"; with any other typeFlag,
        // type 0 gives "0" and any other type gives "1".
        if (work.typeFlag == 1) {
            this.shareChannel = (work.type == 0 ? "3" : "4");
        } else {
            this.shareChannel = (work.type == 0 ? "0" : "1");
        }
    }

    public void sendShareMessage(int t) {
        // type 5 is not reported
        if (t == 5) return;
        HashMap<String ,Object> map = new HashMap<>();
        // sid wins over roomId, and when both are 0 nothing is sent. Each key is SHA-1 over
        // "hsing", uid, the id and token, and the null callback leaves the response unhandled.
        if (this.sid !=0) {
            map.put("sid", this.sid);
            map.put("key", HashUtil.hashString("hsing" + App.getInstance().getUserId() + this.sid + App.getInstance().getToken(), "SHA-1"));
            map.put("action", "ShareMessage");
            map.put("uid", App.getInstance().getUserId());
            map.put("token", App.getInstance().getToken());
            map.put("type", t);
            HttpsUtils.request(UrlConfig.indexUrl, "ShareMessage", HttpsUtils.HttpMethod.POST, map, null, 0, null);
        } else if (this.roomId !=0) {
            map.put("room_type", this.roomType);
            map.put("roomid", this.roomId);
            map.put("key", HashUtil.hashString("hsing" + App.getInstance().getUserId() + this.roomId + App.getInstance().getToken(), "SHA-1"));
            map.put("action", "shareRoomMessage");
            map.put("uid", App.getInstance().getUserId());
            map.put("token", App.getInstance().getToken());
            map.put("type", t);
            HttpsUtils.request(UrlConfig.indexUrl, "shareRoomMessage", HttpsUtils.HttpMethod.POST, map, null, 0, null);
        }
    }

    /**
     * The int shareChannel parameter shadows the String field. The shareLink config's callback is
     * preferred, and shareImage is tried only when that callback is empty; method names the config
     * that supplied it, and with neither nothing is posted.
     */
    public void notifyShareResult(int shareChannel, boolean success) {
        String callback = null;
        String method = "shareLink";
        WebMessage webMessage = CacheClearer.ConfigCache.configs.get("shareLink");
        if (webMessage != null) {
            callback = webMessage.callback;
        }
        if (TextUtils.isEmpty(callback)) {
            method = "shareImage";
            webMessage = CacheClearer.ConfigCache.configs.get("shareImage");
            if (webMessage != null) {
                callback = webMessage.callback;
            }
        }
        if (!TextUtils.isEmpty(callback)) {
            try {
                JSONObject wrapperObj = new JSONObject();
                JSONObject dataObj = new JSONObject();
                // ret is 0 on success and -1 otherwise; msg is always empty.
                dataObj.put("ret", success ? 0 : -1);
                dataObj.put("channel", shareChannel);
                dataObj.put("msg", "");
                wrapperObj.put("method", method);
                wrapperObj.put("callback", callback);
                wrapperObj.put("data", dataObj);
                EventDispatcher.Event actionEvent = new EventDispatcher.Event(6408);
                actionEvent.ignoreResult = true;
                // callback and method travel both as separate payloads and inside the serialized
                // wrapper held in payloadK.
                actionEvent.payloadG = callback;
                actionEvent.payloadH = method;
                actionEvent.payloadK = wrapperObj.toString();
                EventDispatcher.getInstance().post(actionEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
