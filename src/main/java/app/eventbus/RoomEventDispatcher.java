/*
 * Turns JSON room events into typed callbacks on registered RoomEventListener objects. Producers
 * hand a JSONObject to postEvent, which queues it on a Handler so dispatchJson later runs on that
 * Handler's looper thread. dispatchJson reads the integer method code, pulls the fields that code
 * expects (decoding nested user, seat, gift, envelope and rank payloads with one shared Gson), and
 * calls a single dispatch helper, which invokes one callback on each registered listener in the
 * order of their latest addListener call. One process-wide instance holds the listener queue, the
 * Handler and the Gson. The red-envelope helpers attach user profiles from ObleRexJni or
 * UserInfoManager before notifying.
 */
package app.eventbus;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import app.billing.PartyRoomManager;
import app.billing.UserInfoManager;
import app.bean.item.GiftInfo;
import app.gson.NumberAdapter;
import app.language.LanguageManager;
import app.ranking.RankItem;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.deprecate.bean.goodvoice.GoodVoiceSetting;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.MeleeInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomRedEnvelope;
import com.fensalin.singlite.deprecate.bean.party.SeatInfo;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.bean.user.UserRecord;
import com.fensalin.singlite.jniuse.ObleRexJni;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomEventDispatcher implements UserInfoManager.UserInfoListener {
    /**
     * Log tag shared by the Log.e call in dispatchJson and the LogUtil.info calls in
     * dispatchPkMode, dispatchOpFailed and dispatchOpTimeout.
     */
    static String TAG = "ObleRexEventDispatch";
    /**
     * Set once by getInstance. The constructor is private, so every caller goes through that
     * method and shares one listener queue, one Handler and one Gson.
     */
    static RoomEventDispatcher instance;
    /**
     * A Handler built with no arguments binds to the Looper of the thread running the constructor,
     * which is whichever thread first calls getInstance. That thread must already have a Looper,
     * or construction throws. postEvent posts here, so dispatchJson and every listener it reaches
     * run on that thread, one event at a time.
     */
    private Handler mainHandler = new Handler();
    /**
     * Listeners in notification order. The concurrent queue lets addListener and removeListener
     * run on other threads while a dispatch loop iterates: its iterator never throws
     * ConcurrentModificationException, and a listener added or removed mid-dispatch may or may not
     * be called for the event in progress.
     */
    private ConcurrentLinkedQueue<RoomEventListener> listeners = new ConcurrentLinkedQueue<>();
    /**
     * Shared decoder for the nested payloads, created in the constructor with NumberAdapter
     * registered for primitive int. Every int field of the decoded beans therefore goes through
     * that adapter.
     */
    private Gson gson;

    /**
     * Code 761, which carries no fields: calls onDisconnected on each registered listener.
     */
    private void dispatchRoomNotice() {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    }

    /**
     * Code 759. roomId is read with optInt, so an event without it still arrives with 0 instead of
     * being dropped, and goes to onRoomClosed.
     */
    private void dispatchRoomId(int i) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomClosed(i);
            }
        }
    }

    /**
     * Code 692. Passes uid, op, timelong and score, in that order, to onTeamScore. Each is read
     * with optInt and is 0 when absent, so an event with none of them still notifies listeners.
     */
    private void dispatchFourInts(int i, int i2, int i3, int i4) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onTeamScore(i, i2, i3, i4);
            }
        }
    }

    /**
     * Code 747. info comes from MeleeInfo.fromJson on the optional info object, seats is decoded
     * as a SeatInfo list, and both go with the optional propers to onPartyRejoined. Codes 739, 740
     * and 741 decode the same three values and differ only in the callback they reach.
     */
    private void dispatchSeatsUpdate(MeleeInfo meleeInfo, ArrayList<SeatInfo> seats, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyRejoined(meleeInfo, seats, propers);
            }
        }
    }

    /**
     * Code 758. from, to and qty (each optInt, 0 when absent) go with propers to onMatchFound.
     */
    private void dispatchTransfer(int i, int i2, int i3, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onMatchFound(i, i2, i3, propers);
            }
        }
    }

    /**
     * Code 689. uid and reason are both optional reads, so even an event without either reaches
     * onStatusText.
     */
    private void dispatchUserReason(int i, String str) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onStatusText(i, str);
            }
        }
    }

    /**
     * Code 649. op is read with getInt in dispatchJson, so an event without it is dropped before
     * reaching onTimer.
     */
    private void dispatchOp(int i) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onTimer(i);
            }
        }
    }

    /**
     * Code 691 calls this with rescode, channelName and dKey, in that order. The callback receives
     * rescode, then str2, then str, so onMediaConfig gets dKey as its second argument and
     * channelName as its third.
     */
    private void dispatchChannelFailure(int i, String str, String str2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onMediaConfig(i, str2, str);
            }
        }
    }

    /**
     * Code 658. The op value is logged under the onSwitchPKNotify label and then handed to
     * onReady. Because dispatchJson reads op with getInt, an event without it produces neither the
     * log line nor the callback.
     */
    private void dispatchPkMode(int mode) {
        LogUtil.info(TAG, "onSwitchPKNotify -> mode : " + mode);
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onReady(mode);
            }
        }
    }

    /**
     * Code 741. Decoding is the same as for code 747; delivery is through onPartyUpdated.
     */
    private void dispatchSeatsChange(MeleeInfo meleeInfo, ArrayList<SeatInfo> seats, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyUpdated(meleeInfo, seats, propers);
            }
        }
    }

    /**
     * Code 1007. items is decoded as a ChorusEntry list and goes with playMode (0 when absent) and
     * propers to onPartyRankLoaded. Code 1000 carries the same three fields but reaches
     * onPartyMembers instead.
     */
    private void dispatchItemList(List<ChorusEntry> list, int i, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyRankLoaded(list, i, propers);
            }
        }
    }

    /**
     * Code 740. Decoding is the same as for code 747; delivery is through onPartyChanged.
     */
    private void dispatchSeatsLeave(MeleeInfo meleeInfo, ArrayList<SeatInfo> seats, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyChanged(meleeInfo, seats, propers);
            }
        }
    }

    /**
     * Code 630. op is required, msg is optional, and the msg text that reaches onPlayerMessage may
     * have been replaced by a localized text first.
     */
    private void dispatchMessage(int i, String str, JSONObject propers) {
        // A message with "msg_area" carries one text per language; pick the current language's text
        try {
            // Text that does not parse as a JSON object throws here and is caught below, so plain
            // chat text passes through unchanged.
            JSONObject msgJson = new JSONObject(str);
            if (!TextUtils.isEmpty(msgJson.optString("msg_area"))) {
                // Example: msg {"msg_area":"1","en":"Hi","fr":"Salut"} with current language fr
                // becomes Salut. When the current language has no key in the object, the isEmpty
                // check fails and the whole JSON text is delivered as it came.
                String optString = msgJson.optString(LanguageManager.getCurrentLanguage());
                if (!TextUtils.isEmpty(optString)) {
                    str = optString;
                }
            }
        } catch (JSONException jsonException) {
        }
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerMessage(i, str, propers);
            }
        }
    }

    /**
     * Code 739. Decoding is the same as for code 747; delivery is through onPartyMembersUpdated.
     */
    private void dispatchSeatsJoin(MeleeInfo meleeInfo, ArrayList<SeatInfo> seats, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyMembersUpdated(meleeInfo, seats, propers);
            }
        }
    }

    /**
     * Creates the instance on first use. The null check is repeated under the class lock, so two
     * threads racing on the first call still construct only one instance. The first caller's
     * thread becomes the thread on which posted events are dispatched; see mainHandler.
     */
    public static RoomEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (RoomEventDispatcher.class) {
                if (instance == null) {
                    instance = new RoomEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Code 745. uid (0 when absent) and propers go to onGiftReceived.
     */
    private void dispatchUserAction(int i, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onGiftReceived(i, propers);
            }
        }
    }

    /**
     * Code 1008. itemId and time, both optInt, go with propers to onPartyStatus.
     */
    private void dispatchItemTime(int i, int mode, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyStatus(i, mode, propers);
            }
        }
    }

    /**
     * Routes one event by its integer method field. Each case reads its fields, decodes nested
     * JSON with gson, calls exactly one helper and returns. Fields read with getInt or getString
     * are required: if one is missing, a JSONException is thrown before any listener runs, the
     * catch at the end takes it, and the event is dropped without a trace. The opt readers
     * substitute defaults (0, false, or a null object) instead. Codes matched by no case fall
     * through every default and are ignored.
     */
    private void dispatchJson(JSONObject event) {
        try {
            // A missing or non-numeric method throws here, so such an event is dropped before
            // anything is logged.
            int i = event.getInt("method");
            // Every event's method_name is logged at error level, except these two names, which
            // are kept out of the log.
            if (!"METHOD_onRoomListReady".equals(event.optString("method_name"))) {
                if (!"METHOD_OnRoomUserListTopUpdate".equals(event.optString("method_name"))) {
                    Log.e(TAG, event.optString("method_name"));
                }
            }
            // The cases are split into nested switches at gaps in the codes: 600 to 606, then 608
            // and 615, 621 to 697, 739 to 761, 765 to 777, 780 to 784, 900 to 903 and 1000 to
            // 1008. Each inner default moves on to the next group, and the last default returns.
            switch (i) {
                case 600:
                    dispatchRoomProper(event.getInt("roomId"), event.optJSONObject("propers"));
                    return;
                case 601:
                    dispatchRoomError(event.getInt("roomId"), event.getInt("rescode"), event.getString("reason"));
                    return;
                case 602:
                    // The user field may be a nested object or a string holding JSON; either way
                    // getString yields JSON text, and gson decodes it into a UserModel. The same
                    // pattern holds for every gson.fromJson call below. A Gson parse failure is a
                    // runtime exception rather than a JSONException, so the catch at the end does
                    // not absorb it.
                    dispatchUserKick(gson.fromJson(event.getString("user"), UserModel.class));
                    return;
                case 603:
                    dispatchUserMute(gson.fromJson(event.getString("user"), UserModel.class));
                    return;
                case 604:
                    dispatchUserJoin(gson.fromJson(event.getString("user"), UserModel.class));
                    return;
                case 605:
                    // Code 605 requires msg, from, to and timestamp; only propers may be absent.
                    dispatchMsgFromTo(event.getString("msg"), gson.fromJson(event.getString("from"), UserModel.class), gson.fromJson(event.getString("to"), UserModel.class), event.getInt("timestamp"), event.optJSONObject("propers"));
                    return;
                case 606:
                    // The anonymous TypeToken subclass keeps the generic type List<UserModel> at
                    // runtime, so Gson builds UserModel elements instead of generic maps.
                    dispatchUserListHandle((List) gson.fromJson(event.getString("users"), new TypeToken<List<UserModel>>() {
                    }.getType()), event.optJSONObject("propers"));
                    return;
                default:
                    switch (i) {
                        case 608:
                            // Gson fills a List-typed target with an ArrayList, which is why this
                            // cast and the similar ArrayList casts below succeed.
                            ArrayList userList = (ArrayList) gson.fromJson(event.getString("users"), new TypeToken<List<UserModel>>() {
                            }.getType());
                            // start and num default to 0 when absent, while users is required.
                            dispatchUserRange(event.optInt("start"), event.optInt("num"), userList);
                            return;
                        case 615:
                            // role defaults to 0 when absent. dispatchUserRole writes it into the
                            // decoded user before notifying anyone; the admin user is passed on
                            // untouched.
                            dispatchUserRole(gson.fromJson(event.getString("user"), UserModel.class), event.optInt("role"), gson.fromJson(event.getString("admin"), UserModel.class));
                            return;
                        default:
                            switch (i) {
                                case 621:
                                    dispatchEndRound();
                                    return;
                                case 624:
                                    // Code 624 requires op, user, time and reason. op is decoded
                                    // as a UserModel here, not as an integer as in other codes.
                                    dispatchUserRemoved(gson.fromJson(event.getString("op"), UserModel.class), gson.fromJson(event.getString("user"), UserModel.class), event.getInt("time"), event.getString("reason"));
                                    return;
                                case 625:
                                    dispatchVoid();
                                    return;
                                case 627:
                                    // switchOn and ret both default to false when absent.
                                    dispatchSwitch(event.optBoolean("switchOn"), event.optBoolean("ret"));
                                    return;
                                case 628:
                                    ArrayList giftUsers = (ArrayList) gson.fromJson(event.getString("users"), new TypeToken<List<UserModel>>() {
                                    }.getType());
                                    // users, gift, from and to are required, while num,
                                    // total_charm and propers may be absent. total_charm is read
                                    // as a long, unlike the int counts elsewhere.
                                    dispatchGiftSent(gson.fromJson(event.getString("gift"), GiftInfo.class), gson.fromJson(event.getString("from"), UserModel.class), gson.fromJson(event.getString("to"), UserModel.class), event.optInt("num"), event.optLong("total_charm"), giftUsers, event.optJSONObject("propers"));
                                    return;
                                case 629:
                                    dispatchOpFailed(event.getInt("opcode"), event.optString("reason"));
                                    return;
                                case 630:
                                    // msg is read with optString here, so an event without it
                                    // still reaches dispatchMessage, which may swap the text for a
                                    // localized one.
                                    dispatchMessage(event.getInt("op"), event.optString("msg"), event.optJSONObject("propers"));
                                    return;
                                case 631:
                                    // All five string-valued fields are required here; only
                                    // propers may be missing.
                                    dispatchActivityInvite(gson.fromJson(event.getString("ainfo"), UserModel.class), event.getString("dynamicKey"), event.getString("channel"), event.getString("title"), event.getString("tagName"), event.optJSONObject("propers"));
                                    return;
                                case 632:
                                    // In this code users is an integer count, not a list as in the
                                    // neighbouring codes.
                                    dispatchTimelong(gson.fromJson(event.getString("opinfo"), UserModel.class), event.getInt("charm"), event.getInt("timelong"), event.getInt("users"), event.getInt("maxonline"), event.optJSONObject("propers"));
                                    return;
                                case 633:
                                    dispatchUserInfo(gson.fromJson(event.getString("uinfo"), UserModel.class), event.optJSONObject("propers"));
                                    return;
                                case 634:
                                    dispatchReason(event.getInt("rescode"), event.getString("reason"), event.optJSONObject("propers"));
                                    return;
                                case 635:
                                    dispatchUserProper(gson.fromJson(event.getString("uinfo"), UserModel.class), event.optJSONObject("propers"));
                                    return;
                                case 636:
                                    // users is read with optString here, so a missing list does
                                    // not drop the event. Compare code 606, which reads the same
                                    // field with getString.
                                    dispatchUserListProper((ArrayList) gson.fromJson(event.optString("users"), new TypeToken<List<UserModel>>() {
                                    }.getType()), event.optJSONObject("propers"));
                                    return;
                                case 637:
                                    dispatchRequest(gson.fromJson(event.getString("fromUinfo"), UserModel.class), gson.fromJson(event.getString("toUinfo"), UserModel.class), event.getInt("total_req"), event.optJSONObject("propers"));
                                    return;
                                case 638:
                                    dispatchOpUsers(event.getInt("op"), gson.fromJson(event.getString("opuinfo"), UserModel.class), gson.fromJson(event.getString("ainfo"), UserModel.class));
                                    return;
                                case 639:
                                    dispatchOpTimeout(event.getInt("opcode"));
                                    return;
                                case 640:
                                    // mlist is decoded as UserModel entries.
                                    dispatchMessageList((ArrayList) gson.fromJson(event.optString("mlist"), new TypeToken<List<UserModel>>() {
                                    }.getType()));
                                    return;
                                case 641:
                                    dispatchDynamicKey(event.getString("dynamicKey"), event.getString("channel"), event.optJSONObject("propers"));
                                    return;
                                case 642:
                                    dispatchRescode(event.getInt("rescode"), event.getString("reason"));
                                    return;
                                case 643:
                                    dispatchFromToProper(event.getInt("opcode"), gson.fromJson(event.getString("fromUinfo"), UserModel.class), gson.fromJson(event.getString("toUinfo"), UserModel.class), event.optJSONObject("propers"));
                                    return;
                                case 644:
                                    // members is decoded first from the optional mlist. The title,
                                    // channelName, tagName, dKey and ainfo fields read on the next
                                    // line are all required.
                                    ArrayList members = (ArrayList) gson.fromJson(event.optString("mlist"), new TypeToken<List<UserModel>>() {
                                    }.getType());
                                    dispatchTitledList(event.getString("title"), event.getString("channelName"), event.getString("tagName"), event.getString("dKey"), gson.fromJson(event.getString("ainfo"), UserModel.class), members, event.optJSONObject("propers"));
                                    return;
                                case 645:
                                    dispatchCodeKey(event.getInt("rescode"), event.getString("dKey"));
                                    return;
                                case 646:
                                    dispatchMicProperties(event.getInt("micId"), event.optJSONObject("propers"));
                                    return;
                                case 647:
                                    dispatchMicEvent(event.getInt("micId"), event.getInt("opuid"), event.getInt("uid"), event.getInt("micType"));
                                    return;
                                case 648:
                                    dispatchNumber(event.getInt("rescode"));
                                    return;
                                case 649:
                                    dispatchOp(event.getInt("op"));
                                    return;
                                case 650:
                                    dispatchUserCount(gson.fromJson(event.getString("uinfo"), UserModel.class), event.getInt("total_req"), event.optJSONObject("propers"));
                                    return;
                                case 651:
                                    dispatchResult(event.getInt("rescode"), event.getString("reason"), event.optJSONObject("propers"));
                                    return;
                                case 652:
                                    dispatchUserPropers(gson.fromJson(event.getString("uinfo"), UserModel.class), event.optJSONObject("propers"));
                                    return;
                                case 653:
                                    dispatchUserListProperty((List) gson.fromJson(event.optString("users"), new TypeToken<List<UserModel>>() {
                                    }.getType()), event.optJSONObject("propers"));
                                    return;
                                case 654:
                                    dispatchFriendRequest(gson.fromJson(event.getString("fromUinfo"), UserModel.class), gson.fromJson(event.getString("toUinfo"), UserModel.class), event.getInt("total_req"), event.optJSONObject("propers"));
                                    return;
                                case 655:
                                    dispatchUidOp(event.getInt("uid"), event.getInt("op"));
                                    return;
                                case 656:
                                    dispatchMode(event.getInt("mode"));
                                    return;
                                case 657:
                                    // Code 657 reads fourteen scalar fields plus propers, all but
                                    // propers with getInt or getString, so any one of them missing
                                    // drops the event. Their order here matches the parameter
                                    // order of dispatchMemberEvent.
                                    dispatchMemberEvent(event.getInt("rid"), event.getInt("from"), event.getString("fromNick"), event.getInt("to"), event.getString("toNick"), event.getInt("gid"), event.getInt("gnum"), event.getInt("charm"), event.getInt("ts"), event.getInt("duration"), event.getString("gname"), event.getString("fromAvatar"), event.getString("toAvatar"), event.getString("gurl"), event.optJSONObject("propers"));
                                    return;
                                case 658:
                                    dispatchPkMode(event.getInt("op"));
                                    return;
                                case 659:
                                    // gmlist is decoded as plain Objects, so listeners receive
                                    // Gson's untyped forms (maps, lists, numbers, strings) rather
                                    // than beans.
                                    dispatchObject(gson.fromJson(event.optString("gmlist"), new TypeToken<List<Object>>() {
                                    }.getType()), event.optJSONObject("propers"));
                                    return;
                                case 660:
                                    dispatchPropersOnly2(event.optJSONObject("propers"));
                                    return;
                                case 661:
                                    dispatchStringTarget(event.optString("gmid"));
                                    return;
                                case 662:
                                    // All five ints default to 0, so the event is delivered even
                                    // when they are absent.
                                    dispatchBoxStatus(event.optInt("res"), event.optInt("boxcnt"), event.optInt("type"), event.optInt("val"), event.optInt("box_countdown"), event.optJSONObject("propers"));
                                    return;
                                case 663:
                                    dispatchOp2(event.getInt("op"));
                                    return;
                                case 664:
                                    dispatchVoid3();
                                    return;
                                case 665:
                                    dispatchVoid2();
                                    return;
                                case 666:
                                    dispatchItemUid(event.optInt("uid"), event.optInt("itemId"));
                                    return;
                                case 667:
                                    dispatchTriple(event.optInt("rid"), event.optInt("uid"), event.optInt("op"));
                                    return;
                                case 668:
                                    dispatchRoomInfo((RoomInfo) gson.fromJson(event.getString("rinfo"), RoomInfo.class));
                                    return;
                                case 669:
                                    // The counters are optional, but rounds is required, and its
                                    // elements stay untyped Objects.
                                    dispatchRounds(event.optInt("round"), event.optInt("total_round"), event.optInt("fin"), event.optInt("rid1"), event.optInt("rid2"), (ArrayList) gson.fromJson(event.getString("rounds"), new TypeToken<List<Object>>() {
                                    }.getType()));
                                    return;
                                case 670:
                                    dispatchSecondType(event.optInt("type"));
                                    return;
                                case 671:
                                    dispatchOpReason(event.optInt("oprid"), event.optInt("rescode"), event.optString("reason"));
                                    return;
                                case 672:
                                    dispatchUserInfos((List) gson.fromJson(event.optString("uinfos"), new TypeToken<List<UserModel>>() {
                                    }.getType()));
                                    return;
                                case 673:
                                    dispatchOpUser(event.optInt("op"), event.optInt("opuid"), gson.fromJson(event.getString("uinfo"), UserModel.class), event.optJSONObject("propers"));
                                    return;
                                case 674:
                                    dispatchUid(event.optInt("uid"));
                                    return;
                                case 675:
                                    dispatchAccept(event.optInt("uid"), event.optBoolean("accept"));
                                    return;
                                case 676:
                                    dispatchTicket(event.optInt("uid"), event.optInt("ticket"));
                                    return;
                                case 677:
                                    dispatchDisconnectAll();
                                    return;
                                case 678:
                                    // jval holds JSON text inside a string field. Text that is not
                                    // a JSON object makes this constructor throw JSONException,
                                    // and the event is dropped.
                                    dispatchJsonPayload(new JSONObject(event.optString("jval")));
                                    return;
                                case 679:
                                    dispatchErrorEvent(event.optInt("rescode"), event.optString("errmsg"), event.optJSONObject("propers"));
                                    return;
                                case 680:
                                    dispatchFromTo(event.optInt("from"), event.optInt("to"), event.optInt("op"));
                                    return;
                                case 681:
                                    dispatchIntProper(event.optInt("uid"), event.optInt("mode"), event.optJSONObject("propers"));
                                    return;
                                case 682:
                                    dispatchModeEvent(event.optInt("uid"), event.optInt("mode"), event.optJSONObject("propers"));
                                    return;
                                case 683:
                                    dispatchTotalReq(event.optInt("uid"), event.optInt("total_req"));
                                    return;
                                case 684:
                                    dispatchPair(event.optInt("uid"), event.optInt("total_req"));
                                    return;
                                case 685:
                                    dispatchUidOp2(event.optInt("uid"), event.optInt("op"));
                                    return;
                                case 686:
                                    // infos is decoded as SeatInfo entries; seatMode defaults to
                                    // 0.
                                    dispatchSeatList((List) gson.fromJson(event.optString("infos"), new TypeToken<List<SeatInfo>>() {
                                    }.getType()), event.optInt("seatMode"), event.optJSONObject("propers"));
                                    return;
                                case 687:
                                    dispatchUidProper2(event.optInt("uid"), event.optJSONObject("propers"));
                                    return;
                                case 688:
                                    dispatchRetEvent(event.optInt("uid"), event.optInt("ret"));
                                    return;
                                case 689:
                                    dispatchUserReason(event.optInt("uid"), event.optString("reason"));
                                    return;
                                case 690:
                                    dispatchUserPropers2((List) gson.fromJson(event.optString("users"), new TypeToken<List<UserModel>>() {
                                    }.getType()), event.optJSONObject("propers"));
                                    return;
                                case 691:
                                    dispatchChannelFailure(event.optInt("rescode"), event.optString("channelName"), event.optString("dKey"));
                                    return;
                                case 692:
                                    dispatchFourInts(event.optInt("uid"), event.optInt("op"), event.optInt("timelong"), event.optInt("score"));
                                    return;
                                case 693:
                                    dispatchMsgResult(event.optInt("rescode"), event.optString("msg"), event.optJSONObject("propers"));
                                    return;
                                case 694:
                                    dispatchPairUsers(event.optInt("bid"), event.optInt("id"), gson.fromJson(event.getString("from"), UserModel.class), gson.fromJson(event.getString("to"), UserModel.class), event.optJSONObject("propers"));
                                    return;
                                case 695:
                                    dispatchMicProper(event.optInt("rescode"), event.optString("reason"), (GiftInfo) gson.fromJson(event.getString("gift"), GiftInfo.class), event.optJSONObject("propers"));
                                    return;
                                case 696:
                                    dispatchMsgId(event.optInt("msgid"), event.optJSONObject("propers"));
                                    return;
                                case 697:
                                    dispatchOpcode(event.optInt("opcode"), event.optJSONObject("propers"));
                                    return;
                                default:
                                    switch (i) {
                                        case 739:
                                            // info is read as a nested object and passed to
                                            // MeleeInfo.fromJson, while seats is read as text and
                                            // decoded with gson. Codes 740, 741 and 747 repeat
                                            // this shape.
                                            dispatchSeatsJoin(MeleeInfo.fromJson(event.optJSONObject("info")), (ArrayList) gson.fromJson(event.optString("seats"), new TypeToken<List<SeatInfo>>() {
                                            }.getType()), event.optJSONObject("propers"));
                                            return;
                                        case 740:
                                            dispatchSeatsLeave(MeleeInfo.fromJson(event.optJSONObject("info")), (ArrayList) gson.fromJson(event.optString("seats"), new TypeToken<List<SeatInfo>>() {
                                            }.getType()), event.optJSONObject("propers"));
                                            return;
                                        case 741:
                                            dispatchSeatsChange(MeleeInfo.fromJson(event.optJSONObject("info")), (ArrayList) gson.fromJson(event.optString("seats"), new TypeToken<List<SeatInfo>>() {
                                            }.getType()), event.optJSONObject("propers"));
                                            return;
                                        case 742:
                                            dispatchSeatProper(MeleeInfo.fromJson(event.optJSONObject("info")), event.optJSONObject("propers"));
                                            return;
                                        case 743:
                                            dispatchSeatEvent(event.optInt("opUid"), MeleeInfo.fromJson(event.optJSONObject("info")), event.optJSONObject("propers"));
                                            return;
                                        case 744:
                                            dispatchReady(event.optInt("uid"), event.optBoolean("ready"), event.optJSONObject("propers"));
                                            return;
                                        case 745:
                                            dispatchUserAction(event.optInt("uid"), event.optJSONObject("propers"));
                                            return;
                                        case 746:
                                            dispatchGesture(event.optInt("uid"), event.optInt("gesture"), event.optJSONObject("propers"));
                                            return;
                                        case 747:
                                            dispatchSeatsUpdate(MeleeInfo.fromJson(event.optJSONObject("info")), (ArrayList) gson.fromJson(event.optString("seats"), new TypeToken<List<SeatInfo>>() {
                                            }.getType()), event.optJSONObject("propers"));
                                            return;
                                        case 748:
                                            dispatchHostProper((UserRecord) gson.fromJson(event.optString("host"), UserRecord.class), event.optJSONObject("propers"));
                                            return;
                                        case 749:
                                            dispatchHostEvent(event.optInt("opUid"), (UserRecord) gson.fromJson(event.optString("host"), UserRecord.class), event.optJSONObject("propers"));
                                            return;
                                        case 750:
                                            dispatchSettingOp(event.optInt("opUid"), (GoodVoiceSetting) gson.fromJson(event.optString("setting"), GoodVoiceSetting.class), event.optJSONObject("propers"));
                                            return;
                                        case 751:
                                            dispatchStatus(event.optInt("opUid"), event.optInt("status"), event.optJSONObject("propers"));
                                            return;
                                        case 752:
                                            dispatchScore(event.optInt("opUid"), event.optInt("itemId"), event.optInt("score"), event.optJSONObject("propers"));
                                            return;
                                        case 753:
                                            dispatchItemScoreProper((RankItem) gson.fromJson(event.optString("itemScore"), RankItem.class), event.optJSONObject("propers"));
                                            return;
                                        case 754:
                                            dispatchItemScores((List) gson.fromJson(event.optString("latestList"), new TypeToken<List<RankItem>>() {
                                            }.getType()), event.optJSONObject("propers"));
                                            return;
                                        case 755:
                                            dispatchSetting((GoodVoiceSetting) gson.fromJson(event.optString("setting"), GoodVoiceSetting.class), event.optJSONObject("propers"));
                                            return;
                                        case 756:
                                            dispatchOpUid(event.optInt("opUid"), event.optInt("uid"), event.optJSONObject("propers"));
                                            return;
                                        case 757:
                                            dispatchToggle(event.optInt("opUid"), event.optBoolean("turnOff"), event.optJSONObject("propers"));
                                            return;
                                        case 758:
                                            dispatchTransfer(event.optInt("from"), event.optInt("to"), event.optInt("qty"), event.optJSONObject("propers"));
                                            return;
                                        case 759:
                                            dispatchRoomId(event.optInt("roomId"));
                                            return;
                                        case 760:
                                            dispatchRoomReason(event.optInt("roomId"), event.optInt("rescode"), event.optString("reason"));
                                            return;
                                        case 761:
                                            dispatchRoomNotice();
                                            return;
                                        default:
                                            switch (i) {
                                                case 765:
                                                    dispatchItemScore((RankItem) gson.fromJson(event.optString("itemScore"), RankItem.class));
                                                    return;
                                                case 766:
                                                    // Codes 766 to 776 read propers with optString, so
                                                    // their listeners get the object's JSON text rather
                                                    // than a JSONObject.
                                                    dispatchCmd(event.optInt("cmd"), event.optInt("status"), event.optString("propers"));
                                                    return;
                                                case 767:
                                                    // Code 767 decodes eight integer lists, each read
                                                    // with getString. If any one is missing, none of
                                                    // them reaches listeners.
                                                    ArrayList cps = (ArrayList) gson.fromJson(event.getString("cps"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList choses = (ArrayList) gson.fromJson(event.getString("choses"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList isChooses = (ArrayList) gson.fromJson(event.getString("isChooses"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList choseMics = (ArrayList) gson.fromJson(event.getString("choseMics"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList opens = (ArrayList) gson.fromJson(event.getString("opens"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList friendships = (ArrayList) gson.fromJson(event.getString("friendships"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList friendshipCharms = (ArrayList) gson.fromJson(event.getString("friendshipCharms"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList types = (ArrayList) gson.fromJson(event.getString("types"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    dispatchMatchResult(event.optInt("scene"), cps, choses, isChooses, choseMics, opens, friendships, friendshipCharms, types, event.optInt("match"), event.optString("propers"));
                                                    return;
                                                case 768:
                                                    dispatchPropers(event.optString("propers"));
                                                    return;
                                                case 769:
                                                    dispatchFriendshipType(event.optInt("friendshipId"), event.optInt("type"), event.optString("propers"));
                                                    return;
                                                case 770:
                                                    dispatchChoice(event.optInt("cid"), event.optInt("isChoose"), event.optInt("chose"), event.optInt("choseMic"), event.optString("propers"));
                                                    return;
                                                case 771:
                                                    dispatchString(event.optString("propers"));
                                                    return;
                                                case 772:
                                                    dispatchChoseEvent(event.optInt("cid"), event.optInt("chose"), event.optInt("choseMic"), event.optString("propers"));
                                                    return;
                                                case 773:
                                                    // Both lists are required; match defaults to 0.
                                                    ArrayList matchFriendships = (ArrayList) gson.fromJson(event.getString("friendships"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    ArrayList matchFriendshipCharms = (ArrayList) gson.fromJson(event.getString("friendshipCharms"), new TypeToken<List<Integer>>() {
                                                    }.getType());
                                                    dispatchMatch(event.optInt("match"), matchFriendships, matchFriendshipCharms, event.optString("propers"));
                                                    return;
                                                case 774:
                                                    dispatchFriendship(event.optInt("friendshipId"), event.optInt("friendshipCharm"), event.optInt("topup"), event.optString("propers"));
                                                    return;
                                                case 775:
                                                    dispatchFriendshipOp(event.optInt("friendshipId"), event.optInt("type"), event.optString("propers"));
                                                    return;
                                                case 776:
                                                    // uids, types and friendshipCharms are all required
                                                    // integer lists.
                                                    dispatchFriendships((ArrayList) gson.fromJson(event.getString("uids"), new TypeToken<List<Integer>>() {
                                                    }.getType()), (ArrayList) gson.fromJson(event.getString("types"), new TypeToken<List<Integer>>() {
                                                    }.getType()), (ArrayList) gson.fromJson(event.getString("friendshipCharms"), new TypeToken<List<Integer>>() {
                                                    }.getType()), event.optString("propers"));
                                                    return;
                                                case 777:
                                                    dispatchUserJoinedList((List) gson.fromJson(event.optString("users"), new TypeToken<List<UserModel>>() {
                                                    }.getType()), event.optJSONObject("propers"));
                                                    return;
                                                default:
                                                    switch (i) {
                                                        case 780:
                                                            // Code 780 passes data to reportMemory, which
                                                            // notifies listeners and then saves a memory report.
                                                            reportMemory(event.optString("data"));
                                                            return;
                                                        case 781:
                                                            dispatchUidProper(event.optInt("uid"), event.optJSONObject("propers"));
                                                            return;
                                                        case 782:
                                                            dispatchUidOnlyProper(event.optInt("uid"), event.optJSONObject("propers"));
                                                            return;
                                                        case 783:
                                                            dispatchPropersOnly(event.optJSONObject("propers"));
                                                            return;
                                                        case 784:
                                                            dispatchIdList((ArrayList) gson.fromJson(event.getString("uids"), new TypeToken<List<Integer>>() {
                                                            }.getType()), event.optJSONObject("propers"));
                                                            return;
                                                        default:
                                                            switch (i) {
                                                                case 900:
                                                                    // Codes 900 to 903 decode RoomRedEnvelope beans, and
                                                                    // their helpers attach user info to the envelopes
                                                                    // before notifying.
                                                                    dispatchRedPacketReason(event.optInt("rescode"), event.optString("reason"), (RoomRedEnvelope) gson.fromJson(event.getString("red_packet"), RoomRedEnvelope.class), event.optJSONObject("propers"));
                                                                    return;
                                                                case 901:
                                                                    dispatchRedPacketUser((RoomRedEnvelope) gson.fromJson(event.getString("red_packet"), RoomRedEnvelope.class), event.optJSONObject("propers"));
                                                                    return;
                                                                case 902:
                                                                    dispatchRedPackets((ArrayList) gson.fromJson(event.getString("red_packets"), new TypeToken<List<RoomRedEnvelope>>() {
                                                                    }.getType()), event.optJSONObject("propers"));
                                                                    return;
                                                                case 903:
                                                                    dispatchRedPacketStatus((RoomRedEnvelope) gson.fromJson(event.getString("red_packet"), RoomRedEnvelope.class), event.optInt("status"), event.optInt("timecost"));
                                                                    return;
                                                                default:
                                                                    switch (i) {
                                                                        case 1000:
                                                                            // items is decoded as ChorusEntry entries, the same
                                                                            // shape as in code 1007.
                                                                            dispatchPlayItems((List) gson.fromJson(event.optString("items"), new TypeToken<List<ChorusEntry>>() {
                                                                            }.getType()), event.optInt("playMode"), event.optJSONObject("propers"));
                                                                            return;
                                                                        case 1001:
                                                                            dispatchItemMove(event.optInt("prevItemId"), event.optInt("nextItemId"));
                                                                            return;
                                                                        case 1002:
                                                                            // opUInfo is required for codes 1002 to 1006; a
                                                                            // missing one drops the event.
                                                                            dispatchPlayMode((UserModel) gson.fromJson(event.getString("opUInfo"), UserModel.class), event.optInt("playMode"));
                                                                            return;
                                                                        case 1003:
                                                                            dispatchItemOp((UserModel) gson.fromJson(event.getString("opUInfo"), UserModel.class), (ChorusEntry) gson.fromJson(event.getString("item"), ChorusEntry.class));
                                                                            return;
                                                                        case 1004:
                                                                            dispatchItemAction(event.optInt("itemId"), (UserModel) gson.fromJson(event.getString("opUInfo"), UserModel.class), event.optInt("opcode"), event.optJSONObject("propers"));
                                                                            return;
                                                                        case 1005:
                                                                            dispatchPosition((UserModel) gson.fromJson(event.getString("opUInfo"), UserModel.class), event.optInt("itemId"), event.optInt("srcPos"), event.optInt("newPos"));
                                                                            return;
                                                                        case 1006:
                                                                            dispatchItemSwap((UserModel) gson.fromJson(event.getString("opUInfo"), UserModel.class), (ChorusEntry) gson.fromJson(event.getString("stoppedItem"), ChorusEntry.class), (ChorusEntry) gson.fromJson(event.getString("startItem"), ChorusEntry.class));
                                                                            return;
                                                                        case 1007:
                                                                            dispatchItemList((List) gson.fromJson(event.optString("items"), new TypeToken<List<ChorusEntry>>() {
                                                                            }.getType()), event.optInt("playMode"), event.optJSONObject("propers"));
                                                                            return;
                                                                        case 1008:
                                                                            dispatchItemTime(event.optInt("itemId"), event.optInt("time"), event.optJSONObject("propers"));
                                                                            return;
                                                                        default:
                                                                            // Codes outside every case end here without
                                                                            // notifying anyone.
                                                                            return;
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
        } catch (JSONException jsonException) {
        }
    }

    /**
     * Code 637. The decoded fromUinfo and toUinfo users and the required total_req go to
     * onUserAdded.
     */
    private void dispatchRequest(UserModel userModel, UserModel userModel2, int i, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserAdded(userModel, userModel2, i, propers);
            }
        }
    }

    /**
     * Code 1003. The decoded opUInfo user and item entry go to onUserPartyBound.
     */
    private void dispatchItemOp(UserModel userModel, ChorusEntry chorusEntry) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserPartyBound(userModel, chorusEntry);
            }
        }
    }

    /**
     * Code 636. The users list, read with optString so the event survives without it, goes to
     * onUsersUpdated.
     */
    private void dispatchUserListProper(List<UserModel> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUsersUpdated(list, propers);
            }
        }
    }

    /**
     * Code 638. op, the opuinfo user and the ainfo user go to onSeatAssigned in that order; all
     * three are required.
     */
    private void dispatchOpUsers(int i, UserModel userModel, UserModel userModel2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onSeatAssigned(i, userModel, userModel2);
            }
        }
    }

    /**
     * Code 635. The uinfo user goes to onUserInvited with the optional propers.
     */
    private void dispatchUserProper(UserModel userModel, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserInvited(userModel, propers);
            }
        }
    }

    /**
     * Code 683. uid and total_req, both 0 when absent, go to onPositionChanged. Code 684 carries
     * the same fields but reaches onRoomScore.
     */
    private void dispatchTotalReq(int i, int i2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPositionChanged(i, i2);
            }
        }
    }

    /**
     * Code 605. The msg text, sender, receiver and timestamp go to onGameResult. Being
     * package-private, it can also be called directly by classes in this package, in which case
     * listeners run on the calling thread instead of the Handler's.
     */
    void dispatchMsgFromTo(String str, UserModel userModel, UserModel userModel2, int i, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onGameResult(str, userModel, userModel2, i, propers);
            }
        }
    }

    /**
     * Code 676. uid and ticket, both optional, go to onSeatLocked.
     */
    private void dispatchTicket(int i, int i2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onSeatLocked(i, i2);
            }
        }
    }

    /**
     * Code 647. micId, opuid, uid and micType, all required, go to onScoreUpdated in that order.
     */
    private void dispatchMicEvent(int i, int i2, int i3, int i4) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onScoreUpdated(i, i2, i3, i4);
            }
        }
    }

    /**
     * Code 674. uid, 0 when absent, goes to onReconnecting.
     */
    private void dispatchUid(int i) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onReconnecting(i);
            }
        }
    }

    /**
     * Code 646. The required micId and the optional propers go to onRoomStateUpdated.
     */
    private void dispatchMicProperties(int i, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onRoomStateUpdated(i, propers);
            }
        }
    }

    /**
     * Removes one occurrence matched by equals; removing a listener that was never added does
     * nothing. A dispatch loop that is already running may still reach the removed listener for
     * the event in progress.
     */
    public void removeListener(RoomEventListener roomEventListener) {
        this.listeners.remove(roomEventListener);
    }

    /**
     * Code 675. uid and accept, which is false when absent, go to onMicEnabled.
     */
    private void dispatchAccept(int i, boolean z) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onMicEnabled(i, z);
            }
        }
    }

    /**
     * Code 1001. prevItemId and nextItemId, both optional, go to onTeamReset.
     */
    private void dispatchItemMove(int i, int i2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onTeamReset(i, i2);
            }
        }
    }

    /**
     * Removing before adding keeps each listener in the queue at most once, so it is called once
     * per event, and moves a re-registered listener to the end of the order. Example: queue [A,
     * B], then addListener(A), gives [B, A]. Null is ignored, which matters because the concurrent
     * queue rejects null elements.
     */
    public void addListener(RoomEventListener roomEventListener) {
        if (roomEventListener != null) {
            this.listeners.remove(roomEventListener);
            this.listeners.add(roomEventListener);
        }
    }

    /**
     * Code 672. The uinfos list, read with optString, goes to onUserListLoaded with no propers.
     */
    private void dispatchUserInfos(List<UserModel> list) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserListLoaded(list);
            }
        }
    }

    /**
     * Code 1000. The same fields as code 1007 go to onPartyMembers.
     */
    private void dispatchPlayItems(List<ChorusEntry> list, int i, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyMembers(list, i, propers);
            }
        }
    }

    /**
     * Code 673. op and opuid (optional), the required uinfo user and propers go to onSeatOccupied.
     */
    private void dispatchOpUser(int i, int i2, UserModel userModel, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSeatOccupied(i, i2, userModel, propers);
            }
        }
    }

    /**
     * Code 654. It has the same fields as code 637 but reaches onUserPairChanged.
     */
    private void dispatchFriendRequest(UserModel userModel, UserModel userModel2, int i, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserPairChanged(userModel, userModel2, i, propers);
            }
        }
    }

    /**
     * Code 677 carries no fields and calls onDisconnectAll.
     */
    private void dispatchDisconnectAll() {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onDisconnectAll();
            }
        }
    }

    /**
     * Code 653. The users list, read with optString, goes to onRoomUsers.
     */
    private void dispatchUserListProperty(List<UserModel> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomUsers(list, propers);
            }
        }
    }

    /**
     * Code 678. The JSONObject parsed from the jval text goes to onSettingsChanged.
     */
    private void dispatchJsonPayload(JSONObject payload) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSettingsChanged(payload);
            }
        }
    }

    /**
     * Code 652. The uinfo user goes to onUserInfoChanged with propers.
     */
    private void dispatchUserPropers(UserModel userModel, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserInfoChanged(userModel, propers);
            }
        }
    }

    /**
     * Code 633. The uinfo user goes to onUserRemoved with propers.
     */
    private void dispatchUserInfo(UserModel userModel, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserRemoved(userModel, propers);
            }
        }
    }

    /**
     * Code 655. uid and op, both required, go to onScoreChanged. Code 685 carries the same fields
     * as optional reads but reaches onQueueUpdated.
     */
    private void dispatchUidOp(int i, int i2) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onScoreChanged(i, i2);
            }
        }
    }

    /**
     * Code 634. The required rescode and reason go to onPlayerAction with propers.
     */
    private void dispatchReason(int i, String str, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPlayerAction(i, str, propers);
            }
        }
    }

    /**
     * Code 627. switchOn and ret go to onBoolStatus in that order.
     */
    private void dispatchSwitch(boolean z, boolean z2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onBoolStatus(z, z2);
            }
        }
    }

    /**
     * Code 650. The uinfo user and the required total_req go to onUserMicChanged.
     */
    private void dispatchUserCount(UserModel userModel, int i, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserMicChanged(userModel, i, propers);
            }
        }
    }

    /**
     * Code 629. opcode is required and reason optional; both are logged and then passed to
     * onEmojiReceived.
     */
    private void dispatchOpFailed(int i, String str) {
        LogUtil.info(TAG, "onOpFailed -> opcode : " + i + " , reason : " + str);
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onEmojiReceived(i, str);
            }
        }
    }

    /**
     * Code 651. The required rescode and reason go to onChannelChanged with propers.
     */
    private void dispatchResult(int i, String str, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onChannelChanged(i, str, propers);
            }
        }
    }

    /**
     * Code 639. The required opcode is logged and then passed to onCodeReceived.
     */
    private void dispatchOpTimeout(int i) {
        LogUtil.info(TAG, "onOpTimeout -> opcode : " + i);
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onCodeReceived(i);
            }
        }
    }

    /**
     * Code 684. uid and total_req, both optional, go to onRoomScore.
     */
    private void dispatchPair(int i, int i2) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomScore(i, i2);
            }
        }
    }

    /**
     * Code 662. res, boxcnt, type, val and box_countdown go to onLayoutUpdate in that order; each
     * is 0 when absent.
     */
    private void dispatchBoxStatus(int i, int i2, int i3, int i4, int i5, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onLayoutUpdate(i, i2, i3, i4, i5, propers);
            }
        }
    }

    /**
     * Code 680. from, to and op, all optional, go to onRoundEnd.
     */
    private void dispatchFromTo(int i, int i2, int i3) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoundEnd(i, i2, i3);
            }
        }
    }

    /**
     * Code 1006. The opUInfo user, then the stoppedItem and startItem entries, go to onPartyBound
     * in that order.
     */
    private void dispatchItemSwap(UserModel userModel, ChorusEntry chorusEntry, ChorusEntry chorusEntry2) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyBound(userModel, chorusEntry, chorusEntry2);
            }
        }
    }

    /**
     * Code 743. opUid and the MeleeInfo built from info go to onPartyJoined.
     */
    private void dispatchSeatEvent(int opUid, MeleeInfo info, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyJoined(opUid, info, propers);
            }
        }
    }

    /**
     * Code 656. The required mode goes to onPartyLoading.
     */
    private void dispatchMode(int i) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyLoading(i);
            }
        }
    }

    /**
     * Code 744. uid and ready (false when absent) go to onMuteChanged.
     */
    private void dispatchReady(int i, boolean z, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onMuteChanged(i, z, propers);
            }
        }
    }

    /**
     * Code 1005. The opUInfo user, itemId, srcPos and newPos go to onUserRank; the three ints are
     * 0 when absent.
     */
    private void dispatchPosition(UserModel userModel, int i, int i2, int i3) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserRank(userModel, i, i2, i3);
            }
        }
    }

    /**
     * Code 1004. itemId, the opUInfo user and opcode go to onSeatUser; only opUInfo is required.
     */
    private void dispatchItemAction(int i, UserModel userModel, int i2, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSeatUser(i, userModel, i2, propers);
            }
        }
    }

    /**
     * Code 766. cmd and status go to onRoomSettings, and the third parameter, named userInfo,
     * carries the JSON text of propers.
     */
    private void dispatchCmd(int cmd, int status, String userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomSettings(cmd, status, userInfo);
            }
        }
    }

    /**
     * Code 1002. The opUInfo user and playMode go to onUserEntered.
     */
    private void dispatchPlayMode(UserModel userModel, int i) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserEntered(userModel, i);
            }
        }
    }

    /**
     * Code 774. The parameters named friendshipId, status and type receive friendshipId,
     * friendshipCharm and topup, and userInfo receives the propers text, all in that order to
     * onGameStarted.
     */
    private void dispatchFriendship(int friendshipId, int status, int type, String userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onGameStarted(friendshipId, status, type, userInfo);
            }
        }
    }

    /**
     * Code 696. msgid, 0 when absent, goes to onSeatInfo, and the parameter named userInfo
     * receives propers.
     */
    private void dispatchMsgId(int msgid, JSONObject userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSeatInfo(msgid, userInfo);
            }
        }
    }

    /**
     * Code 640. The list decoded from mlist goes to onPendingUsers.
     */
    private void dispatchMessageList(List<UserModel> list) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPendingUsers(list);
            }
        }
    }

    /**
     * Code 770. The parameters named cid, chosId, method and status receive cid, isChoose, chose
     * and choseMic, and the last one receives the propers text, before going to onLayoutChanged.
     */
    private void dispatchChoice(int cid, int chosId, int method, int status, String propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onLayoutChanged(cid, chosId, method, status, propers);
            }
        }
    }

    /**
     * Code 685. uid and op go to onQueueUpdated.
     */
    private void dispatchUidOp2(int i, int i2) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onQueueUpdated(i, i2);
            }
        }
    }

    /**
     * Code 621, which carries no fields, calls onConnected. It is package-private and can be
     * called directly.
     */
    void dispatchEndRound() {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onConnected();
            }
        }
    }

    /**
     * Code 768. The JSON text of propers goes to onNotify.
     */
    private void dispatchPropers(String str) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onNotify(str);
            }
        }
    }

    /**
     * Code 642. The required rescode and reason go to onLabelChanged.
     */
    private void dispatchRescode(int i, String str) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onLabelChanged(i, str);
            }
        }
    }

    /**
     * Code 628. The gift, sender, receiver, num, total_charm and users list go to onCallEvent with
     * propers, in that order.
     */
    private void dispatchGiftSent(GiftInfo giftInfo, UserModel userModel, UserModel userModel2, int i, long j, ArrayList<UserModel> users, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onCallEvent(giftInfo, userModel, userModel2, i, j, users, propers);
            }
        }
    }

    /**
     * Code 771. The JSON text of propers goes to onToast.
     */
    private void dispatchString(String str) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onToast(str);
            }
        }
    }

    /**
     * Code 631. The ainfo user, then dynamicKey, channel, title and tagName, go to
     * onUserProfileUpdated in that order with propers.
     */
    private void dispatchActivityInvite(UserModel userModel, String str, String str2, String str3, String str4, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserProfileUpdated(userModel, str, str2, str3, str4, propers);
            }
        }
    }

    /**
     * Code 608. start, num and the required users list go to onTeamChanged.
     */
    private void dispatchUserRange(int start, int count, List<UserModel> userList) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onTeamChanged(start, count, userList);
            }
        }
    }

    /**
     * Code 769. The parameters named friendshipId and status receive friendshipId and type, and
     * userInfo receives the propers text, before going to onStateChanged.
     */
    private void dispatchFriendshipType(int friendshipId, int status, String userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onStateChanged(friendshipId, status, userInfo);
            }
        }
    }

    /**
     * Code 641. The parameter named propers receives the channel string and extra receives the
     * propers object; together with dynamicKey they go to onMatchUpdated.
     */
    private void dispatchDynamicKey(String dynamicKey, String propers, JSONObject extra) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onMatchUpdated(dynamicKey, propers, extra);
            }
        }
    }

    /**
     * Code 775. It has the same fields as code 769 (friendshipId, type and the propers text) but
     * reaches onMessageReceived.
     */
    private void dispatchFriendshipOp(int friendshipId, int status, String userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onMessageReceived(friendshipId, status, userInfo);
            }
        }
    }

    /**
     * Code 648. The required rescode goes to onPing.
     */
    private void dispatchNumber(int i) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPing(i);
            }
        }
    }

    /**
     * Code 681. uid and mode go to onRoomModeChanged. Code 682 carries the same fields but reaches
     * onUserPosition.
     */
    private void dispatchIntProper(int i, int i2, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onRoomModeChanged(i, i2, propers);
            }
        }
    }

    /**
     * Code 772. The parameters named cid, method and status receive cid, chose and choseMic, and
     * userInfo receives the propers text, before going to onGameEnded.
     */
    private void dispatchChoseEvent(int cid, int method, int status, String userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onGameEnded(cid, method, status, userInfo);
            }
        }
    }

    /**
     * Code 644. In order, the parameters receive title, channelName, tagName, dKey, the ainfo
     * user, the mlist members and the propers object; the one named propers therefore holds
     * tagName. All go to onRoomCreated.
     */
    private void dispatchTitledList(String title, String str2, String propers, String str4, UserModel ainfo, List<UserModel> mlist, JSONObject extra) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomCreated(title, str2, propers, str4, ainfo, mlist, extra);
            }
        }
    }

    /**
     * Code 643. The required opcode, fromUinfo and toUinfo go to onSwapRequested, with propers as
     * the parameter named userInfo.
     */
    private void dispatchFromToProper(int opcode, UserModel fromUser, UserModel toUser, JSONObject userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSwapRequested(opcode, fromUser, toUser, userInfo);
            }
        }
    }

    /**
     * Code 645. The required rescode and dKey go to onNoticeReceived.
     */
    private void dispatchCodeKey(int rescode, String dKey) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onNoticeReceived(rescode, dKey);
            }
        }
    }

    /**
     * Code 665 carries no fields and calls onClearRoom.
     */
    private void dispatchVoid2() {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onClearRoom();
            }
        }
    }

    /**
     * Code 694. bid and id (optional), the required from and to users, and propers go to
     * onPlayerSwapped.
     */
    private void dispatchPairUsers(int bid, int index, UserModel userA, UserModel userB, JSONObject userInfo) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPlayerSwapped(bid, index, userA, userB, userInfo);
            }
        }
    }

    /**
     * Code 667. rid, uid and op, all optional, go to onLevelUp.
     */
    private void dispatchTriple(int rid, int uid, int op) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onLevelUp(rid, uid, op);
            }
        }
    }

    /**
     * Code 776. The uids, types and friendshipCharms lists go to onTeamsUpdated with the propers
     * text.
     */
    private void dispatchFriendships(ArrayList<Integer> list, ArrayList<Integer> arrayList2, ArrayList<Integer> arrayList3, String userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onTeamsUpdated(list, arrayList2, arrayList3, userInfo);
            }
        }
    }

    /**
     * Code 693. rescode and msg, both optional, go to onCommandReceived with propers.
     */
    private void dispatchMsgResult(int rescode, String msg, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onCommandReceived(rescode, msg, propers);
            }
        }
    }

    /**
     * Code 671. The parameter named rpRid receives oprid, rescode receives rescode, and the one
     * named oprid receives the reason string, before going to onRoomNotice.
     */
    private void dispatchOpReason(int rpRid, int rescode, String oprid) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomNotice(rpRid, rescode, oprid);
            }
        }
    }

    /**
     * Code 773. match, the friendships list and the friendshipCharms list go to onTeamOrder with
     * the propers text.
     */
    private void dispatchMatch(int i, ArrayList<Integer> list, ArrayList<Integer> arrayList2, String str) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onTeamOrder(i, list, arrayList2, str);
            }
        }
    }

    /**
     * Code 632. The opinfo user, then charm, timelong, the integer users count and maxonline, go
     * to onRoundStarted; all are required.
     */
    private void dispatchTimelong(UserModel userModel, int i, int i2, int i3, int i4, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onRoundStarted(userModel, i, i2, i3, i4, propers);
            }
        }
    }

    /**
     * Code 670. type, 0 when absent, goes to onTimeout.
     */
    private void dispatchSecondType(int i) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onTimeout(i);
            }
        }
    }

    /**
     * Code 746. uid and gesture go to onRoomTimer, with propers as userInfo.
     */
    private void dispatchGesture(int uid, int gesture, JSONObject userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomTimer(uid, gesture, userInfo);
            }
        }
    }

    /**
     * Code 668. The required rinfo, decoded as RoomInfo, goes to onPartyInfo.
     */
    private void dispatchRoomInfo(RoomInfo roomInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyInfo(roomInfo);
            }
        }
    }

    /**
     * Code 755. The GoodVoiceSetting decoded from setting goes to onVoiceSettingChanged.
     */
    void dispatchSetting(GoodVoiceSetting setting, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onVoiceSettingChanged(setting, propers);
            }
        }
    }

    /**
     * Code 742. The MeleeInfo built from info goes to onPartyDetail.
     */
    private void dispatchSeatProper(MeleeInfo meleeInfo, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyDetail(meleeInfo, propers);
            }
        }
    }

    /**
     * Code 664 carries no fields and calls onDisconnect.
     */
    private void dispatchVoid3() {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onDisconnect();
            }
        }
    }

    /**
     * Code 666. The parameters named rid and oprid receive uid and itemId, which go to onSeatPair.
     */
    private void dispatchItemUid(int rid, int oprid) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSeatPair(rid, oprid);
            }
        }
    }

    /**
     * Code 659. The untyped gmlist value goes to onRawDataReceived with propers.
     */
    private void dispatchObject(Object obj, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRawDataReceived(obj, propers);
            }
        }
    }

    /**
     * Code 669. round, total_round, fin, rid1, rid2 and the rounds list go to onRankingUpdated in
     * that order.
     */
    private void dispatchRounds(int round, int totalRound, int fin, int rid1, int rid2, ArrayList<Object> rounds) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRankingUpdated(round, totalRound, fin, rid1, rid2, rounds);
            }
        }
    }

    /**
     * Code 661. The optional gmid text goes to onTipReceived.
     */
    private void dispatchStringTarget(String str) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onTipReceived(str);
            }
        }
    }

    /**
     * Code 686. The SeatInfo list decoded from infos and seatMode go to onPartyListLoaded.
     */
    private void dispatchSeatList(List<SeatInfo> list, int seatMode, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyListLoaded(list, seatMode, propers);
            }
        }
    }

    /**
     * Code 660. Only the propers object goes to onConfigLoaded.
     */
    private void dispatchPropersOnly2(JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onConfigLoaded(propers);
            }
        }
    }

    /**
     * Code 682. uid and mode go to onUserPosition.
     */
    private void dispatchModeEvent(int uid, int mode, JSONObject userInfo) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserPosition(uid, mode, userInfo);
            }
        }
    }

    /**
     * Code 690. The users list, read with optString, goes to onMembersUpdated.
     */
    private void dispatchUserPropers2(List<UserModel> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onMembersUpdated(list, propers);
            }
        }
    }

    /**
     * Code 750. opUid and the decoded setting go to onSettingAdjusted.
     */
    void dispatchSettingOp(int opUid, GoodVoiceSetting gvs, JSONObject extra) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSettingAdjusted(opUid, gvs, extra);
            }
        }
    }

    /**
     * Code 657. When reached from dispatchJson, the parameters receive in order rid, from,
     * fromNick, to, toNick, gid, gnum, charm, ts, duration, gname, fromAvatar, toAvatar, gurl and
     * propers, whatever their names say. Being public, it can be called directly, and then
     * listeners run on the caller's thread.
     */
    public void dispatchMemberEvent(int i, int uid, String username, int pid, String password, int i5, int time, int online, int timestamp, int memberTime, String alias, String status, String role, String store, JSONObject userInfo) {
        for (RoomEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onRoomFull(i, uid, username, pid, password, i5, time, online, timestamp, memberTime, alias, status, role, store, userInfo);
        }
    }

    /**
     * Code 751. opUid and status go to onSlotChanged.
     */
    void dispatchStatus(int i, int i2, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onSlotChanged(i, i2, propers);
            }
        }
    }

    /**
     * Code 756. opUid and uid go to onVolumeChanged.
     */
    void dispatchOpUid(int i, int i2, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onVolumeChanged(i, i2, propers);
            }
        }
    }

    /**
     * Code 749. opUid and the UserRecord decoded from host go to onUserPartyChanged.
     */
    void dispatchHostEvent(int i, UserRecord userRecord, JSONObject propers) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserPartyChanged(i, userRecord, propers);
            }
        }
    }

    /**
     * Code 601. The required roomId, rescode and reason go to onRoomEntered.
     */
    void dispatchRoomError(int roomId, int rescode, String reason) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomEntered(roomId, rescode, reason);
            }
        }
    }

    /**
     * Code 697. opcode, 0 when absent, goes to onUserRoom.
     */
    void dispatchOpcode(int i, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserRoom(i, propers);
            }
        }
    }

    /**
     * Code 760. The parameters named rpRid, rescode and oprid receive roomId, rescode and reason,
     * which go to onRoomLeft.
     */
    private void dispatchRoomReason(int rpRid, int rescode, String oprid) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomLeft(rpRid, rescode, oprid);
            }
        }
    }

    /**
     * Code 900. rescode, reason, the envelope and propers go to onEnterRoom after user info has
     * been attached to a non-null envelope.
     */
    private void dispatchRedPacketReason(int i, String str, RoomRedEnvelope roomRedEnvelope, JSONObject propers) {
        if (roomRedEnvelope != null) {
            // The uid used is the current user's, from ObleRexJni.getSelfUid, not the envelope's
            // own uid, unlike the lookups for codes 901 to 903. A null envelope skips this step,
            // and listeners still get null.
            roomRedEnvelope.setUserInfo(ObleRexJni.getUserInfo(ObleRexJni.getSelfUid()));
        }
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onEnterRoom(i, str, roomRedEnvelope, propers);
            }
        }
    }

    /**
     * Code 901. Attaches the envelope owner's user info, taken first from ObleRexJni and otherwise
     * from UserInfoManager. Listeners are always called, even when no user info could be attached.
     */
    private void dispatchRedPacketUser(RoomRedEnvelope roomRedEnvelope, JSONObject propers) {
        if (roomRedEnvelope != null) {
            UserModel userModel = ObleRexJni.getUserInfo(roomRedEnvelope.getUid());
            if (userModel != null) {
                roomRedEnvelope.setUserInfo(userModel);
            } else {
                // Not cached locally: build the user from the user info manager's data
                ArrayList<Integer> uids = new ArrayList<>();
                uids.add(Integer.valueOf(roomRedEnvelope.getUid()));
                // The call returns its result directly, so the lookup completes on the dispatch
                // thread before listeners run. Entries in the result are read back by uid.
                SparseArray<UserInfo2> userInfos = UserInfoManager.getInstance().loadUsersSparse(uids);
                if (userInfos != null && userInfos.size() > 0) {
                    UserInfo2 userInfo2 = userInfos.get(roomRedEnvelope.getUid());
                    // A uid absent from a non-empty result still gets a placeholder UserInfo2
                    // holding only the uid, so the envelope ends up with a UserModel built from it
                    // rather than none.
                    if (userInfo2 == null) {
                        userInfo2 = new UserInfo2();
                        userInfo2.uid = roomRedEnvelope.getUid();
                    }
                    UserModel fetchedUser = new UserModel();
                    UserModel.fillFromUserInfo(fetchedUser, userInfo2);
                    roomRedEnvelope.setUserInfo(fetchedUser);
                }
            }
        }
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyHost(roomRedEnvelope, propers);
            }
        }
    }

    /**
     * Code 902. Envelopes found in ObleRexJni get user info right away. The uids of the rest are
     * collected for one batched query to UserInfoManager.
     */
    private void dispatchRedPackets(ArrayList<RoomRedEnvelope> list, JSONObject propers) {
        // Gathered in the first pass and sent to loadUsersSparse in a single call. It may hold
        // repeats when several unresolved envelopes share a uid.
        ArrayList<Integer> missingUids = new ArrayList<>();
        // A null list skips both passes and the lookup, and listeners receive null.
        if (list != null) {
            for (RoomRedEnvelope roomRedEnvelope : list) {
                UserModel userModel = ObleRexJni.getUserInfo(roomRedEnvelope.getUid());
                if (userModel != null) {
                    roomRedEnvelope.setUserInfo(userModel);
                    continue;
                }
                missingUids.add(Integer.valueOf(roomRedEnvelope.getUid()));
            }
            SparseArray<UserInfo2> userInfos = UserInfoManager.getInstance().loadUsersSparse(missingUids);
            if (userInfos != null && userInfos.size() > 0) {
                for (RoomRedEnvelope roomRedEnvelope : list) {
                    // Only envelopes that the first pass left unresolved are filled here; contains
                    // is a linear scan. Example: uids [5, 7, 5] with only 7 known to ObleRexJni
                    // gives missingUids [5, 5], and both uid-5 envelopes get a UserModel from the
                    // lookup's entry for 5, or from a uid-only placeholder.
                    if (!missingUids.contains(Integer.valueOf(roomRedEnvelope.getUid()))) {
                        continue;
                    }
                    UserInfo2 userInfo2 = userInfos.get(roomRedEnvelope.getUid());
                    if (userInfo2 == null) {
                        userInfo2 = new UserInfo2();
                        userInfo2.uid = roomRedEnvelope.getUid();
                    }
                    UserModel fetchedUser = new UserModel();
                    UserModel.fillFromUserInfo(fetchedUser, userInfo2);
                    roomRedEnvelope.setUserInfo(fetchedUser);
                }
            }
        }
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyListUpdated(list, propers);
            }
        }
    }

    /**
     * Code 903. User info is attached with the same two-step lookup as code 901, then the
     * envelope, status and timecost (both 0 when absent) go to onPartyLevel.
     */
    private void dispatchRedPacketStatus(RoomRedEnvelope roomRedEnvelope, int status, int timecost) {
        if (roomRedEnvelope != null) {
            UserModel userModel = ObleRexJni.getUserInfo(roomRedEnvelope.getUid());
            if (userModel != null) {
                roomRedEnvelope.setUserInfo(userModel);
            } else {
                ArrayList<Integer> uids = new ArrayList<>();
                uids.add(Integer.valueOf(roomRedEnvelope.getUid()));
                SparseArray<UserInfo2> userInfos = UserInfoManager.getInstance().loadUsersSparse(uids);
                if (userInfos != null && userInfos.size() > 0) {
                    UserInfo2 userInfo2 = userInfos.get(roomRedEnvelope.getUid());
                    if (userInfo2 == null) {
                        userInfo2 = new UserInfo2();
                        userInfo2.uid = roomRedEnvelope.getUid();
                    }
                    UserModel fetchedUser = new UserModel();
                    UserModel.fillFromUserInfo(fetchedUser, userInfo2);
                    roomRedEnvelope.setUserInfo(fetchedUser);
                }
            }
        }
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onPartyLevel(roomRedEnvelope, status, timecost);
            }
        }
    }

    /**
     * Code 695. rescode, reason, the required gift and propers go to onVoiceServerInfo.
     */
    private void dispatchMicProper(int rescode, String reason, GiftInfo giftInfo, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onVoiceServerInfo(rescode, reason, giftInfo, propers);
            }
        }
    }

    /**
     * Code 767. scene, the eight integer lists in the order decoded, match and the propers text go
     * to onTeamsReset.
     */
    private void dispatchMatchResult(int scene, ArrayList<Integer> cps, ArrayList<Integer> choses, ArrayList<Integer> isChooses,
            ArrayList<Integer> choseMics, ArrayList<Integer> opens, ArrayList<Integer> friendships, ArrayList<Integer> friendshipCharms,
            ArrayList<Integer> types, int match, String propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onTeamsReset(scene, cps, choses, isChooses, choseMics, opens, friendships, friendshipCharms, types, match, propers);
            }
        }
    }

    /**
     * Code 663. The required op goes to onHeartbeat.
     */
    private void dispatchOp2(int op) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onHeartbeat(op);
            }
        }
    }

    /**
     * Code 679. rescode, errmsg and propers go to onNotice.
     */
    private void dispatchErrorEvent(int rescode, String errmsg, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onNotice(rescode, errmsg, propers);
            }
        }
    }

    /**
     * Code 687. uid and propers go to onSeatReset.
     */
    private void dispatchUidProper2(int uid, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSeatReset(uid, propers);
            }
        }
    }

    /**
     * Code 688. uid and ret go to onPartyMarked.
     */
    private void dispatchRetEvent(int uid, int ret) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onPartyMarked(uid, ret);
            }
        }
    }

    /**
     * Code 780. Listeners get the data text first, so a failure while building or saving the
     * report cannot keep them from being notified.
     */
    private void reportMemory(String data) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onTextReceived(data);
            }
        }
        // Reports the data together with the app's max and total heap in MB
        try {
            JSONObject report = new JSONObject();
            JSONObject memory = new JSONObject();
            JSONObject appMemory = new JSONObject();
            // Both values are bytes divided by 1024 twice, truncating. Example: a maxMemory of
            // 268435456 gives 256, and 1.5 MB gives 1. "u" stores totalMemory.
            appMemory.put("m", Runtime.getRuntime().maxMemory() / 1024L / 1024L);
            appMemory.put("u", Runtime.getRuntime().totalMemory() / 1024L / 1024L);
            memory.put("app", appMemory);
            report.put("mem", memory);
            // The saved string is data, a bar, then the report's JSON text, for example
            // abc|{"mem":{"app":{"m":256,"u":40}}}. Any exception while building or saving is
            // swallowed.
            PartyRoomManager.getInstance().saveKtvVoiceV2(data + "|" + report);
        } catch (Exception exception) {
        }
    }

    /**
     * Code 624. The op user, the affected user, time and reason go to onUserSwapped. Being public,
     * it can also be called directly, off the Handler thread.
     */
    public void dispatchUserRemoved(UserModel userModel, UserModel userModel2, int i, String str) {
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserSwapped(userModel, userModel2, i, str);
            }
        }
    }

    /**
     * Private, so instances come only from getInstance. Field initializers run before this body,
     * so mainHandler binds to the constructing thread's Looper here as well.
     */
    private RoomEventDispatcher() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Integer.TYPE, new NumberAdapter());
        this.gson = builder.create();
    }

    /**
     * Code 625 carries no fields and calls onSyncDone.
     */
    void dispatchVoid() {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onSyncDone();
            }
        }
    }

    /**
     * Code 777. The users list, read with optString, goes to onUsersRefreshed. This method is
     * public.
     */
    public void dispatchUserJoinedList(List<UserModel> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUsersRefreshed(list, propers);
            }
        }
    }

    /**
     * Code 615. The role is written into the decoded user before any listener runs, so onUserSwap
     * sees it; the admin user passes through unchanged. A JSON null for user makes Gson return
     * null, and setRole then throws a NullPointerException that the JSONException catch does not
     * absorb.
     */
    void dispatchUserRole(UserModel userModel, int i, UserModel userModel2) {
        userModel.setRole(i);
        for (RoomEventListener roomEventListener : this.listeners) {
            if (roomEventListener != null) {
                roomEventListener.onUserSwap(userModel, userModel2);
            }
        }
    }

    /**
     * Code 600. The required roomId and the optional propers go to onUserStatusChanged.
     */
    void dispatchRoomProper(int roomId, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserStatusChanged(roomId, propers);
            }
        }
    }

    /**
     * Code 781. uid and propers go to onRoomData.
     */
    void dispatchUidProper(int uid, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomData(uid, propers);
            }
        }
    }

    /**
     * Code 783. Only propers goes to onInfoLoaded.
     */
    void dispatchPropersOnly(JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onInfoLoaded(propers);
            }
        }
    }

    /**
     * Code 782. uid and propers go to onRoomCount; it has the same fields as code 781 but a
     * different callback.
     */
    void dispatchUidOnlyProper(int uid, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoomCount(uid, propers);
            }
        }
    }

    /**
     * Code 757. opUid and turnOff (false when absent) go to onMicStateChanged.
     */
    void dispatchToggle(int opUid, boolean turnOff, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onMicStateChanged(opUid, turnOff, propers);
            }
        }
    }

    /**
     * Code 604. The decoded user goes to onUserFollowed.
     */
    void dispatchUserJoin(UserModel userModel) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserFollowed(userModel);
            }
        }
    }

    /**
     * Code 602. The decoded user goes to onUserKicked.
     */
    void dispatchUserKick(UserModel userModel) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserKicked(userModel);
            }
        }
    }

    /**
     * Code 603. The decoded user goes to onUserBanned.
     */
    void dispatchUserMute(UserModel userModel) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserBanned(userModel);
            }
        }
    }

    /**
     * Code 784. The required uids list goes to onIdsUpdated with propers.
     */
    void dispatchIdList(List<Integer> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onIdsUpdated(list, propers);
            }
        }
    }

    /**
     * Code 606. The users list, read with getString so it is required, goes to onUsersLoaded.
     */
    void dispatchUserListHandle(List<UserModel> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUsersLoaded(list, propers);
            }
        }
    }

    /**
     * UserInfoManager.UserInfoListener callback. Only when the flag is true is the UserInfo2
     * copied into a new UserModel and sent through dispatchUserEvent; otherwise nothing happens,
     * and obj is never read. It runs listeners directly on the caller's thread rather than through
     * mainHandler.
     */
    @Override
    public void onUserInfo(boolean z, UserInfo2 userInfo2, Object obj) {
        if (z) {
            UserModel userModel = new UserModel();
            UserModel.fillFromUserInfo(userModel, userInfo2);
            dispatchUserEvent(userModel);
        }
    }

    /**
     * Code 748. The UserRecord decoded from host goes to onUserUpdated.
     */
    void dispatchHostProper(UserRecord userRecord, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserUpdated(userRecord, propers);
            }
        }
    }

    /**
     * Code 752. opUid, itemId and score go to onRoundResult.
     */
    void dispatchScore(int opUid, int itemId, int score, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onRoundResult(opUid, itemId, score, propers);
            }
        }
    }

    /**
     * Reached from onUserInfo rather than from any event code; calls onUserBlockedFlag with the
     * built user.
     */
    void dispatchUserEvent(UserModel userModel) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onUserBlockedFlag(userModel);
            }
        }
    }

    /**
     * Code 765. The RankItem decoded from itemScore goes to onGameServiceChanged without propers.
     */
    void dispatchItemScore(RankItem rankItem) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onGameServiceChanged(rankItem);
            }
        }
    }

    /**
     * Code 754. The RankItem list decoded from latestList goes to onAvatarsLoaded.
     */
    void dispatchItemScores(List<RankItem> list, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onAvatarsLoaded(list, propers);
            }
        }
    }

    /**
     * Code 753. The RankItem decoded from itemScore goes to onAvatarChanged with propers; code 765
     * decodes the same field but reaches onGameServiceChanged.
     */
    void dispatchItemScoreProper(RankItem rankItem, JSONObject propers) {
        for (RoomEventListener listener : listeners) {
            if (listener != null) {
                listener.onAvatarChanged(rankItem, propers);
            }
        }
    }

    /**
     * Entry point for incoming events. It returns at once, and dispatchJson runs later on
     * mainHandler's thread. The JSONObject is read only when the Runnable runs, so changes made to
     * it in between are what listeners see. Events posted from one thread are handled in posting
     * order.
     */
    public void postEvent(final JSONObject event) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                dispatchJson(event);
            }
        });
    }
}
