/*
 * Read-side view of one party room's state for screens that observe it. Most values are
 * StateFlows, so a new collector immediately gets the latest value, which covers room identity and
 * settings, join and mic status, seating, users, gifts, banners, tags and sound effects. The
 * member list and live seat ids are LiveData instead, observed through a lifecycle owner rather
 * than collected. The launch arguments come as a Bundle, and chat messages as a BoundedList of
 * MsgItem.
 */
package app.party.state3;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.fensalin.singlite.datacenter.bean.UserMark;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomNoticeConfig;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.party.models.AnonymousTopic;
import com.fensalin.singlite.function.party.models.BannerBean;
import com.fensalin.singlite.function.party.models.HostUiState;
import com.fensalin.singlite.function.party.models.JoinStatus;
import com.fensalin.singlite.function.party.models.MicStatus;
import com.fensalin.singlite.function.party.models.PartyUserBean;
import com.fensalin.singlite.function.party.models.RoomSoundEffect;

import app.bean.item.Gift;
import app.model.MsgItem;
import analytics.BoundedList;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public interface PartyRoomState {
    Bundle getArguments();

    /**
     * Message history is held in a BoundedList rather than a flow, so readers take its current
     * contents instead of subscribing to changes.
     */
    BoundedList<MsgItem> getEvents();

    StateFlow<Integer> getGiftCount();

    StateFlow<Integer> getRoomId();

    StateFlow<Boolean> isPrivate();

    StateFlow<RoomInfo> getRoomSettings();

    StateFlow<Integer> getOnlineTotal();

    StateFlow<RoomNoticeConfig> getNoticeConfig();

    StateFlow<Boolean> isSpeakingAllowed();

    StateFlow<PartyRoom> getRoomInfo();

    StateFlow<Boolean> isLoaded();

    StateFlow<JoinStatus> getJoinStatus();

    StateFlow<Boolean> isHostMuted();

    StateFlow<MicStatus> getMicStatus();

    StateFlow<Long> getTimestamp();

    StateFlow<List<UserModel>> getAdmins();

    StateFlow<Boolean> isChatEnabled();

    StateFlow<Integer> getTalriLix();

    StateFlow<List<UserModel>> getOnlineUsers();

    StateFlow<List<SeatUser>> getGiftList();

    StateFlow<Integer> getPopularity();

    StateFlow<PartyUserBean> getHostUser();

    /**
     * LiveData, unlike the surrounding StateFlows, so observers register with a lifecycle owner.
     */
    LiveData<List<ChorusEntry>> getMemberList();

    StateFlow<List<AnonymousTopic>> getAnonymousTopics();

    StateFlow<List<BannerBean>> getBanners();
    /**
     * Seat positions are exposed as integer lists here and in getSeatOrder, next to the separate
     * counts from getSeatCount, getSeatLimit and getMaxSeats.
     */
    StateFlow<List<Integer>> getMicSeatIndexes();

    /**
     * Also LiveData, so seat id updates reach only observers whose lifecycle is active.
     */
    LiveData<List<Integer>> getLiveSeatIds();

    StateFlow<HostUiState> getHostUiState();

    StateFlow<Gift> getRoomTheme();

    StateFlow<Integer> getSeatCount();

    StateFlow<Integer> getSeatLimit();

    StateFlow<List<String>> getTags();

    StateFlow<Integer> getMaxSeats();

    StateFlow<List<Integer>> getSeatOrder();

    StateFlow<UserMark> getUserMark();

    StateFlow<List<RoomSoundEffect>> getSoundEffects();

}
