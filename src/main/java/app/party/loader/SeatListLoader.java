/*
 * Background task that loads one of the user's relation lists and reports it through
 * EventDispatcher events. The constructor picks the follow, fans or friends id list together with
 * a pair of events according to type. run then checks the network, selects which ids to load for
 * the page, and for the first page or a full load posts per-user flags on the success event. It
 * finally loads user details for the selected ids and posts them, with the page number, on the
 * second event. type must be 1, 2 or 3; any other value leaves both events and the id list null.
 */
package app.party.loader;

import android.util.SparseArray;

import app.billing.RelationManager;
import app.billing.UserInfoManager;

import com.fensalin.singlite.deprecate.bean.user.UserFlags;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.EventDispatcher;

import download2.NetworkUtils;

public class SeatListLoader implements Runnable {
    private int page;
    private int type = 0;
    private EventDispatcher.Event successEvent;
    private EventDispatcher.Event failureEvent;
    /**
     * Snapshot of relation ids taken at construction; later changes to the relation lists are not
     * seen by run.
     */
    private List<Integer> seatIds = null;

    public SeatListLoader(int page, int type) {
        this.page = page;
        this.type = type;
        switch (type) {
            case 1:
                successEvent = new EventDispatcher.Event(301);
                failureEvent = new EventDispatcher.Event(302);
                seatIds = RelationManager.getInstance().getFocusList();
                break;
            case 2:
                successEvent = new EventDispatcher.Event(303);
                failureEvent = new EventDispatcher.Event(304);
                seatIds = RelationManager.getInstance().getFans();
                break;
            case 3:
                successEvent = new EventDispatcher.Event(307);
                failureEvent = new EventDispatcher.Event(308);
                seatIds = RelationManager.getInstance().getFriendList();
                break;
        }
    }

    @Override
    public void run() {
        if (!NetworkUtils.isNetworkConnected()) {
            // With no network, the success event carries netInvalid and nothing else happens.
            successEvent.ignoreResult = false;
            successEvent.netInvalid = true;
            EventDispatcher.getInstance().post(successEvent);
        } else {
            List<Integer> requestedSeats;
            // Page -100 asks for every id at once.
            if (page == -100) {
                // 关注 粉丝页的列表全加载
                requestedSeats = seatIds;
            } else {
                final int seatNumber = 20;
                // Pages are cumulative from index 0: page 1 with 50 ids loads ids 0 to 39, and
                // page 1 with 30 ids loads all 30.
                int from = page * seatNumber;
                int to = from + seatNumber;
                // A page starting past the end posts nothing, e.g. page 2 with 30 ids gives from
                // 40. from equal to the size still passes and loads the whole list.
                if (from > seatIds.size()) {
                    return;
                }
                if (to > seatIds.size()) {
                    requestedSeats = seatIds;
                } else {
                    requestedSeats = seatIds.subList(0, to);
                }
            }
            // This check comes after range selection; an empty list on page 0 passes it because
            // from 0 is not greater than size 0.
            if (seatIds.size() == 0) {
                successEvent.ignoreResult = false;
                successEvent.retry = true;
                EventDispatcher.getInstance().post(successEvent);
                return;
            }

            // Flags cover every id in seatIds, not just the requested range.
            if (page == 0 || page == -100) {
                List<UserFlags> flags = new ArrayList<>();
                for (int i = 0, len = seatIds.size(); i < len; i++) {
                    int userId = seatIds.get(i);
                    UserFlags userFlags = new UserFlags();
                    userFlags.userId = userId;
                    // For a full load the flags keep their default values.
                    if (page != -100) {
                        if (RelationManager.getInstance().isFriend(userFlags.userId)) {
                            userFlags.isMuted = true;
                            userFlags.isActive = true;
                        }
                        // In the follow list every entry is muted, whether or not the user is also
                        // a friend.
                        if (type == 1) { //关注
                            userFlags.isMuted = true;
                        }
                    }
                    flags.add(userFlags);
                }
                successEvent.payloadI = flags;
                successEvent.ignoreResult = true;
                EventDispatcher.getInstance().post(successEvent);
            }
            // 获取列表中用户的信息
            SparseArray<UserInfo2> lastSeatList = UserInfoManager.getInstance().loadUsersSparse(
                    requestedSeats);
            // User details travel on the second event, with the page number in payloadJ so
            // receivers can tell pages apart.
            failureEvent.ignoreResult = true;
            failureEvent.payloadI = lastSeatList;
            failureEvent.payloadJ = page;
            EventDispatcher.getInstance().post(failureEvent);
        }
    }
}
