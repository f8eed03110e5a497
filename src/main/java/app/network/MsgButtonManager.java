/*
 * Keeps the current user's message-notification bit flags in step with the server.
 * requestMsgButton (code 4101) fetches the flags and replaces the cached value. setMsgButton (code
 * 4102) asks the server to change the given bits, and applies the same change locally through
 * updateFlag only when the server replies 1. The flags are cached per user id in memory and
 * mirrored to a single LoginPrefs key, which getFlagState reads when a user has no cached entry
 * yet. Every reply is posted as an event whose id equals the request code, including failures.
 */
package app.network;

import android.os.Bundle;

import com.fensalin.singlite.App;

import java.util.HashMap;

import app.util.LoginPrefs;
import app.util.ResponseParser;

import org.json.JSONObject;

import download2.HttpsUtils;

import app.build.UrlConfig;

import app.eventbus.EventDispatcher;

public class MsgButtonManager implements HttpsUtils.Callback {
    private static MsgButtonManager instance = null;

    /**
     * In-memory flags keyed by user id. LoginPrefs holds one value under key_msg_notify_flag for
     * all users, so a user first seen after another user's change starts from the value that user
     * stored.
     */
    private HashMap<Integer, NotifyFlags> flagsByUid = new HashMap<Integer, NotifyFlags>();

    private static class NotifyFlags {
        private int flags;
    }

    private MsgButtonManager() {
    }

    /**
     * Returns the current user's entry, creating it from LoginPrefs on first use. The returned
     * object is shared, so changes made to it are seen by later calls.
     */
    private NotifyFlags getFlagState() {
        NotifyFlags states = flagsByUid.get(App.getInstance().getUserId());
        if (states == null) {
            states = new NotifyFlags();
            states.flags = LoginPrefs.getInstance().getInt("key_msg_notify_flag", 0);
            flagsByUid.put(App.getInstance().getUserId(), states);
        }
        return states;
    }

    public static MsgButtonManager getInstance() {
        if (instance == null) {
            synchronized (MsgButtonManager.class) {
                if (instance == null) {
                    instance = new MsgButtonManager();
                }
            }
        }
        return instance;
    }

    /**
     * oper 0 toggles the given bits with XOR, and any other oper sets them. For example, flags
     * 0b101 with flag 0b100 gives 0b001 for oper 0 and stays 0b101 for oper 1. The result is saved
     * to LoginPrefs each time.
     */
    private void updateFlag(int oper, int flag) {
        NotifyFlags flags = getFlagState();
        if (oper == 0) {
            flags.flags ^= flag;
        } else {
            flags.flags |= flag;
        }
        LoginPrefs.getInstance().putInt("key_msg_notify_flag", flags.flags);
    }


    public void requestMsgButton() {
        HashMap <String, Object> params = new HashMap<String, Object>();
        params.put("action", "msg.getMsgButton");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.indexUrl, "msg.getMsgButton",HttpsUtils.HttpMethod.POST,params, this, 4101,null);
    }

    /**
     * Returns true when none of the given bits are set in the current user's flags. For example,
     * flags 0b010 with flag 0b001 gives true, and with flag 0b010 gives false.
     */
    public boolean isFlagSet(int flag) {
        NotifyFlags states = getFlagState();
        return (flag & states.flags) == 0;
    }

    /**
     * oper and flag go both into the request and into the Bundle, so onResult can apply the same
     * change once the server confirms it.
     */
    public void setMsgButton(int oper, int flag) {
        HashMap <String, Object> params = new HashMap<String, Object>();
        params.put("action", "msg.setMsgButton");
        params.put("oper", oper);
        params.put("flag", flag);
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        Bundle extra = new Bundle();
        extra.putInt("oper", oper);
        extra.putInt("flag", flag);
        HttpsUtils.request(UrlConfig.indexUrl, "msg.setMsgButton",HttpsUtils.HttpMethod.POST,params, this, 4102,extra);
    }

    @Override // download2.HttpsUtils.Callback
    public void onResult(int code, String response,int requestCode,Object extra) {
        // The event id is the request code, which lets listeners tell 4101 replies from 4102
        // replies.
        EventDispatcher.Event event = new EventDispatcher.Event(requestCode);
        if (code == 200) {
            try {
                JSONObject json = new JSONObject(response);
                if (ResponseParser.isResponseWithoutCode(json)) {
                    event.ignoreResult = true;
                    if(requestCode == 4101){
                        // A null data object leaves the cached flags unchanged, and the event
                        // still reports success.
                        JSONObject dataObj = ResponseParser.getResponseData(json);
                        if (dataObj != null) {
                            int flag = dataObj.optInt("flag");
                            NotifyFlags states = new NotifyFlags();
                            states.flags = flag;
                            // The server value replaces the cached entry rather than being merged
                            // into it, and is mirrored to LoginPrefs.
                            flagsByUid.put(App.getInstance().getUserId(), states);
                            LoginPrefs.getInstance().putInt("key_msg_notify_flag", states.flags);
                        }
                    }else if(requestCode == 4102){
                        int response_data = json.optInt("response_data");
                        // payloadI is true only when response_data is 1; a missing response_data
                        // reads as 0.
                        event.payloadI = response_data == 1 ? true : false;
                        if(response_data == 1){
                            Bundle  bundle = (Bundle) extra;
                            int oper = bundle.getInt("oper");
                            int flag = bundle.getInt("flag");
                            updateFlag(oper, flag);
                        }
                    }
                } else {
                    // A reply the server marks as failed carries its code and error message on the
                    // event.
                    event.code = ResponseParser.getResponseCode(json);
                    event.message = ResponseParser.getErrorMessage(json);
                }
            } catch (Exception e) {
                // A body that is not JSON still posts the event, with parseError set.
                event.parseError = true;
            }
        }else {
            // Any status other than 200 posts the event with netInvalid set.
            event.netInvalid = true;
        }
        EventDispatcher.getInstance().post(event);

    }
}
