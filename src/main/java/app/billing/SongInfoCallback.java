/*
 * Handles the server reply for request flag 5 by turning it into event 10005 on the dispatcher,
 * and offers a hook that asks the media service for audio info. A single lazily created instance
 * is shared through double-checked locking on a volatile field. Replies with any other flag are
 * dropped without an event.
 */
package app.billing;

import com.google.gson.Gson;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.service.MediaService;

import app.eventbus.EventDispatcher;
import app.eventbus.EventDispatcher.Event;
import app.music.Comment;
import download2.HttpsUtils;
import app.util.ResponseParser;
import ui.callback.Action;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class SongInfoCallback implements HttpsUtils.Callback {
    private static volatile SongInfoCallback instance;
    private Gson gson = new Gson();

    public static SongInfoCallback getInstance() {
        if (instance == null) {
            synchronized (SongInfoCallback.class) {
                if (instance == null) {
                    instance = new SongInfoCallback();
                }
            }
        }
        return instance;
    }

    /**
     * Returns quietly when the app has no media service. Otherwise it triggers getAudioInfo, and
     * the event argument itself is not read.
     */
    public void onPlayerEvent(Action event) {
        MediaService media = App.getInstance().getMediaService();
        if (media == null) {
            return;
        }
        media.getAudioInfo();
    }

    @Override
    public void onResult(int status, String response, int flag, Object ext) {
        Event message = null;
        // Only flag 5 is handled; any other flag returns without posting.
        if (flag == 5) {
            try {
                message = new Event(10005);
                if (status == HttpURLConnection.HTTP_OK) {
                    try {
                        JSONObject root = new JSONObject(response);
                        if (ResponseParser.isSuccess(root)) {
                            JSONObject data = ResponseParser.getResponseData(root);
                            // song_ver equal to 1 becomes true in payloadG. A missing field reads
                            // as 0 and so gives false.
                            boolean success = data.optInt("song_ver") == 1;
                            JSONObject payload = data.optJSONObject("comment");
                            Comment comment = null;
                            if (payload != null) {
                                comment = Comment.fromJson(payload);
                            }
                            // On success the caller's ext object passes through in payloadI, and
                            // the parsed comment goes in payloadJ, which is null when the reply
                            // has none.
                            message.ignoreResult = true;
                            message.payloadG = success;
                            message.payloadI = ext;
                            message.payloadJ = comment;
                        } else {
                            message.ignoreResult = false;
                            message.code = ResponseParser.getResponseCode(root);
                            message.message = ResponseParser.getErrorMessage(root);
                        }
                    } catch (Exception e) {
                        message.ignoreResult = false;
                        message.message = e.getMessage();
                    }
                } else {
                    message.ignoreResult = false;
                    message.netInvalid = true;
                }
                EventDispatcher.getInstance().post(message);
            } catch (Exception e) {
                if (message != null) {
                    message.netInvalid = true;
                    EventDispatcher.getInstance().post(message);
                }
            }
        }
    }

}
