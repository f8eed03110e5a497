/*
 * Takes JSON messages from the server, picks a handler by the integer "method" field, pulls out
 * that message's fields, and passes them to every registered PartyEventListener. Nested user and
 * list payloads are parsed with one shared Gson instance. There is one process-wide instance,
 * reached through getInstance. Listeners register and unregister on it, and dispatchMessage is the
 * public entry point that drives the package-private notify methods. Each notify method walks the
 * listener queue in registration order and calls one callback. notifyReport also stores report
 * data through PartyRoomManager after its callbacks run.
 */
package app.eventbus;

import android.text.TextUtils;
import android.util.Log;

import app.billing.PartyRoomManager;

import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.jniuse.MicListHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is the listener queue and the Gson instance. Both are created once with the
 * instance and reused for every message.
 */
public class KMicEventDispatcher {

    /**
     * Used for every Gson parse in dispatchMessage. It is created in the private constructor, so
     * it exists before any message can be dispatched.
     */
    private final com.google.gson.Gson gson;
    // 单例
    static KMicEventDispatcher instance;

    /**
     * Creates the instance on first use. The outer check skips the lock once the instance exists.
     * The inner check runs under the class lock, so a caller that waited on the lock returns the
     * instance built by the caller ahead of it instead of building another.
     */
    public static KMicEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (KMicEventDispatcher.class) {
                if (instance == null) {
                    instance = new KMicEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Holds listeners in insertion order, which is the order they are called. Its iterators are
     * weakly consistent: a listener added or removed from inside a callback causes no
     * ConcurrentModificationException, and the dispatch already running may or may not reach it.
     */
    private ConcurrentLinkedQueue<PartyEventListener> listeners = new ConcurrentLinkedQueue();

    private KMicEventDispatcher() {
        gson = new com.google.gson.Gson();
    }

    /**
     * Registers a listener at the end of the call order. Null is ignored, since the queue rejects
     * null elements; a listener added twice is still called once per event.
     */
    public void addListener(PartyEventListener listener) {
        if (listener != null) {
            // Removing first turns a repeat registration into a move: the listener leaves its old
            // position and is added again at the end.
            this.listeners.remove(listener);
            this.listeners.add(listener);
        }
    }

    /**
     * A listener that is not registered, or null, leaves the queue unchanged.
     */
    public void removeListener(PartyEventListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Handles method 733. It passes uid and opuid, each 0 when missing from the message, to
     * onCountChanged.
     */
    private void notifyPairEvent(int uid, int opuid) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onCountChanged(uid, opuid);
            }
        }
    }

