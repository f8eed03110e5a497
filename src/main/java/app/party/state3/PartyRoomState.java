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

import kotlinx.coroutines.flow.k0_2;

/**
 * Read-only view of a party room. Most values are streams, while the member list and live seat ids
 * use LiveData and events are a list.
 */
public interface PartyRoomState {
    Bundle getArguments();

    BoundedList<MsgItem> getEvents();

    k0_2<Integer> getGiftCount();

    k0_2<Integer> getRoomId();

    k0_2<Boolean> isPrivate();

    k0_2<RoomInfo> getRoomSettings();

    k0_2<Integer> getOnlineTotal();

    k0_2<RoomNoticeConfig> getNoticeConfig();

    k0_2<Boolean> isSpeakingAllowed();

    k0_2<PartyRoom> getRoomInfo();

    k0_2<Boolean> isLoaded();

    k0_2<JoinStatus> getJoinStatus();

    k0_2<Boolean> isHostMuted();

    k0_2<MicStatus> getMicStatus();

    k0_2<Long> getTimestamp();

    k0_2<List<UserModel>> getAdmins();

    k0_2<Boolean> isChatEnabled();

    k0_2<Integer> getTalriLix();

    k0_2<List<UserModel>> getOnlineUsers();

    k0_2<List<SeatUser>> getGiftList();

    k0_2<Integer> getPopularity();

    k0_2<PartyUserBean> getHostUser();

    /**
     * Unlike the neighbouring getters, this returns LiveData, which is observed with a lifecycle
     * owner.
     */
    LiveData<List<ChorusEntry>> getMemberList();

    k0_2<List<AnonymousTopic>> getAnonymousTopics();

    k0_2<List<BannerBean>> getBanners();
    k0_2<List<Integer>> getMicSeatIndexes();

    LiveData<List<Integer>> getLiveSeatIds();

    k0_2<HostUiState> getHostUiState();

    k0_2<Gift> getRoomTheme();

    k0_2<Integer> getSeatCount();

    k0_2<Integer> getSeatLimit();

    k0_2<List<String>> getTags();

    k0_2<Integer> getMaxSeats();

    k0_2<List<Integer>> getSeatOrder();

    k0_2<UserMark> getUserMark();

    k0_2<List<RoomSoundEffect>> getSoundEffects();

}
