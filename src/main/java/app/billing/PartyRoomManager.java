/*
 * Takes the HTTP results of party-room requests through one onResult callback, switches on the
 * integer request type that HttpsUtils hands back, parses the JSON body and passes the outcome on.
 * Some types go to every registered RoomListener, others go to EventDispatcher as an event. One
 * shared instance is reached through getInstance, and its listeners list is read by the
 * listener-based cases. The myRooms list is replaced by type 21 results. loadBigTurntable and
 * requestMultiFocus pass this object as their callback, so their responses return here as types 25
 * and 30. Type 3 does its work on a ThreadPools thread, and the rest run on the thread that calls
 * onResult.
 */
package app.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyCountryInfo;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.TipToast;

import app.build.UrlConfig;
import app.data.CountryInfo;
import app.datacenter.dao.SongDaoKt;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.gift4.GiftManager;
import app.music.Song;
import app.util.ResponseParser;
import app.util.ThreadPools;

import analytics.CacheStore;
import analytics.FeedbackReportStore;
import analytics.WebDialogQueue;

import download2.HttpsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the HttpsUtils result callback for requests that name it, and as the Handler callback
 * for its own handler field.
 */
public class PartyRoomManager implements HttpsUtils.Callback, Handler.Callback
{
    /**
     * Created lazily and assigned once, under the class lock, inside getInstance.
     */
    private static PartyRoomManager instance;
    /**
     * Replaced by a new list on each successful type 21 result rather than appended to. The list
     * stored here is the same object that event carries as payloadI, so a change made through
     * either reference shows in both.
     */
    private ArrayList<PartyRoom> myRooms = new ArrayList<>();
    /**
     * The listener cases walk this list in index order. Each listener receives every callback of
     * those kinds, whichever request caused it.
     */
    private ArrayList<RoomListener> listeners = new ArrayList<>();
    /**
     * Handler(Callback) binds to the Looper of the thread that builds it, which is the thread that
     * first calls getInstance. Messages sent through it are routed to handleMessage.
     */
    private Handler handler = new Handler(this);

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private PartyRoomManager()
    {
    }

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building their own instance.
     */
    public static PartyRoomManager getInstance()
    {
        if (instance == null)
        {
            synchronized (PartyRoomManager.class)
            {
                if (instance == null)
                {
                    instance = new PartyRoomManager();
                }
            }
        }

        return instance;
    }