    /**
     * Handles method 639. The opcode is the message's optional "opcode" field, 0 when absent, and
     * goes to onPartyCreated.
     */
    private void notifyOpcode(int opcode) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onPartyCreated(opcode);
            }
        }
    }

    /**
     * Handles method 706. It logs the current PK status from MicListHelper, then calls onStart
     * with the required micId.
     */
    void notifyMicStarted(int micId) {
        Log.i("TEST", "getPKStatus onStartMic " + MicListHelper.INSTANCE.getPKStatus());
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onStart(micId);
            }
        }
    }

    /**
     * Handles method 707. The micId is required by dispatchMessage and reaches listeners through
     * onKicked.
     */
    void notifyMicStopped(int micId) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onKicked(micId);
            }
        }
    }

    /**
     * Handles method 704 and, like notifyMicStarted, logs the PK status first. state and
     * mCurrentTime are the required itemId and time fields. The other four numbers come from the
     * nested propers object and are 0 when it is absent.
     */
    void notifyTimeChange(int state, int mCurrentTime, int winner, int maxCurrentTime, long serverTime, int micId) {
        Log.i("TEST", "getPKStatus onTimeChange " + MicListHelper.INSTANCE.getPKStatus());
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onGameResult(state, mCurrentTime, winner, maxCurrentTime, serverTime, micId);
            }
        }
    }

    /**
     * Handles method 603 and passes the required uid to onRemoved.
     */
    void notifyUserUpdate(int uid) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onRemoved(uid);
            }
        }
    }

    /**
     * Turns one server message into one listener callback, chosen by its integer "method". Fields
     * read with getInt, getLong or getString are required: if one is missing, the JSONException is
     * logged below and no listener hears the message. Fields read with opt* are optional and
     * fall back to 0, "" or null.
     */
    public void dispatchMessage(JSONObject jsonObject) {
        // Only JSONException is caught here. A JsonSyntaxException from Gson, or any runtime
        // exception thrown by a listener, leaves dispatchMessage, and listeners after the one that
        // threw miss that event.
        try {
            // A message without "method" throws here, before the log line, so its payload is
            // not logged.
            int opcode = jsonObject.getInt("method");
            // Every message that has a method value is logged in full, whether a case below
            // handles it or not.
            LogUtil.error("KMicEventDispatch", "call back--" + jsonObject.toString());
            // Example: {"method":706,"micId":3} leads to onStart(3) on each listener.
            // {"method":706} throws at getInt("micId") while the arguments are being built, so the
            // catch below logs it before any listener is reached.
            switch (opcode) {
                case 603:
                    notifyUserUpdate(jsonObject.getInt("uid"));
                    break;
                case 639:
                    notifyOpcode(jsonObject.optInt("opcode"));
                    break;
                case 778:
                    // propers is passed on as the raw nested object, or as null when the key is
                    // missing. The same holds for every optJSONObject("propers") below.
                    notifyProgress(jsonObject.optInt("itemId"), jsonObject.optInt("progress"), jsonObject.optInt("uid"), jsonObject.optJSONObject("propers"));
                    break;
                case 712:
                    // Both lists arrive as strings. A missing key gives "" from optString, so
                    // parseList then receives an empty string.
                    notifyPkLists(
                            jsonObject.optInt("st"),
                            com.fensalin.singlite.deprecate.bean.party.ChorusEntry.parseList(jsonObject.optString("pklist")),
                            com.fensalin.singlite.deprecate.bean.party.ChorusEntry.parseList(jsonObject.optString("next_pklist"))
                    );
                    break;
                case 705:
                    // All four fields are required. fromUInfo must be a string holding JSON, which
                    // Gson turns into a UserModel.
                    notifyOrderedItem(jsonObject.getInt("itemId"), jsonObject.getInt("order"), jsonObject.getInt("itemUid"),
                            gson.fromJson(jsonObject.getString("fromUInfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class));
                    break;
                case 706:
                    notifyMicStarted(jsonObject.getInt("micId"));
                    break;
                case 707:
                    notifyMicStopped(jsonObject.getInt("micId"));
                    break;
                case 732:
                    notifyUidEvent(jsonObject.optInt("uid"));
                    break;
                case 731:
                    // Each list arrives as a JSON string and is parsed by Gson with a TypeToken. A
                    // missing key gives "", and Gson returns null for empty input, so listeners
                    // can receive null lists. The ArrayList casts rely on Gson building an
                    // ArrayList for a List type.
                    notifyPlayersRound(
                            (ArrayList<Integer>) gson.fromJson(jsonObject.optString("players"), new TypeToken<List<Integer>>() {

                            }.getType()),
                            (ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel>) gson.fromJson(jsonObject.optString("playerUInfos"), new TypeToken<List<com.fensalin.singlite.deprecate.bean.user.UserModel>>() {

                            }.getType()),
                            (ArrayList<Object>) gson.fromJson(jsonObject.optString("roundInfos"), new TypeToken<List<Object>>() {

                            }.getType()),
                            jsonObject.optJSONObject("propers")
                    );
                    break;
                case 734:
                    notifyItemUsers(
                            jsonObject.optInt("itemId"),
                            (ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel>) gson.fromJson(jsonObject.optString("uinfos"), new TypeToken<List<com.fensalin.singlite.deprecate.bean.user.UserModel>>() {

                            }.getType()),
                            jsonObject.optJSONObject("propers")
                    );
                    break;
                case 763:
                    // opUInfo is required even though itemId and propers are optional. A message
                    // without it goes to the catch block.
                    notifyItemOperated(jsonObject.optInt("itemId"),
                            gson.fromJson(jsonObject.getString("opUInfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class),
                            jsonObject.optJSONObject("propers"));
                    break;
                case 764:
                    // itemId and opUid default to 0, but partnerUInfo is required.
                    notifyPartnerItem(jsonObject.optInt("itemId"), jsonObject.optInt("opUid"),
                            gson.fromJson(jsonObject.getString("partnerUInfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class), jsonObject.optJSONObject("propers"));
                    break;
                case 735:
                    notifyItemPropers(jsonObject.optInt("itemId"), jsonObject.optJSONObject("propers"));
                    break;
                case 730:
                    notifyPropers(jsonObject.optJSONObject("propers"));
                    break;
                case 729:
                    notifyRoundPropers(jsonObject.optJSONObject("propers"));
                    break;
                case 728:
                    // state, round and total_round default to 0. players and playerUInfos are
                    // parsed the same way as in case 731.
                    notifyGameState(jsonObject.optInt("state"),
                            jsonObject.optInt("round"),
                            jsonObject.optInt("total_round"),
                            (ArrayList<Integer>) gson.fromJson(jsonObject.optString("players"), new TypeToken<List<Integer>>() {

                            }.getType()),
                            (ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel>) gson.fromJson(jsonObject.optString("playerUInfos"), new TypeToken<List<com.fensalin.singlite.deprecate.bean.user.UserModel>>() {

                            }.getType()),
                            jsonObject.optJSONObject("propers"));
                    break;
                case 736:
                    notifyItemUser(jsonObject.optInt("itemId"),
                            gson.fromJson(jsonObject.getString("uinfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class),
                            jsonObject.optJSONObject("propers"));
                    break;
                case 762:
                    notifyItemSent(jsonObject.optInt("itemId"),
                            gson.fromJson(jsonObject.getString("opUInfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class),
                            jsonObject.optJSONObject("propers"));
                    break;
                case 737:
                    notifyItemEvent(jsonObject.optInt("itemId"), jsonObject.optJSONObject("propers"));
                    break;
                case 738:
                    // result, uid, itemId and score fill notifyContribution's first four
                    // parameters in that order. contriUInfos is parsed like the other user lists
                    // and can be null when missing.
                    notifyContribution(jsonObject.optInt("result"),
                            jsonObject.optInt("uid"),
                            jsonObject.optInt("itemId"),
                            jsonObject.optInt("score"),
                            (ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel>) gson.fromJson(jsonObject.optString("contriUInfos"), new TypeToken<List<com.fensalin.singlite.deprecate.bean.user.UserModel>>() {

                            }.getType()),
                            jsonObject.optJSONObject("propers"));
                    break;
                case 733:
                    notifyPairEvent(jsonObject.optInt("uid"), jsonObject.optInt("opuid"));
                    break;

                case 708:
                    // This message carries no fields, so it cannot fail on a missing key.
                    notifyReset();
                    break;

                case 711:
                    // The pk list and both user lists are parsed before any listener runs, so a
                    // parse failure here leaves every listener uncalled.
                    ArrayList<com.fensalin.singlite.deprecate.bean.party.ChorusEntry> partyList = com.fensalin.singlite.deprecate.bean.party.ChorusEntry.parseList(jsonObject.optString("pklist"));
                    ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> users1 = (ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel>) gson.fromJson(jsonObject.optString("users1"), new TypeToken<List<com.fensalin.singlite.deprecate.bean.user.UserModel>>() {

                    }.getType());
                    ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> users2 = (ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel>) gson.fromJson(jsonObject.optString("users2"), new TypeToken<List<com.fensalin.singlite.deprecate.bean.user.UserModel>>() {

                    }.getType());
                    notifyPartyList(jsonObject.optInt("st"), partyList, users1, users2);
                    break;
                case 709:
                    // The three propers values stay 0 when propers is missing. Example: propers
                    // {"timelong":120000,"watch_user":5} gives timellong 120000, watchUser 5 and
                    // video 0. propers is also passed on whole as the last argument.
                    int watchUser = 0;
                    long timellong = 0;
                    int video = 0;
                    JSONObject properss = jsonObject.optJSONObject("propers");
                    if (properss != null) {
                        timellong = properss.optLong("timelong");
                        watchUser = properss.optInt("watch_user");
                        video = properss.optInt("video");
                    }
                    // singerInfo and opUInfo are required, while reportData and sname default to
                    // "".
                    notifyReport(
                            jsonObject.optInt("itemId"),
                            jsonObject.optString("reportData"),
                            gson.fromJson(jsonObject.getString("singerInfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class),
                            jsonObject.optInt("charm"),
                            jsonObject.optInt("opcode"),
                            gson.fromJson(jsonObject.getString("opUInfo"), com.fensalin.singlite.deprecate.bean.user.UserModel.class),
                            jsonObject.optString("sname"),
                            timellong,
                            watchUser,
                            video,
                            jsonObject.optJSONObject("propers")
                    );
                    break;
                case 704:
                    // These four values are read from propers and stay 0 when propers is absent.
                    // They fill the last four numeric arguments of notifyTimeChange in order.
                    int winner = 0;
                    int songId = 0;
                    long serverTime = 0;
                    int micId = 0;
                    JSONObject props = jsonObject.optJSONObject("propers");
                    if (props != null) {
                        winner = props.optInt("start");
                        songId = props.optInt("charm");
                        serverTime = props.optLong("total_charm");
                        micId = props.optInt("charm_rank");
                    }
                    notifyTimeChange(jsonObject.getInt("itemId"), jsonObject.getInt("time"), winner, songId, serverTime, micId);
                    break;
                case 710:
                    // opcode is required here, unlike case 639, and reason falls back to "".
                    notifyReason(jsonObject.getInt("opcode"), jsonObject.optString("reason"));
                    break;
                case 703:
                    // charm and total_charm are read as longs, so values beyond the int range are
                    // not cut. charm_rank is an int.
                    notifyCharm(jsonObject.getLong("charm"), jsonObject.getLong("total_charm"), jsonObject.getInt("charm_rank"));
                    break;
                case 700:
                    notifyMode(jsonObject.getInt("mode"));
                    break;
                case 701:
                    // kMicItem must be a string. ChorusEntry.parse turns it into the entry that,
                    // with the required order, goes to onPartyUpdated.
                    notifyItemOrder(
                            com.fensalin.singlite.deprecate.bean.party.ChorusEntry.parse(jsonObject.getString("kMicItem")),
                            jsonObject.getInt("order"));
                    break;
                default:
                    // An unlisted method value is logged and otherwise ignored.
                    LogUtil.error("KMicEventDispatch", "unhandled method--" + opcode);
                    break;
            }
        } catch (JSONException caught) {
            // Logs the exception text. Nothing is rethrown, so the caller can go on with the next
            // message.
            LogUtil.error("KMicEventDispatch", "bad message--" + caught.getMessage());
        }
    }

    /**
     * Handles method 732. It calls onFinish with uid, which is 0 when missing.
     */
    void notifyUidEvent(int uid) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onFinish(uid);
            }
        }
    }


    /**
     * Handles method 728 and calls onRankUpdated. players and playerUInfos may be null when their
     * keys were missing.
     */
    void notifyGameState(int state, int round, int totalRound, ArrayList<Integer> players, ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> playerUInfos, JSONObject propers) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onRankUpdated(state, round, totalRound, players, playerUInfos, propers);
            }
        }
    }

    /**
     * Handles method 729. Only the nested propers object, possibly null, goes to onMessage.
     */
    void notifyRoundPropers(JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onMessage(jsonObject);
            }
        }
    }

    /**
     * Handles method 731. Any of the three lists and the propers object may be null.
     */
    void notifyPlayersRound(ArrayList<Integer> players, ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> playerUInfos, ArrayList<Object> roundInfos, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onSeatsUpdated(players, playerUInfos, roundInfos, jsonObject);
            }
        }
    }

    /**
     * Handles method 730. It passes propers, or null, to onSync.
     */
    void notifyPropers(JSONObject obj) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onSync(obj);
            }
        }
    }


    /**
     * Handles method 735. The state parameter receives the message's itemId, and listeners get it
     * through onResponse.
     */
    void notifyItemPropers(int state, JSONObject obj) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onResponse(state, obj);
            }
        }
    }

    /**
     * Handles method 763. userModel comes from the required opUInfo string.
     */
    void notifyItemOperated(int itemId, com.fensalin.singlite.deprecate.bean.user.UserModel userModel, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onApplied(itemId, userModel, jsonObject);
            }
        }
    }

    /**
     * Handles method 764. uid carries the message's opUid field.
     */
    void notifyPartnerItem(int itemId, int uid, com.fensalin.singlite.deprecate.bean.user.UserModel userModel, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onMemberJoined(itemId, uid, userModel, jsonObject);
            }
        }
    }

    /**
     * Handles method 734. arrayList is Gson's parse of uinfos and may be null.
     */
    void notifyItemUsers(int itemId, ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> arrayList, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onMembersLoaded(itemId, arrayList, jsonObject);
            }
        }
    }

    /**
     * Handles method 778. Every number defaults to 0, so a message holding only a method value
     * still reaches onStatusChanged.
     */
    void notifyProgress(int itemId, int progress, int uid, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onStatusChanged(itemId, progress, uid, jsonObject);
            }
        }
    }

    /**
     * Handles method 736 and forwards to onInvited.
     */
    void notifyItemUser(int itemId, com.fensalin.singlite.deprecate.bean.user.UserModel userModel, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onInvited(itemId, userModel, jsonObject);
            }
        }
    }

    /**
     * Handles method 762. It reads the same opUInfo key as method 763 but calls onMemberUpdated
     * instead of onApplied.
     */
    void notifyItemSent(int itemId, com.fensalin.singlite.deprecate.bean.user.UserModel userModel, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onMemberUpdated(itemId, userModel, jsonObject);
            }
        }
    }

    /**
     * Handles method 737 and forwards itemId and propers to onDetail.
     */
    void notifyItemEvent(int itemId, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onDetail(itemId, jsonObject);
            }
        }
    }

    /**
     * Handles method 708. onRefresh takes no arguments.
     */
    void notifyReset() {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    /**
     * Handles method 738. Its six arguments are forwarded unchanged to onRoomStateLoaded.
     */
    void notifyContribution(int partyUid, int state, int uid, int oldUid, List<com.fensalin.singlite.deprecate.bean.user.UserModel> addModels, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onRoomStateLoaded(partyUid, state, uid, oldUid, addModels, jsonObject);
            }
        }
    }

    /**
     * Handles method 709. notifyCode receives propers.video and views receives reportData.
     */
    void notifyReport(int grade, String views, com.fensalin.singlite.deprecate.bean.user.UserModel userModel, int count, int serverTime, com.fensalin.singlite.deprecate.bean.user.UserModel userModel1, String props, long reason, int state, int notifyCode, JSONObject jsonObject) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onRoomInfoUpdated(grade, views, userModel, count, serverTime, userModel1, props, reason, state, notifyCode, jsonObject);
            }
        }
        // The save runs only after every listener has been called. Example: video 0 with
        // reportData "x" saves "x"; video 1, or an empty reportData, saves nothing.
        if (notifyCode != 1) {
            if (!TextUtils.isEmpty(views)) {
                PartyRoomManager.getInstance().saveKtvVoice(views);
            }
        }
    }

    /**
     * Handles method 701. count is the required order field.
     */
    void notifyItemOrder(com.fensalin.singlite.deprecate.bean.party.ChorusEntry chorusEntry, int count) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onPartyUpdated(chorusEntry, count);
            }
        }
    }

    /**
     * Handles method 710 and calls onError with the required opcode and the reason text.
     */
    void notifyReason(int schedule, String reason) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onError(schedule, reason);
            }
        }
    }

    /**
     * Handles method 700 and passes the required mode to onCancelled.
     */
    void notifyMode(int mode) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onCancelled(mode);
            }
        }
    }

    /**
     * Handles method 705. micId, num and uid are the message's itemId, order and itemUid.
     */
    void notifyOrderedItem(int micId, int num, int uid, com.fensalin.singlite.deprecate.bean.user.UserModel userModel) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onMemberStateChanged(micId, num, uid, userModel);
            }
        }
    }

    /**
     * Handles method 711. The two user lists come from the users1 and users2 keys and may be null.
     */
    void notifyPartyList(int status, ArrayList<com.fensalin.singlite.deprecate.bean.party.ChorusEntry> partyList,
                         ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> uses1, ArrayList<com.fensalin.singlite.deprecate.bean.user.UserModel> users2) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onPartyListLoaded(status, partyList, uses1, users2);
            }
        }
    }

    /**
     * Handles method 712. It passes the current and next pk lists to onPartyListChanged.
     */
    void notifyPkLists(int status, ArrayList<com.fensalin.singlite.deprecate.bean.party.ChorusEntry> pkList,
                       ArrayList<com.fensalin.singlite.deprecate.bean.party.ChorusEntry> nextPkList) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onPartyListChanged(status, pkList, nextPkList);
            }
        }
    }

    /**
     * Handles method 703. total is the required charm_rank value.
     */
    void notifyCharm(long charm, long totalCharm, int total) {
        Iterator localIterator = this.listeners.iterator();
        while (localIterator.hasNext()) {
            PartyEventListener listener = (PartyEventListener) localIterator.next();
            if (listener != null) {
                listener.onTimeSync(charm, totalCharm, total);
            }
        }
    }
}
