/*
 * ViewModel that owns the room's gift popup. It creates the popup on the first showGiftPanel call
 * that finds room data, then resets and reuses it on later calls. It picks the preselected
 * receiver from the online count and PK status. onCleared releases the popup. buildParams and
 * checkEligibility do not touch the popup.
 */
package app.viewmodel;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.list.BaseViewModel;

import ui.callback.SizeChangeListener;

import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.function.gift.ui.GiftPopWindow;
import com.fensalin.singlite.function.gift.ui.GiftPopWindowObleRex;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.fensalin.singlite.jniuse.MicListHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

import app.analytics.PartyRoomManager;

import party.basics.BaseRoomRepo;

import app.party.state3.PartyRoomState;

import analytics.WebDialogQueue;

public final class GiftPanelViewModel extends BaseViewModel {
    private GiftPopWindow<?> sheet;

    /**
     * Null until showGiftPanel first finds both room sources, then kept for the life of the
     * ViewModel.
     */
    private GiftPopWindowObleRex giftSheet;

    public final GiftPopWindowObleRex getGiftSheet() {
        return this.giftSheet;
    }

    /**
     * Produces the same "&key=value" form as JsonMapper.toQueryString, but uses get, so each value
     * is its toString. A JSONException leaves through sneakyThrow unchecked.
     */
    public final String buildParams(JSONObject json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            StringBuilder params = new StringBuilder();

            Iterator<String> keys = json.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                params.append("&");
                params.append(key);
                params.append("=");
                params.append(json.get(key));
            }
            String str = params.toString();
            Intrinsics.checkNotNullExpressionValue(str, "params.toString()");
            return str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns 1 whatever the arguments.
     */
    public final int checkEligibility(AppCompatActivity activity, String targetUrlIncludes) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(targetUrlIncludes, "targetUrlIncludes");
        return 1;
    }

    public final void showGiftPanel(View view, Fragment fragment, String key, final SizeChangeListener listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(listener, "listener");


        // Both room sources are required. If either is missing, the listener gets onSizeChanged(1,
        // -1) and no popup is shown.
        RoomInfo roomInfo = ObleRexJni.getRoomInfo();
        PartyRoom room = WebDialogQueue.getInstance().getRoomInfo();

        if (room == null || roomInfo == null) {
            listener.onSizeChanged(1, -1);
            return;
        }
        ChorusEntry chorusSeatUser = MicListHelper.getFirstMic();
        // The room id and radio flag are fixed when the popup is created; later calls only reset
        // its state and do not update them.
        if (this.giftSheet == null) {
            Intrinsics.checkNotNull(roomInfo);
            this.giftSheet = new GiftPopWindowObleRex(fragment, roomInfo.getRoomId(), room.isRadio());

        } else {
            GiftPopWindowObleRex giftPopWindow = this.giftSheet;
            Intrinsics.checkNotNull(giftPopWindow);
            giftPopWindow.resetState();
        }
        GiftPopWindowObleRex giftPopWindow2 = this.giftSheet;
        Intrinsics.checkNotNull(giftPopWindow2);
        Intrinsics.checkNotNull(roomInfo);
        giftPopWindow2.setPickedUserNum2(roomInfo.getMode());
        if (chorusSeatUser != null) {
            GiftPopWindowObleRex giftPopWindow3 = this.giftSheet;
            Intrinsics.checkNotNull(giftPopWindow3);
            int i = -1;
            // The first mic's uid becomes the receiver only when its chorus uid is 0; otherwise -1
            // is set. With no first mic, the receiver is not set here.
            giftPopWindow3.setReceiverId(chorusSeatUser.getProperties().getChorusUid() == 0 ? chorusSeatUser.getUid() : i);
        }
        PartyRoomManager manager = PartyRoomManager.INSTANCE;
        BaseRoomRepo roomRepo = manager.getRoomCall();
        // Stays 0 when there is no room repo, so the one-or-two-online branch is then skipped.
        int total = 0;
        if (roomRepo != null) {
            total = roomRepo.getOnlineCount();
        }
        // With one or two users online, selection mode 0 is cleared and the type 3 seat list is
        // filled from giftList. The list is empty when the view model or flow is missing, and it
        // is copied so the popup gets its own list.
        if (total == 1 || total == 2) {
            GiftPopWindowObleRex giftPopWindow4 = this.giftSheet;
            Intrinsics.checkNotNull(giftPopWindow4);
            giftPopWindow4.applySelectedUser(0, null);

            GiftPopWindowObleRex giftPopWindow5 = this.giftSheet;
            Intrinsics.checkNotNull(giftPopWindow5);
            PartyRoomState roomViewModel = manager.getRoomViewModel();
            StateFlow<List<SeatUser>> flow;
            List<SeatUser> value;
            if (roomViewModel == null || (flow = roomViewModel.getGiftList()) == null) {
                value = null;
            } else {
                value = flow.getValue();
            }
            List<SeatUser> data = value;
            if (data == null) {
                data = CollectionsKt.emptyList();
            }
            giftPopWindow5.refreshSeatsForType(3, new ArrayList(data));
        } else if (MicListHelper.INSTANCE.getPKStatus() == 1) {
            GiftPopWindow giftPopWindow7 = this.giftSheet;
            Intrinsics.checkNotNull(giftPopWindow7);
            if (giftPopWindow7.getAutoSelectNum() <= 0 || chorusSeatUser == null) {
                GiftPopWindowObleRex giftPopWindow8 = this.giftSheet;
                Intrinsics.checkNotNull(giftPopWindow8);
                giftPopWindow8.showMessage(key, listener);
            } else {
                GiftPopWindowObleRex giftPopWindow9 = this.giftSheet;
                Intrinsics.checkNotNull(giftPopWindow9);
                giftPopWindow9.applySelectedUser(2, ObleRexJni.getUserInfo(chorusSeatUser.getUid()));

            }
        } else {
            GiftPopWindowObleRex giftPopWindow8 = this.giftSheet;
            Intrinsics.checkNotNull(giftPopWindow8);
            giftPopWindow8.applySelectedUser(0, null);
        }
        // Shown only after receiver and selection are settled, then showMessage passes key and
        // listener to the popup.
        GiftPopWindowObleRex giftPopWindow10 = this.giftSheet;
        Intrinsics.checkNotNull(giftPopWindow10);
        giftPopWindow10.show();
        GiftPopWindow giftPopWindow11 = this.giftSheet;
        Intrinsics.checkNotNull(giftPopWindow11);
        giftPopWindow11.showMessage(key, listener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        GiftPopWindow giftPopWindow = sheet;
        if (giftPopWindow != null) {
            giftPopWindow.release();
        }

        GiftPopWindow giftPopWindow2 = this.giftSheet;
        if (giftPopWindow2 != null) {
            giftPopWindow2.release();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