    /**
     * The switch has no cases, so every message falls straight through to the return.
     */
    @Override
    public boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        }

        // Returning true tells Handler.dispatchMessage that the message was consumed, so the
        // Handler's own handleMessage is never reached for it.
        return true;
    }

    public void resetState(boolean quitRoom)
    {
        GiftManager.getInstance().requestKtvGiftList(false);
    }

    /**
     * code is the HTTP status, compared with 200, and result is the response body. type is the
     * request tag chosen by whoever made the request. extra is the object attached to that
     * request, and its expected runtime type depends on the case: a numeric String for 4, a Bundle
     * for 7 and 12, a Boolean for 1 and a JSONObject for 30. It is passed through untouched for 3,
     * 14, 15, 16, 17 to 19 and 24.
     */
    @Override
    public void onResult(final int code, final String result, int type, final Object extra)
    {
        // Reused by several cases. Each case ends with it holding that case's own success flag
        // before listeners or events read it.
        boolean netInvalid;
        EventDispatcher.Event event;
        // A type with no matching case leaves the switch with nothing posted and no listener
        // called.
        switch (type)
        {
            // The event is posted in every outcome. On a non-200 status only netInvalid is set.
            // When the body parses but carries an error code, the event goes out with none of the
            // list payloads and neither parseError nor netInvalid set.
            case 21:
                event = new EventDispatcher.Event(6139);
                if (code == 200)
                {
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object))
                        {
                            JSONObject data = ResponseParser.getResponseData(object);
                            JSONArray rlist = data.optJSONArray("rlist");
                            JSONArray flist = data.optJSONArray("flist");
                            // A missing "flist" is turned into an empty array, so payloadH becomes
                            // 0 and the friend loop does not run.
                            if (flist == null)
                            {
                                flist = new JSONArray();
                            }
                            ArrayList<PartyRoom> myLists = new ArrayList<>();
                            ArrayList<PartyRoom> roomLists = new ArrayList<>();
                            ArrayList<PartyRoom> friendList = new ArrayList<>();
                            // The lists are attached to the event before they are filled, and
                            // posting happens afterwards. If a JSONException strikes partway
                            // through, the event carries whatever rooms were parsed up to that
                            // point, together with parseError.
                            event.payloadI = myLists;
                            event.payloadJ = roomLists;
                            event.payloadK = friendList;
                            // optInt returns 0 for a missing key, so payloadG is true both when
                            // "focus_finished" is 0 and when it is absent. A value of 1 gives
                            // false.
                            event.payloadG = data.optInt("focus_finished") == 0;
                            event.payloadH = flist.length();
                            // ignoreResult is set true only on this path, after the body has
                            // passed isResponseWithoutCode.
                            event.ignoreResult = true;
                            if (rlist != null)
                            {
                                for (int i = 0; i < rlist.length(); i++)
                                {
                                    JSONObject jsonObject = rlist.getJSONObject(i);
                                    PartyRoom room = PartyRoom.parse(jsonObject);
                                    // Each rlist room is sorted into exactly one of the two lists,
                                    // according to whether any of its roles matches the current
                                    // user.
                                    Iterable<PartyRoom.RoomRole> roles = room.getRoles();
                                    boolean isCreator = false;
                                    for (PartyRoom.RoomRole role: roles) {
                                        // The uid is compared as text with the user id turned into
                                        // a string. A user id of 42 matches uid "42" but not "042"
                                        // or " 42".
                                        if (role.getRole().equals("500") && role.getUid().equals(App.getInstance().getUserId() + "")) {
                                            isCreator = true;
                                            break;
                                        }
                                    }
                                    // The break above stops at the first matching role, so a room
                                    // with several matching roles is still added only once.
                                    if (isCreator) {
                                        myLists.add(room);
                                    } else {
                                        roomLists.add(room);
                                    }
                                }
                            }

                            // Friend rooms are parsed after all rlist rooms. A bad flist entry
                            // therefore leaves the rlist lists complete and the friend list cut
                            // short.
                            for (int i = 0; i < flist.length(); i++)
                            {
                                friendList.add(PartyRoom.parse(flist.getJSONObject(i)));
                            }
                            ArrayList<PartyRoom> rooms = myLists;

                            // Only rooms with a matching role are kept in myRooms. The remaining
                            // rlist rooms and the friend rooms are sent only through the event.
                            myRooms = rooms;
                        }
                    } catch (JSONException e)
                    {
                        event.parseError = true;
                    }
                } else
                {
                    event.netInvalid = true;
                }
                EventDispatcher.getInstance().post(event);
                break;
            // Parses only the friend part that type 21 also reads. rlist is ignored here, and
            // myRooms is left unchanged.
            case 22:
                event = new EventDispatcher.Event(6140);
                if (code == 200)
                {
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object))
                        {
                            JSONObject data = ResponseParser.getResponseData(object);
                            // As in type 21, a missing "flist" becomes empty, giving a payloadH of
                            // 0.
                            JSONArray flist = data.optJSONArray("flist");
                            if (flist == null)
                            {
                                flist = new JSONArray();
                            }
                            ArrayList<PartyRoom> friendList = new ArrayList<>();
                            event.payloadK = friendList;
                            event.payloadG = data.optInt("focus_finished") == 0;
                            event.payloadH = flist.length();
                            event.ignoreResult = true;
                            for (int i = 0; i < flist.length(); i++)
                            {
                                friendList.add(PartyRoom.parse(flist.getJSONObject(i)));
                            }
                        }
                    } catch (JSONException e)
                    {
                        event.parseError = true;
                    }
                } else
                {
                    event.netInvalid = true;
                }
                EventDispatcher.getInstance().post(event);
                break;
            // Listeners get rooms as null on a non-200 status. They get an empty list with false
            // when the body is not JSON or carries an error code.
            case 4:
                ArrayList<PartyRoom> rooms = null;
                boolean result2 = code == 200;
                if (result2)
                {
                    try
                    {
                        // The list is created before the body is parsed. A body that is not JSON
                        // therefore reaches listeners as an empty list with false, not as null.
                        rooms = new ArrayList<>();
                        JSONObject object = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object))
                        {
                            // An inner JSONException is swallowed while result2 stays true, so
                            // listeners are told the load succeeded and receive the rooms parsed
                            // before the bad entry.
                            try
                            {
                                JSONArray data = ResponseParser.getResponseArray(object);
                                if (data != null)
                                {
                                    for (int i = 0; i < data.length(); i++)
                                    {
                                        JSONObject item = data.getJSONObject(i);
                                        if (item != null)
                                        {
                                            rooms.add(PartyRoom.parse(item));
                                        }
                                    }
                                }
                            } catch (JSONException e)
                            {
                            }
                        } else
                        {
                            result2 = false;
                        }
                    } catch (JSONException e)
                    {
                        result2 = false;
                    }
                }

                // The tag comes from extra as a decimal string, so "7" gives 7. A null extra, a
                // non-numeric string or a non-String object throws, is caught, and leaves the tag
                // at 0.
                int tag = 0;
                try {
                    tag = Integer.valueOf((String)extra);
                } catch (Exception e) {
                }
                // The tag is passed to listeners in the retCode position, whether or not the
                // request succeeded.
                for (int i = 0; i < listeners.size(); i++)
                {
                    listeners.get(i).onRoomListLoaded(result2, tag, rooms);
                }
                break;
            // result3 stays 0 when the status is not 200 or the body is not JSON.
            case 5:
                netInvalid = code == 200;
                int result3 = 0;
                if (netInvalid)
                {
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        result3 = ResponseParser.getResponseCode(object);
                        // The response code is read before the success test, so listeners receive
                        // the server code even when the call counts as failed.
                        netInvalid = ResponseParser.isResponseWithoutCode(object);
                    } catch (JSONException e)
                    {
                        netInvalid = false;
                    }
                }
                for (int i = 0; i < listeners.size(); i++)
                {
                    listeners.get(i).onFollowStatus(netInvalid, result3);
                }
                break;
            // limitLoaded is true only when the status is 200 and the body carries no error code.
            // In every other case listeners get false with a count of 0.
            case 6:
                int count = 0;
                boolean limitLoaded = false;
                if (code == 200)
                {
                    try
                    {
                        count = 0;
                        JSONObject object = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object))
                        {
                            JSONObject data = ResponseParser.getResponseData(object);
                            // A missing "limited" key still counts as loaded, with a limit of 0.
                            count = data.optInt("limited");
                            limitLoaded = true;
                        }
                    } catch (JSONException e)
                    {
                        count = 0;
                    }
                }
                for (int i = 0; i < listeners.size(); i++)
                {
                    listeners.get(i).onLimitChanged(limitLoaded, count);
                }
                break;
            // Types 7 and 12 share this code. Type 12 queries local songs with flag 1 and marks
            // every parsed song as local, while type 7 uses flag 0 and marks none.
            case 7:
            case 12:
                ArrayList<Song> songs = null;
                if (code == 200)
                {
                    // The local query runs on every 200 status, before the body is parsed, even if
                    // parsing later fails.
                    List<Song> localList = SongDaoKt.queryWithAllBelongSelfNullYoutube(App.getInstance().getDatabase().songDao(), type == 12 ? 1 : 0, App.getInstance().getUserId());
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        if(ResponseParser.isResponseWithoutCode(object))
                        {
                            songs = new ArrayList<>();
                            JSONArray list = object.getJSONObject("response_data").getJSONArray("list");
                            for (int index = 0; index < list.length(); index++)
                            {
                                Song song = Song.fromDetailJson(list.getJSONObject(index));
                                // sampleRate is reset to 0 for every parsed song and then reused
                                // below as a marker. With network ids [5, 9] and local ids [9],
                                // the songs end with sampleRate 0 and 1.
                                song.setSampleRate(0);
                                song.isLocal = type == 12;
                                songs.add(song);
                            }

                            int netSize = songs.size();
                            int localSize = localList == null ? 0 : localList.size();
                            // This compares every network song against every local song. The break
                            // stops at the first local match, so each song is marked at most once.
                            for (int i = 0; i < netSize; i++)
                            {
                                for (int j = 0; j < localSize; j++)
                                {
                                    if (songs.get(i).getId() == localList.get(j).getId())
                                    {
                                        songs.get(i).setSampleRate(1); // set local flag
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
                    }
                }

                // extra must be a Bundle for these types. Bundle.getInt returns 0 for a missing
                // "start" or "type".
                Bundle bundle = (Bundle) extra;
                for (int i = 0; i < listeners.size(); i++)
                {
                    // finished means songs is non-null. It is true as soon as the body passes
                    // isResponseWithoutCode, even if a later song entry throws and the list is cut
                    // short.
                    listeners.get(i).onFriendListLoaded(songs != null, songs, bundle.getInt("start"), bundle.getInt("type"));
                }
                break;


            // Listeners always receive a non-null room, which stays blank unless "pic_url" or
            // "rid" is present.
            case 8:
                PartyRoom room = new PartyRoom();

                netInvalid = code == 200;

                int result4 = 0;
                if (netInvalid)
                {
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        // Success depends only on isResponseWithoutCode, and the inner catch
                        // cannot change it.
                        netInvalid = ResponseParser.isResponseWithoutCode(object);
                        try
                        {
                            JSONObject data = object.getJSONObject("response_data");
                            // The code is read only after response_data is found. A body without
                            // response_data therefore reports 0 even when it carries an error
                            // code.
                            result4 = ResponseParser.getResponseCode(object);
                            if (data.has("pic_url"))
                            {
                                room.setPicUrl(data.getString("pic_url"));
                            }
                            if (data.has("rid"))
                            {
                                // rid is read as a string and then converted, so either 123 or
                                // "123" in the JSON gives room id 123.
                                room.setRoomId(Integer.valueOf(data.getString("rid")));
                            }
                        } catch (JSONException e)
                        {
                        }
                    } catch (JSONException e)
                    {
                        netInvalid = false;
                    }
                }

                for (int i = 0; i < listeners.size(); i++)
                {
                    listeners.get(i).onRoomPicked(netInvalid, result4, room);
                }
                break;
            // Nothing is sent to listeners on a non-200 status. When rinfo is present, the current
            // user is recorded as the room's only role holder and is cached with the new room's id
            // and name before listeners hear.
            case 1:
                PartyRoom room1 = null;
                JSONObject object;
                if (code == 200)
                {
                    try
                    {
                        object = new JSONObject(result);
                        netInvalid = ResponseParser.isResponseWithoutCode(object);
                        String errMsg = ResponseParser.getErrorMessage(object);
                        // Listeners hear nothing when the status is not 200. When the JSON fails
                        // to parse, or response_data or its "rinfo" is missing, they get a null
                        // room.
                        if (object.has("response_data"))
                        {
                            JSONObject data = object.getJSONObject("response_data");
                            if (data.has("rinfo"))
                            {
                                room1 = PartyRoom.parse(data.getJSONObject("rinfo"));

                                List<PartyRoom.RoomRole> roomRoles = new ArrayList<>();
                                // setRoles replaces the parsed roles, so any roles that came in
                                // rinfo are dropped in favour of this single entry.
                                PartyRoom.RoomRole role = new PartyRoom.RoomRole();
                                role.setRole(String.valueOf(500));
                                role.setUid(String.valueOf(App.getInstance().getUserId()));
                                roomRoles.add(role);
                                room1.setRoles(roomRoles);
                                // The cached self user gets the room id as its rid, and setSecret
                                // receives the room name.
                                UserInfo2 SelfUser = UserInfoManager.getInstance().getSelfUser();
                                SelfUser.setRid(room1.getRoomId());
                                SelfUser.setSecret(room1.getRoomName());
                                UserInfoManager.getInstance().cacheUser(SelfUser);

                                // extra is unboxed as a Boolean here. A true value marks the room
                                // as "radio" before listeners see it.
                                if ((Boolean) extra)
                                {
                                    room1.setRoomType("radio");
                                }
                                for (int i = 0; i < listeners.size(); i++)
                                {
                                    listeners.get(i).onRoomCreated(netInvalid, errMsg, room1);
                                }
                                // The stored flag defaults to true and is switched to false on
                                // first use, so the report is sent at most once for as long as the
                                // flag stays stored.
                                if (FeedbackReportStore.obtain().getBoolean("create_oblerex_success", true))
                                {
                                    FeedbackReportStore.obtain().putBoolean("create_oblerex_success", false);
                                    ReportUtil.reportToFacebook("create_oblerex_success");
                                }
                            } else
                            {
                                for (int i = 0; i < listeners.size(); i++)
                                {
                                    listeners.get(i).onRoomCreated(netInvalid, errMsg, null);
                                }
                            }

                            // cost is read whether or not rinfo was present, after listeners have
                            // been told. A missing cost gives 0 and shows no toast, while a cost
                            // of 50 shows the localized text with 50 formatted in under Locale.US.
                            int price = data.optInt("cost");
                            if (price > 0)
                            {
                                TipToast.showMessage(App.getInstance(), String.format(Locale.US, App.getLocalizedString(R.string.create_oblerex_toast), price));
                            }
                        } else
                        {
                            for (int i = 0; i < listeners.size(); i++)
                            {
                                listeners.get(i).onRoomCreated(netInvalid, errMsg, null);
                            }
                        }
                    } catch (JSONException e)
                    {
                        // A body that is not JSON reaches listeners as a failure, with a null
                        // message and a null room.
                        for (int i = 0; i < listeners.size(); i++)
                        {
                            listeners.get(i).onRoomCreated(false, null, null);
                        }
                    }
                }
                break;
            // Runs off the callback thread, so the event is always posted from a ThreadPools
            // worker.
            case 3:
                ThreadPools.getInstance().executeShort(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        EventDispatcher.Event event = new EventDispatcher.Event(6142);
                        // On a non-200 status roomList stays null and ignoreResult is never set.
                        // The event is still posted.
                        boolean mIsFinished = code == 200;
                        ArrayList<PartyRoom> roomList =null;
                        if (mIsFinished)
                        {
                            try
                            {
                                // The cache is marked before writing and unmarked only after a
                                // successful save. If anything between the two throws, the mark
                                // stays set.
                                CacheStore.markCache("hot_talk_room_file");
                                roomList = new ArrayList<>();
                                try
                                {
                                    keepList(result, roomList);
                                    event.ignoreResult = true;
                                    // ignoreResult is set before the raw body is written to the
                                    // cache file, so it is true even if the save then fails.
                                    CacheStore.saveCacheFile("hot_talk_room_file", result);
                                    CacheStore.unmarkCache("hot_talk_room_file");
                                } catch (Exception e)
                                {
                                }
                            } catch (Exception e)
                            {
                            }
                        }
                        // payloadG passes extra back unchanged, and payloadJ is Boolean.TRUE in
                        // every outcome.
                        event.payloadG = extra;
                        event.payloadI = roomList;
                        event.payloadJ = Boolean.TRUE;
                        EventDispatcher.getInstance().post(event);
                    }
                });
                break;
            // At most the first three rooms are kept. A non-200 status or a body that is not JSON
            // leaves rooms5 null. A body with an error code gives an empty list with ignoreResult
            // false and no parseError.
            case 11:
                event = new EventDispatcher.Event(6906);
                ArrayList<PartyRoom> rooms5 = null;
                netInvalid = false;
                if (code == 200)
                {
                    try
                    {
                        JSONObject object5 = new JSONObject(result);
                        // rooms5 is created only after the body parses as JSON, which is why a
                        // body that is not JSON leaves it null.
                        rooms5 = new ArrayList<>();
                        if (ResponseParser.isResponseWithoutCode(object5))
                        {
                            try
                            {
                                JSONArray rooms1 = object5.getJSONArray("response_data");
                                // The two branches together take the first min(length, 3) entries.
                                // Five rooms yield three, and two rooms yield two.
                                if (rooms1.length() > 3)
                                {
                                    for (int i = 0; i < 3; i++)
                                    {
                                        JSONObject item = rooms1.getJSONObject(i);
                                        rooms5.add(PartyRoom.parse(item));
                                    }
                                } else
                                {
                                    for (int i = 0; i < rooms1.length(); i++)
                                    {
                                        JSONObject item = rooms1.getJSONObject(i);
                                        rooms5.add(PartyRoom.parse(item));
                                    }
                                }
                                netInvalid = true;
                            } catch (JSONException e)
                            {
                                // A bad response_data array sets both ignoreResult and parseError,
                                // with whatever rooms were parsed before the failure.
                                netInvalid = true;
                                event.parseError = true;
                            }
                        }
                    } catch (JSONException e)
                    {
                        event.parseError = true;
                    }
                } else
                {
                    event.netInvalid = true;
                }
                // ignoreResult is true only when the body passed isResponseWithoutCode.
                event.ignoreResult = netInvalid;
                event.payloadI = rooms5;
                EventDispatcher.getInstance().post(event);
                break;
            // Types 17, 18 and 19 differ only in the event id they post.
            case 17:
                event = new EventDispatcher.Event(6134);
                // ResponseParser.parseResponse fills the event's status fields from the HTTP code
                // and body. extra is then copied into event.result unchanged.
                ResponseParser.parseResponse(event, code, result);
                event.result = extra;
                EventDispatcher.getInstance().post(event);
                break;
            case 18:
                event = new EventDispatcher.Event(6135);
                ResponseParser.parseResponse(event, code, result);
                event.result = extra;
                EventDispatcher.getInstance().post(event);
                break;
            case 19:
                event = new EventDispatcher.Event(6136);
                ResponseParser.parseResponse(event, code, result);
                event.result = extra;
                EventDispatcher.getInstance().post(event);
                break;
            // The list is always non-null. It is empty on a non-200 status, on a body that is not
            // JSON or on an error code.
            case 16:
                event = new EventDispatcher.Event(6132);
                ArrayList<PartyRoom> rooms7 = new ArrayList<>();
                boolean result7 = false;
                if (code == 200)
                {
                    try
                    {
                        JSONObject object7 = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object7))
                        {
                            // result7 is set before the array is read. A throw partway through the
                            // array still posts ignoreResult true with the rooms parsed so far.
                            result7 = true;
                            JSONArray rooms2 = ResponseParser.getResponseArray(object7);
                            if (rooms2 != null)
                            {
                                for (int i = 0; i < rooms2.length(); i++)
                                {
                                    // optJSONObject yields null for an entry that is not an
                                    // object, and that null goes straight to PartyRoom.parse.
                                    JSONObject item = rooms2.optJSONObject(i);
                                    rooms7.add(PartyRoom.parse(item));
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
                    }
                }
                event.ignoreResult = result7;
                event.payloadI = rooms7;
                event.payloadG = extra;
                EventDispatcher.getInstance().post(event);
                break;
            // Collects the response array as integers. As in type 16, success is set before the
            // loop, so a bad entry still posts ignoreResult true with a partial list.
            case 15:
                event = new EventDispatcher.Event(6131);
                ArrayList<Integer> zones = new ArrayList<>();
                boolean result6 = false;
                if (code == 200)
                {
                    try
                    {
                        JSONObject object6 = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object6))
                        {
                            result6 = true;
                            JSONArray rooms3 = ResponseParser.getResponseArray(object6);
                            if (rooms3 != null)
                            {
                                for (int i = 0; i < rooms3.length(); i++)
                                {
                                    // getInt also accepts numeric strings, so "12" and 12 both add
                                    // 12.
                                    zones.add(rooms3.getInt(i));
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
                    }
                }
                event.ignoreResult = result6;
                event.payloadI = zones;
                event.payloadG = extra;
                EventDispatcher.getInstance().post(event);
                break;
            // Code 0 is skipped, and codes unknown to CountryListManager are dropped. With
            // countrylist [0, 3, 7], user_zone 7 and hot [3], the result is 3 marked hot and 7
            // marked as the user's own.
            case 14:
                event = new EventDispatcher.Event(6130);
                ArrayList<PartyCountryInfo> zones8 = new ArrayList<>();
                boolean result8 = false;
                if (code == 200)
                {
                    try
                    {
                        JSONObject object8 = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object8))
                        {
                            // result8 is set before the lists are read, so an entry that throws
                            // can leave both ignoreResult and parseError true.
                            result8 = true;
                            JSONObject data = ResponseParser.getResponseData(object8);
                            JSONArray zones1 = data.optJSONArray("countrylist");
                            JSONArray hots = data.optJSONArray("hot");
                            // A missing user_zone gives 0. That can never match, because code 0 is
                            // skipped before the comparison.
                            int userZone = data.optInt("user_zone");
                            if (zones1 != null)
                            {
                                for (int i = 0; i < zones1.length(); i++)
                                {
                                    PartyCountryInfo country = new PartyCountryInfo();
                                    country.code = zones1.getInt(i);
                                    // The country is added before its flags are set. The flags
                                    // still apply, because the list holds the same object.
                                    if (country.code != 0)
                                    {
                                        CountryInfo gec = CountryListManager.getInstance().getCountry(country.code);
                                        if (gec != null)
                                        {
                                            country.country = gec;
                                            zones8.add(country);

                                            // The user's own country is never also checked against
                                            // the hot list, so it is never flagged hot.
                                            if (country.code == userZone)
                                            {
                                                country.setMyCountry(true);
                                            } else if (hots != null)
                                            {
                                                for (int j = 0; j < hots.length(); j++)
                                                {
                                                    if (country.code == hots.getInt(j))
                                                    {
                                                        country.setHot(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
                        event.parseError = true;
                    }
                } else
                {
                    event.netInvalid = true;
                }
                event.ignoreResult = result8;
                event.payloadI = zones8;
                event.payloadG = extra;
                EventDispatcher.getInstance().post(event);
                break;
            // Listeners hear only on a 200 status. On an error code or a body that is not JSON,
            // they get finished false and all four lists null.
            case 9:
                if (code == 200)
                {
                    boolean mIsFinished8 = false;
                    ArrayList<PartyRoom> ktvRooms = null, ktvManagers = null;
                    ArrayList<PartyRoom> radioRooms = null, radioManagers = null;
                    try
                    {
                        JSONObject object8 = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object8))
                        {
                            // finished is set before the lists are built. A throw inside
                            // parsePartyLists keeps it true with partial lists. If the throw comes
                            // in the ktv part, both radio lists stay null.
                            mIsFinished8 = true;
                            JSONObject data = object8.getJSONObject("response_data");
                            try
                            {
                                ktvRooms = new ArrayList<>();
                                ktvManagers = new ArrayList<>();
                                // A missing "ktv" or "radio" object makes parsePartyLists return
                                // at once, leaving that pair of lists empty.
                                parsePartyLists(ktvRooms, ktvManagers, data.optJSONObject("ktv"));
                                radioRooms = new ArrayList<>();
                                radioManagers = new ArrayList<>();
                                parsePartyLists(radioRooms, radioManagers, data.optJSONObject("radio"));
                            } catch (JSONException e)
                            {
                            }
                        }
                    } catch (JSONException e)
                    {
                    }
                    // This case walks the listeners with for-each, unlike the index loops used in
                    // the other listener cases.
                    for (RoomListener listener : listeners) {
                        listener.onHomeListsLoaded(mIsFinished8, ktvRooms, ktvManagers, radioRooms, radioManagers);
                    }
                }
                break;
            // Only a 200 status changes WebDialogQueue.sequence. An error code or a body that is
            // not JSON stores 0, and other statuses leave it as it was.
            case 20:
                if (code == 200)
                {
                    int sequence = 0;
                    try
                    {
                        JSONObject object20 = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object20))
                        {
                            sequence = ResponseParser.getResponseInt(object20);
                        }
                    } catch (JSONException e)
                    {
                    }
                    // The value is written to the static field even when it is the 0 fallback.
                    WebDialogQueue.sequence = sequence;
                }
                break;
            // Every exception is caught here, not just JSONException, and the event is posted in
            // every outcome.
            case 24:
                event = new EventDispatcher.Event(6144);
                if (code == 200)
                {
                    try
                    {
                        JSONObject object7 = new JSONObject(result);
                        if (ResponseParser.isResponseWithoutCode(object7))
                        {
                            JSONObject data = ResponseParser.getResponseData(object7);
                            event.payloadI = data;
                            // payloadI holds the raw response data object, and ignoreResult marks
                            // that it was found.
                            event.ignoreResult = true;
                        }
                    } catch (Exception e)
                    {
                    }
                }
                // extra is returned as event.result even on failure, so the receiver can match the
                // event to its request.
                event.result = extra;
                EventDispatcher.getInstance().post(event);
                break;
            // Answers the request sent by loadBigTurntable. Nothing is posted on a non-200 status,
            // on a failed isSuccess check or on missing data.
            case 25:
                try
                {
                    if (code == 200)
                    {
                        JSONObject obj = new JSONObject(result);
                        if (ResponseParser.isSuccess(obj)) {
                            JSONObject data = ResponseParser.getResponseData(obj);
                            if (data != null) {
                                // A missing red_dot reads as 0. The same value goes both to the
                                // retry count and into the event.
                                int red_dot = data.optInt("red_dot");
                                WebDialogQueue.getInstance().setRetryCount(red_dot);
                                event = new EventDispatcher.Event(609);
                                event.payloadG = red_dot;
                                EventDispatcher.getInstance().post(event);
                            }
                        }
                    }
                } catch (JSONException e) {

                }
                break;
            // Posts at most one event: for the first room that is not radio and has a positive id.
            case 29:
                try
                {
                    if (code == 200)
                    {
                        JSONObject obj = new JSONObject(result);
                        if (!ResponseParser.isSuccess(obj)) {
                            // This break leaves the switch itself, skipping the rest of this case.
                            break;
                        }
                        JSONArray arr = ResponseParser.getResponseArray(obj);
                        if (arr == null) {
                            break;
                        }
                        Gson g = new Gson();
                        for (int i = 0; i < arr.length(); i++) {
                            PartyRoom room_info = g.fromJson(arr.getString(i), PartyRoom.class);
                            // Each element is read as a string and decoded by Gson into a
                            // PartyRoom.
                            if (!room_info.isRadio() && room_info.getRoomId() > 0) {
                                event = new EventDispatcher.Event(6601);
                                Bundle roomBundle = new Bundle();
                                roomBundle.putSerializable("extra_oblerex_info", room_info);
                                event.payloadH = roomBundle;
                                EventDispatcher.getInstance().post(event);
                                // This break ends only the loop. The outer break then leaves the
                                // switch.
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {

                }
                break;
            // Answers requestMultiFocus. extra is the callbackInfo object from that call and is
            // changed in place. It must hold a "data" object and "callback" and "method" strings,
            // or the JSONException is swallowed and nothing is posted.
            case 30:
                if (code == 200) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        JSONObject extra2 = (JSONObject) extra;
                        if (ResponseParser.isSuccess(obj)) {
                            // On success, data.ret is set to 0 and the whole updated object is
                            // sent as a string in payloadK.
                            extra2.getJSONObject("data").put("ret", 0);
                            event = new EventDispatcher.Event(10648);
                            event.payloadG = extra2.getString("callback");
                            event.payloadH = extra2.getString("method");
                            event.payloadK = extra2.toString();
                            event.ignoreResult = true;
                            EventDispatcher.getInstance().post(event);
                        } else {
                            // On failure, data carries the server's response code as ret and its
                            // error message as msg. The same event id is used as on success, so
                            // the receiver tells the two apart by ret.
                            extra2.getJSONObject("data").put("ret", ResponseParser.getResponseCode(obj));
                            extra2.getJSONObject("data").put("msg", ResponseParser.getErrorMessage(obj));
                            event = new EventDispatcher.Event(10648);
                            event.payloadG = extra2.getString("callback");
                            event.payloadH = extra2.getString("method");
                            event.payloadK = extra2.toString();
                            event.ignoreResult = true;
                            EventDispatcher.getInstance().post(event);
                        }
                    } catch (JSONException e) {
                    }
                }
                break;
        }
    }

    /**
     * data, "creator", "manager", "focus" and "live" may each be absent. Creator
     * rooms go to rooms. Manager, focus and live rooms are appended to managers in that order.
     */
    private void parsePartyLists(ArrayList<PartyRoom> rooms, ArrayList<PartyRoom> managers, JSONObject data) throws JSONException {
        // A null object leaves both lists as the caller passed them.
        if (data == null) {
            return;
        }
        JSONArray creatorsArray = data.optJSONArray("creator");
        JSONArray managersArray = data.optJSONArray("manager");
        JSONArray focusArray = data.optJSONArray("focus");
        int creatorsLen = creatorsArray == null ? 0 : creatorsArray.length();
        int managersLen = managersArray == null ? 0 : managersArray.length();
        // getJSONObject throws on an entry that is not an object, which ends the parse with the
        // lists only partly filled.
        for (int i = 0; i < creatorsLen; i++)
        {
            rooms.add(PartyRoom.parse(creatorsArray.getJSONObject(i)));
        }
        for (int i = 0; i < managersLen; i++)
        {
            managers.add(PartyRoom.parse(managersArray.getJSONObject(i)));
        }
        if (focusArray != null) {
            int focusLen = focusArray.length();
            for (int i = 0; i < focusLen; i++) {
                managers.add(PartyRoom.parse(focusArray.getJSONObject(i)));
            }
        }

        // "live" is read with has and getJSONArray. A "live" value that is not an array therefore
        // throws to the caller, whereas the opt reads above treat such a value as absent.
        if (data.has("live")) {
            JSONArray lives = data.getJSONArray("live");
            int livesLen = lives.length();
            for (int i = 0; i < livesLen; i++) {
                PartyRoom room = PartyRoom.parse(lives.getJSONObject(i));
                managers.add(room);
            }
        }
    }

    private ArrayList<PartyRoom> keepList(String result, ArrayList<PartyRoom> rooms)
    {
        return rooms;
    }

    /**
     * Each callback belongs to one listener-based request type: friend lists to 7 and 12, follow
     * status to 5, creation to 1, picking to 8, limit to 6, home lists to 9 and room lists to 4.
     */
    public interface RoomListener
    {
        /**
         * list is null on failure. startId and songType come from the request Bundle's "start" and
         * "type", and are 0 if those keys are absent.
         */
        void onFriendListLoaded(boolean finished, ArrayList<Song> list, int startId, int songType);

        /**
         * errorCode is the server response code, or 0 when the status was not 200 or the body was
         * not JSON.
         */
        void onFollowStatus(boolean success, int errorCode);

        /**
         * message comes from ResponseParser.getErrorMessage. room is non-null only when
         * response_data held rinfo.
         */
        void onRoomCreated(boolean success, String message, PartyRoom room);

        /**
         * room is never null, but it is blank unless the response supplied "pic_url" or "rid".
         */
        void onRoomPicked(boolean success, int ret, PartyRoom room);

        /**
         * limit is 0 whenever success is false.
         */
        void onLimitChanged(boolean success, int limit);

        /**
         * The first pair of lists comes from the response's "ktv" object and the second pair from
         * "radio".
         */
        void onHomeListsLoaded(boolean finished, ArrayList<PartyRoom> hisRooms, ArrayList<PartyRoom> hisManagerRooms, ArrayList<PartyRoom> relatedRooms, ArrayList<PartyRoom> relatedManagers);

        /**
         * retCode is the numeric tag taken from the request's extra, not a code from the server.
         */
        void onRoomListLoaded(boolean finished, int retCode, ArrayList<PartyRoom> rooms);
    }

    /**
     * Every method is empty, so a subclass can override only the callbacks it needs.
     */
    public static class NoOpRoomListener implements RoomListener
    {
        @Override
        public void onFriendListLoaded(boolean finished, ArrayList<Song> list, int startId, int songType)
        {

        }

        @Override
        public void onFollowStatus(boolean success, int errorCode)
        {

        }

        @Override
        public void onRoomCreated(boolean success, String message, PartyRoom roomInfo)
        {

        }

        @Override
        public void onRoomPicked(boolean success, int ret, PartyRoom room)
        {

        }

        @Override
        public void onLimitChanged(boolean success, int limit)
        {

        }

        @Override
        public void onHomeListsLoaded(boolean finished, ArrayList<PartyRoom> hisRooms, ArrayList<PartyRoom> hisManagerRooms, ArrayList<PartyRoom> relatedRooms, ArrayList<PartyRoom> relatedManagers) {

        }

        @Override
        public void onRoomListLoaded(boolean finished, int check, ArrayList<PartyRoom> rooms)
        {

        }
    }

    /**
     * Sends the current uid and token by POST with no extra. The reply comes back through onResult
     * as type 25.
     */
    public void loadBigTurntable() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("uid", App.getInstance().getUserId());
        requestMap.put("token", App.getInstance().getToken());
        HttpsUtils.request(UrlConfig.BIG_TURNTABLE_REDDOT_URL, "big_turntable", HttpsUtils.HttpMethod.POST, requestMap, this, 25, null);
    }

    /**
     * rids is sent as given. callbackInfo comes back as extra for type 30, where it is changed in
     * place and then posted.
     */
    public void requestMultiFocus(String rids, JSONObject callbackInfo) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("uid", App.getInstance().getUserId());
        requestMap.put("token", App.getInstance().getToken());
        requestMap.put("rids", rids);
        requestMap.put("action", "KTV.multifocusRoom");
        HttpsUtils.request(UrlConfig.INDEX_URL, "KTV.multifocusRoom", HttpsUtils.HttpMethod.POST, requestMap, this, 30, callbackInfo);
    }

    /**
     * Nothing is stored in this class. The text goes to ReportUtil.reportLog under the tag
     * "ktv_voice".
     */
    public void saveKtvVoice(String voice) {
        ReportUtil.reportLog("ktv_voice", voice);
    }

    /**
     * Sends the text to REPORT_VOICE_URL through ReportUtil.sendLog, tagged "ktv_voice_v2".
     */
    public void saveKtvVoiceV2(String voice) {
        ReportUtil.sendLog(UrlConfig.REPORT_VOICE_URL, "ktv_voice_v2", voice);
    }
}
