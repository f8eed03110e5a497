/*
 * Builds outgoing IM messages and hands each to IMMessageManager. Chat messages come from
 * MessageFactory.createCustomMessage2 or createTextMessage2 and go through sendMessageDefault.
 * Each custom-message method passes its own code: 70, 69, 56, 55 or 61. Of these, 70, 55, 61 and
 * 56 are among the values MessageConverter.parseCustomMessage switches on. Game and gift messages
 * instead wrap their payload in a JSON envelope with type 20001, gameId and rid, are created
 * directly through the SDK, and go through sendMessageForce.
 */
package app.im3;

import app.im.ItemUpdateListener;
import app.ktx.JsonMapper;
import app.music.Work;
import app.navigation.AppUriFactory;
import app.util.LogUtil;
import app.util.StringHelper;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.function.game.model.GameGift;
import com.fensalin.singlite.function.game.model.GameIMDTO;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.model.GameUser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSender {
    public static void sendClapBack(String to, ItemUpdateListener listener) {
        // A clap-back carries empty text and an empty JSON object; only the code 70 sets it apart.
        V2TIMMessage v2Message = MessageFactory.createCustomMessage2("", new JSONObject(), 70);
        IMMessageManager.getInstance().sendMessageDefault(v2Message, to, null, listener);
    }

    public static void sendCustomMessage(String message, JSONObject data, String to, ItemUpdateListener listener) {
        V2TIMMessage v2Message = MessageFactory.createCustomMessage2(message, data, 69);
        IMMessageManager.getInstance().sendMessageDefault(v2Message, to, null, listener);
    }

    public static void sendGameMessage(JSONObject jsonObject, int gameId, int roomId, String to, int userId, ItemUpdateListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", 20001);
            json.put("gameId", gameId);
            json.put("rid", roomId);
            json.put("subject", jsonObject);

            // The JSON envelope travels as UTF-8 bytes in the extension, with a single space as
            // data and an empty description.
            V2TIMMessage v2Message = V2TIMManager.getMessageManager().createCustomMessage(" ".getBytes(StandardCharsets.UTF_8), "", json.toString().getBytes(StandardCharsets.UTF_8));
            IMMessageManager.getInstance().sendMessageForce(v2Message, "", to, userId, listener);
        } catch (JSONException e) {
            LogUtil.error("sendGameMsg error", e.getMessage());
        }
    }

    public static V2TIMMessage sendGiftMessage(GameUser sender, GameUser receiver, GameGift gift, int gameId, int roomId, int amount, JSONObject params, String to, ItemUpdateListener listener) {
        V2TIMMessage v2Message = null;
        JSONObject json = new JSONObject();
        try {
            json.put("type", 20001);
            json.put("gameId", gameId);
            json.put("rid", roomId);
            JSONObject subject = new JSONObject();
            subject.put("sub_type", 1001);
            // Sender, receiver and gift are serialized with Gson and reparsed into JSONObjects so
            // they nest as objects, not strings. A null one serializes to "null", which JSONObject
            // rejects, so nothing is sent and null is returned.
            subject.put("from", new JSONObject(JsonMapper.getGson().toJson(sender)));
            subject.put("to", new JSONObject(JsonMapper.getGson().toJson(receiver)));
            subject.put("amount", amount);
            subject.put("gift", new JSONObject(JsonMapper.getGson().toJson(gift)));
            if (null != params) {
                subject.put("params", params);
            }
            json.put("subject", subject);
            v2Message = V2TIMManager.getMessageManager().createCustomMessage(" ".getBytes(StandardCharsets.UTF_8), "", json.toString().getBytes(StandardCharsets.UTF_8));
            // Unlike sendGameMessage, the fourth argument here is fixed at 1 rather than a
            // caller-given user ID.
            IMMessageManager.getInstance().sendMessageForce(v2Message, "", to, 1, listener);
        } catch (JSONException e) {
            LogUtil.error("sendGameMsg error", e.getMessage());
        }
        // Returns the created message, or null when building the JSON failed.
        return v2Message;
    }

    public static void sendTextMessage(String message, String to, ItemUpdateListener listener) {
        V2TIMMessage v2Message = MessageFactory.createTextMessage2(message);
        IMMessageManager.getInstance().sendMessageDefault(v2Message, to, null, listener);
    }

    public static void sendShareGame(GameInfo game, String content, String to, ItemUpdateListener listener) {
        // The share link is built from the game's room ID and game ID; content serves both as the
        // message text and inside the ShareGame payload.
        String url = AppUriFactory.instance.gameUri(game.getRid(), game.getId());
        GameIMDTO.GameIM img = new GameIMDTO.GameIM(game.getId(), game.getCover(), game.getName());
        GameIMDTO.ShareGame shareGame = new GameIMDTO.ShareGame(img, url, content);
        JSONObject iMSubject = null;
        try {
            iMSubject = new JSONObject(JsonMapper.getGson().toJson(shareGame));
        } catch (JSONException e) {
            // Unlike the other methods, a JSON failure here is rethrown unchecked instead of
            // logged.
            throw new RuntimeException(e);
        }

        V2TIMMessage v2Message = MessageFactory.createCustomMessage2(content, iMSubject, 56);
        IMMessageManager.getInstance().sendMessageDefault(v2Message, to, null, listener);
    }

    public static void sharePartyRoom(PartyRoom room, String to, String token, ItemUpdateListener listener) {
        JSONObject data = new JSONObject();
        try {
            data.put("rid", room.getRoomId());
            data.put("rname", room.getRoomName());
            data.put("userNick", room.getOwnerNick());
            data.put("uid", room.getOwner());
            data.put("cover", room.getPicUrl());
            data.put("share_token", token);
        } catch (JSONException e) {
            LogUtil.error("posterShareObleRex", e.getMessage());
        }

        String text;
        // oblerexType 2 selects the movie-room text; every other value uses the KTV text.
        if (room.oblerexType == 2) {
            text = App.getLocalizedString(R.string.share_a_movie_room);
        } else {
            text = App.getLocalizedString(R.string.share_a_high_ktv);
        }
        V2TIMMessage v2Message = MessageFactory.createCustomMessage2(text, data, 55);

        IMMessageManager.getInstance().sendMessageDefault(v2Message, to, null, listener);
    }

    public static void shareWork(Work work, String to, ItemUpdateListener listener) {
        JSONObject data = new JSONObject();
        String text = "";
        try {
            data.put("sid", work.id);
            // text starts as the song name, then is formatted into the localized share template.
            // If the JSON build fails before the name is read, text stays empty and the template
            // is formatted with it.
            text = work.workKey.getSongName();
            data.put("sname", text);
            data.put("cover", work.songCover);
            data.put("uid", work.uid);
            data.put("userNick", work.getAuthorName());
        } catch (JSONException e) {
            LogUtil.error("posterShareWork", e.getMessage());
        }

        text = StringHelper.formatLocale(App.getLocalizedString(R.string.share_a_nice_song), text);

        V2TIMMessage v2Message = MessageFactory.createCustomMessage2(text, data, 61);

        IMMessageManager.getInstance().sendMessageDefault(v2Message, to, null, listener);
    }
}
