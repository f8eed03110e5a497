/*
 * Declares callbacks for party activity. Each callback receives values already pulled out of a
 * server message, often together with the raw JSONObject. The interface declares no default
 * methods, so an implementer must supply every one.
 */
package app.eventbus;

import java.util.ArrayList;
import java.util.List;

import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import org.json.JSONObject;

public interface PartyEventListener {

    void onTimeSync(long serverTime, long clientTime, int delay);

    /**
     * Paired with onError: both are keyed by an int action code. This one carries a JSONObject and
     * onError carries an error String.
     */
    void onResponse(int action, JSONObject data);

    void onError(int action, String error);

    void onRefresh();



    /**
     * From here on, most callbacks start with the party id, followed by action and result codes
     * where they have them. Many end with the source JSONObject.
     */
    void onStatusChanged(int partyId, int action, int result, JSONObject data);

    void onRankUpdated(int partyId, int action, int result, ArrayList<Integer> ranking, ArrayList<UserModel> users, JSONObject data);

    void onMemberStateChanged(int partyId, int action, int result, UserModel user);

    void onMemberUpdated(int partyId, UserModel user, JSONObject data);

    void onRoomStateLoaded(int partyId, int action, int result, int filter, List<UserModel> users, JSONObject data);

    void onMemberJoined(int partyId, int action, UserModel user, JSONObject data);

    void onSync(JSONObject data);

    void onGameResult(int partyId, int action, int result, int round, long createdAt, int score);

    void onStart(int partyId);

    void onFinish(int partyId);

    void onPartyListLoaded(int partyId, ArrayList<ChorusEntry> added, ArrayList<UserModel> updated, ArrayList<UserModel> removed);

    /**
     * Delivers the whole room configuration in one call rather than as separate updates.
     */
    void onRoomInfoUpdated(int partyId, String reason, UserModel creator, int partyType, int maxSeats, UserModel host, String password, long startAt, int gamesPerRound, int seatCount, JSONObject data);

    void onDetail(int partyId, JSONObject data);

    void onPartyUpdated(ChorusEntry entry, int action);

    void onMembersLoaded(int partyId, ArrayList<UserModel> added, JSONObject data);

    void onMessage(JSONObject data);

    void onPartyCreated(int chorusId);

    void onPartyListChanged(int partyId, ArrayList<ChorusEntry> added, ArrayList<ChorusEntry> updated);

    void onInvited(int partyId, UserModel user, JSONObject data);

    void onCancelled(int partyId);

    /**
     * Seat indices and seat users come as parallel lists, and removed entries are typed only as
     * Object.
     */
    void onSeatsUpdated(ArrayList<Integer> indices, ArrayList<UserModel> seats, ArrayList<Object> removed, JSONObject data);

    void onKicked(int targetId);

    void onRemoved(int partyId);

    void onCountChanged(int partyId, int count);

    void onApplied(int partyId, UserModel user, JSONObject data);
}
